/*
 * Reads the current map config, sets its radar legend background flag, and persists it.
 */
package layers

internal suspend fun showRadarBackground(viewModel: LayersViewModel, enabled: Boolean) {
    val config = viewModel.fetchMapConfig.fetchCurrentForecast()
        .copy(showRadarLegendBackground = enabled)

    viewModel.persistConfig(config)
}
