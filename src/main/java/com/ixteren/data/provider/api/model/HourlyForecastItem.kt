/*
 * Models one hourly forecast entry from JSON, with every field kept as a string. toHourlyForecast
 * copies the fields under new names, maps day_night to a DayNight value and parses datetime into a
 * Date.
 */
package com.ixteren.data.provider.api.model

import app.weather.map.DayNight
import app.weather.map.HourlyForecast

import com.squareup.moshi.JsonClass

import java.text.SimpleDateFormat
import java.util.Locale

@JsonClass(generateAdapter = true)
data class HourlyForecastItem(
    val day: String,
    val datetime: String,
    val time: String,
    val day_night: String,
    val pop: String,
    val sky_cov_pct: String,
    val wind_dir_degrees: String?,
    val wind_dir: String?,
    val wx: String,
    val wind_speed: String,
    val wind_speed_units: String,
    val temp: String,
    val temp_units: String,
    val dewp: String,
    val dewp_units: String,
    val icon: String,
    val icon_code: String
) {
    fun toHourlyForecast(): HourlyForecast {
        // datetime is parsed in the device's default time zone. Text that does not begin with the
        // yyyy-MM-dd'T'HH:mm:ss pattern throws ParseException, and any trailing text, such as an
        // offset, is ignored.
        return HourlyForecast(
            skyCoveragePercentage = sky_cov_pct,
            precipitation = pop,
            windDirectionDegrees = wind_dir_degrees,
            day = day,
            windDirection = wind_dir,
            weatherDescription = wx,
            windSpeed = wind_speed,
            windSpeedUnits = wind_speed_units,
            temperature = temp,
            temperatureUnits = temp_units,
            dewPoint = dewp,
            dewPointUnits = dewp_units,
            dayOrNight = if (day_night == "Day") DayNight.DAY
                       else if (day_night == "Night") DayNight.NIGHT
                       else DayNight.DAY,
            time = time,
            icon = icon,
            iconCode = icon_code,
            datetime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                .parse(datetime)
        )
    }
}
