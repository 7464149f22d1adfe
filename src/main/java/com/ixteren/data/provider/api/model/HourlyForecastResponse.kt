/*
 * Wraps the hourly forecast items decoded from the "data" key.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HourlyForecastResponse(val data: List<HourlyForecastItem>)
