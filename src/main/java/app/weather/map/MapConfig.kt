package app.weather.map

/**
 * Application-level configuration state for the Map interface.
 */
data class MapConfig(
    val weatherLayer: MapProjection = MapProjection.DEFAULT,
    val severeWeatherOverlays: List<EnumValue> = emptyList(),
    val mapType: MapType = MapType.STANDARD,
    val layerTransparency: Float = 1.0f,
    val showMapLegend: Boolean = true,
    val lightningAlerts: Boolean = false,
    val precipitationAlerts: Boolean = false,
    val showRadarLegendBackground: Boolean = true
)
