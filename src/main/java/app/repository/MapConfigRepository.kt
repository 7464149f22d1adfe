/*
 * Builds a MapConfig from map settings read from shared preferences through MapConfigQuery. Text
 * settings are turned into typed values by name, while numeric and boolean settings pass through
 * unchanged.
 */
package app.repository

import app.prefs.MapConfigQuery
import app.prefs.SharedPrefsDataProvider
import app.weather.map.EnumValue
import app.weather.map.MapConfig
import app.weather.map.MapProjection
import app.weather.map.MapType

class MapConfigRepository(
    internal val dataProvider: SharedPrefsDataProvider
) {

    suspend fun fetchMapConfig(): MapConfig {
        MapConfigQuery(dataProvider)().let { mapConfigData ->
            return MapConfig(
                weatherLayer = MapProjection.valueOf(mapConfigData.weatherLayer),
                severeWeatherOverlays = mapConfigData.severeWeatherOverlays.map { severeWeatherOverlayName ->
                    EnumValue.valueOf(severeWeatherOverlayName)
                },
                mapType = MapType.valueOf(mapConfigData.mapType),
                layerTransparency = mapConfigData.layerTransparency,
                showMapLegend = mapConfigData.showMapLegend,
                lightningAlerts = mapConfigData.lightningAlerts,
                precipitationAlerts = mapConfigData.precipitationAlerts,
                showRadarLegendBackground = mapConfigData.showLegendBackground
            )
        }
    }

}
