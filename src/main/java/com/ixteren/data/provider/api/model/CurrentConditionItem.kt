/*
 * Holds one current-conditions entry parsed from the weather API with Moshi. The snake_case
 * property names match the JSON keys, and every value stays a string. toCondition converts the
 * entry into the map layer's Condition with camelCase names. Only wind_dir_degrees is nullable, so
 * a JSON entry missing any other field fails to parse.
 */
package com.ixteren.data.provider.api.model

import app.weather.map.Condition

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentConditionItem(
    val time: String,
    val cloud_cover: String,
    val temp: String,
    val apparent_temp: String,
    val dewp: String,
    val dewp_units: String,
    val wind_speed: String,
    val wind_speed_units: String,
    val visibility: String,
    val visibility_units: String,
    val temp_units: String,
    val pressure: String,
    val wind_dir_degrees: String?,
    val humidity: String,
    val wx: String,
    val icon: String,
    val icon_code: String
) {
    /**
     * Each value is copied unchanged under its new name. No numbers or units are parsed, so the
     * values keep the API's formatting, and a null wind direction passes through as null.
     */
    fun toCondition(): Condition = Condition(
        dewPoint = dewp,
        dewPointUnits = dewp_units,
        windSpeed = wind_speed,
        windSpeedUnits = wind_speed_units,
        visibility = visibility,
        visibilityUnits = visibility_units,
        temperature = temp,
        temperatureUnits = temp_units,
        time = time,
        cloudCover = cloud_cover,
        pressure = pressure,
        apparentTemperature = apparent_temp,
        windDirection = wind_dir_degrees,
        humidity = humidity,
        weatherDescription = wx,
        icon = icon,
        iconCode = icon_code
    )
}
