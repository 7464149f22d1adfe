/*
 * Map screen state: Initial holds no data, while Success carries a loaded MapConfig.
 */
package app.map

import app.weather.map.MapConfig

sealed interface MapUiState {
    object Initial: MapUiState

    data class Success(val config: MapConfig): MapUiState
}
