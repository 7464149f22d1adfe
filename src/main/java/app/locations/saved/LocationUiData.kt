/*
 * Display strings for one saved-location row, plus the SavedLocation that actions act on.
 */
package app.locations.saved

import app.weather.map.SavedLocation

data class LocationUiData(
  val name: String,
  val timeAtLocation: String,
  val currentTemperature: String,
  val apparentTemperature: String,
  val savedLocation: SavedLocation
)
