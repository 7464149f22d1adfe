/*
 * Callback that moves the map to a chosen location and opens its forecast.
 */
package app.map

import app.weather.map.LocationData

class LocationDataForwarder(private val mapFragment: MapFragment) : Function1<LocationData, Unit> {
  override fun invoke(locationData: LocationData) {
    mapFragment.showLocation(locationData.location)
  }

}
