/*
 * Pairs a city name with its coordinates as a Location.
 */
package app.weather.map

data class LocationData(
    val city: String,
    val location: Location
)
