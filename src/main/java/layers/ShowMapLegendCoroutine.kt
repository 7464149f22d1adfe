/*
 * Reads the current map config, sets its legend flag, and persists the result.
 */
package layers

/**
 * Saves the new value
 */
internal suspend fun showMapLegend(viewModel: LayersViewModel, enabled: Boolean) {
    val config = viewModel.fetchMapConfig.fetchCurrentForecast().copy(showMapLegend = enabled)

    viewModel.persistConfig(config)
}
