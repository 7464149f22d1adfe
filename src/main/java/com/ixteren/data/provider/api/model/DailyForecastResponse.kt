/*
 * Holds the parsed JSON body, a required list of daily forecast items.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyForecastResponse(
    val data: List<DailyForecastItem>
)
