package app.map

import app.weather.map.Location

/**
 * Callback form of showLocation for a selected Location.
 */
class LocationFoundHandler(private val mapFragment: MapFragment) : Function1<Location, Unit> {
  override fun invoke(location: Location) {
    mapFragment.showLocation(location)
  }

}
