/*
 * Holds one day of forecast data as the API supplies it, with every value kept as a string.
 * toDailyForecast turns it into the app's DailyForecast and parses the date text into a Date along
 * the way.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Locale
import app.weather.map.DailyForecast

@JsonClass(generateAdapter = true)
data class DailyForecastItem(
    val text_description: String,
    val sky_cov_pct: String,
    val pop: String,
    val high: String,
    val date: String,
    val day: String,
    val sunrise: String,
    val wx: String?,
    val wind_speed: String?,
    val wind_dir: String?,
    val wind_speed_units: String?,
    val temp_units: String?,
    val sunset: String,
    val low: String,
    val icon: String?,
    val icon_code: String?,
    val narrative: String?,
) {
    fun toDailyForecast(): DailyForecast {
        // The pattern expects the month first, then the day, then a four-digit year, and reads
        // them in the default locale and time zone. Text that does not match makes parse throw a
        // ParseException.
        val parsedDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(date)
        // The arguments are positional, so their order must follow DailyForecast's parameters.
        // That is why sunset comes right after sunrise here instead of in the field order.
        return DailyForecast(
            text_description,
            sky_cov_pct,
            pop,
            high,
            parsedDate,
            day,
            sunrise,
            sunset,
            wx,
            wind_speed,
            wind_dir,
            wind_speed_units,
            temp_units,
            low,
            icon,
            icon_code,
            narrative,
        )
    }
}
