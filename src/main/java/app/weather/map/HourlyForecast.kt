/*
 * Describes one forecast hour with temperature, dew point, wind, sky cover and precipitation, each
 * stored as text.
 */
package app.weather.map

import java.util.Date

/**
 * Only windDirectionDegrees, windDirection and datetime are nullable; dayOrNight uses DayNight
 * rather than a string, and time is a String while datetime is a Date.
 */
data class HourlyForecast(
    val skyCoveragePercentage: String,
    val precipitation: String,
    val windDirectionDegrees: String?,
    val day: String,
    val windDirection: String?,
    val weatherDescription: String,
    val windSpeed: String,
    val windSpeedUnits: String,
    val temperature: String,
    val temperatureUnits: String,
    val dewPoint: String,
    val dewPointUnits: String,
    val dayOrNight: DayNight,
    val time: String,
    val icon: String,
    val iconCode: String,
    val datetime: Date?
)
