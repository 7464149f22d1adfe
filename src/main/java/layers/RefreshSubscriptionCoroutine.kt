/*
 * Stores the latest subscriber status on the view model; only a Success state whose flag differs
 * is replaced, with a freshly fetched config.
 */
package layers

internal suspend fun refreshSubscriptionStatus(viewModel: LayersViewModel) {
    viewModel.subscribed = viewModel.isSubscriber.isSubscriber()
    if (viewModel.mutableState.value !is LayersUiState.Success) {
        return
    }

    // Don't change the state if the status is the same
    if ((viewModel.mutableState.value as? LayersUiState.Success)?.isSubscriber ==
        viewModel.subscribed
    ) {
        return
    }

    val config = viewModel.fetchMapConfig.fetchCurrentForecast()
    viewModel.mutableState.value = LayersUiState.Success(config, viewModel.subscribed)
}
