/*
 * Handles a tap on a saved location by closing the screen and passing only its latitude and
 * longitude to the selection callback.
 */
package app.locations.saved

import app.weather.map.Location

internal class LocationClickHandler(private val fragment: SavedLocationsFragment) :
  (LocationUiData) -> Unit {
  override fun invoke(location: LocationUiData) {
    fragment.parentFragmentManager.popBackStack()
    fragment.onLocationSelected(
      Location(
        location.savedLocation.latitude,
        location.savedLocation.longitude
      )
    )
  }
}
