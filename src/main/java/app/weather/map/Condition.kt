/*
 * Carries the current weather conditions as text, with each measured value paired with its own
 * units string.
 */
package app.weather.map

/**
 * Every field is a non-null String except windDirection, which may be null.
 */
data class Condition(
    val dewPoint: String,
    val dewPointUnits: String,
    val windSpeed: String,
    val windSpeedUnits: String,
    val visibility: String,
    val visibilityUnits: String,
    val temperature: String,
    val temperatureUnits: String,
    val time: String,
    val cloudCover: String,
    val pressure: String,
    val apparentTemperature: String,
    val windDirection: String?,
    val humidity: String,
    val weatherDescription: String,
    val icon: String,
    val iconCode: String
)
