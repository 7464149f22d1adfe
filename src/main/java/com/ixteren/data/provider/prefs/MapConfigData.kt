/*
 * Map display settings serialized by Moshi; the adapter requires every field except
 * showLegendBackground, which defaults to true.
 */
package com.ixteren.data.provider.prefs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapConfigData(
    val weatherLayer: String,
    val severeWeatherOverlays: List<String>,
    val mapType: String,
    val layerTransparency: Float,
    val showMapLegend: Boolean,
    val lightningAlerts: Boolean,
    val precipitationAlerts: Boolean,
    val showLegendBackground: Boolean = true
)
