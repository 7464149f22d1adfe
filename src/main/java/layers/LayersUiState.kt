/*
 * Either Idle with no data, or Success holding a map config and a subscriber flag.
 */
package layers

import app.weather.map.MapConfig

sealed interface LayersUiState {
    object Idle : LayersUiState

    data class Success(
        val config: MapConfig,
        val isSubscriber: Boolean,
    ) : LayersUiState
}
