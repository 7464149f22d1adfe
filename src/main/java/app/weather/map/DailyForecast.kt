/*
 * Describes one forecast day: high and low, precipitation, sky cover, sunrise and sunset, wind and
 * description text.
 */
package app.weather.map

import java.util.Date

/**
 * Only date and the description, wind, units, icon and narrative fields are nullable; high, low,
 * day and the sun times are non-null strings.
 */
data class DailyForecast(
    val textDescription: String,
    val skyCoveragePercentage: String,
    val precipitation: String,
    val high: String,
    val date: Date?,
    val day: String,
    val sunrise: String,
    val sunset: String,
    val weatherDescription: String?,
    val windSpeed: String?,
    val windDirection: String?,
    val windSpeedUnits: String?,
    val temperatureUnits: String?,
    val low: String,
    val icon: String?,
    val iconCode: String?,
    val narrative: String?,
)
