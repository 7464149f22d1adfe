/*
 * Holds a geographic point as latitude and longitude Double values.
 */
package app.weather.map

data class Location(
    val latitude: Double,
    val longitude: Double
)
