package layers

/**
 * Saves the new value
 */
private suspend fun showMapLegend(viewModel: LayersViewModel, enabled: Boolean) {
    // Copies the current config with only showMapLegend changed, then stores it.
    val config = viewModel.fetchMapConfig.fetchCurrentForecast().copy(showMapLegend = enabled)

    viewModel.updateConfig(config)
}
