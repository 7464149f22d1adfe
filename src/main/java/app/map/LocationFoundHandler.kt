package app.map

import app.weather.map.Location2

/**
 * Callback form of showLocation for a selected Location2.
 */
class LocationFoundHandler(private val mapFragment: MapFragment) : Function1<Location2, Unit> {
  override fun invoke(location: Location2) {
    showLocation(mapFragment, location)
  }

}
