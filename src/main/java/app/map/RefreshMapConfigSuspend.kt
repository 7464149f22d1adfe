/*
 * Loads the map config and publishes it as Success on mapStateFlow.
 */
package app.map

class RefreshMapConfigSuspend(private val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        viewModel.mapStateFlow.value = MapUiState.Success(viewModel.getMapConfigUseCase())
    }
}
