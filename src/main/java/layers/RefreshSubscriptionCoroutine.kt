package layers

private suspend fun refreshSubscriptionStatus(viewModel: LayersViewModel) {
    // The flag is stored even when the state is not Success.
    viewModel.subscribed = viewModel.isSubscriber.isSubscribed()
    if (viewModel.mutableState.value !is LayersState.Success) {
        return
    }

    // Don't change the state if the status is the same
    if ((viewModel.mutableState.value as? LayersState.Success)?.isSubscriber ==
        viewModel.subscribed
    ) {
        return
    }

    // Refetches the config so the new Success state carries current forecasts.
    val forecasts = viewModel.fetchMapConfig.fetchCurrentForecast()
    viewModel.mutableState.value = LayersState.Success(forecasts, viewModel.subscribed)
}
