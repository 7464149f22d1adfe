/*
 * Compares the current subscription status with the one held by a loaded forecast. When they
 * differ, it reruns the whole forecast load in the view model's scope.
 */
package forecast

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubscriptionRefreshCoroutine(private val viewModel: ForecastViewModel) {

    // Reloads the forecast only when a loaded forecast shows an outdated subscription status.
    fun run() {
        val isSubscribed = viewModel.subscriptions.isSubscriber()
        if (viewModel.uiState.value !is ForecastState.ValidState) return
        val currentState = viewModel.uiState.value as? ForecastState.ValidState

        if (currentState != null && isSubscribed == currentState.isSubscribed) return

        // Nothing is reloaded if no earlier load has stored a location.
        val loc = viewModel.location ?: return
        viewModel.viewModelScope.launch {
            ForecastInitLoader(viewModel, loc).load()
        }
    }
}
