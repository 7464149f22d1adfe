/*
 * Fallback map settings that MapConfigQuery returns when no config is saved or the saved JSON
 * yields null, so callers always get a complete config.
 */
package app.prefs

import com.ixteren.data.provider.prefs.MapConfigData

internal object DefaultMapConfig {
    val defaultMapConfig = MapConfigData(
        weatherLayer = "RADAR_OVER_SATELLITE",
        severeWeatherOverlays = emptyList(),
        mapType = "STANDARD",
        layerTransparency = 1.0f,
        showMapLegend = true,
        lightningAlerts = false,
        precipitationAlerts = false,
        showLegendBackground = true,
    )
}
