/*
 * Handles a tap on the app bundles button in viewModelScope. It checks subscription status and
 * acts only when the state is Success. For subscribers it switches ads off and emits true on
 * appBundlesRequests, then republishes the state.
 */
package app.settings.ui

import androidx.lifecycle.viewModelScope
import com.torverel.ivorysdk.core.Ivory_Java
import kotlinx.coroutines.launch

class AppBundlesClickLambda constructor(
   private val viewModel: SettingsViewModel
): () -> Unit {
   override fun invoke() {
      viewModel.viewModelScope.launch {
         val subscriber = viewModel.isSubscriber.isSubscriber()

         val currentState = viewModel.uiState.value
         if (currentState !is SettingsUiState.Success) return@launch

         if (subscriber) {
            // Subscribers get ads switched off
            Ivory_Java.Instance.Ads.Disable()
            viewModel.appBundlesRequests.emit(true)
         }

         // Only the subscriber flag and button text are refreshed; preferences and the bundles
         // flag carry over from the current state.
         viewModel.uiState.value = SettingsUiState.Success(
            preferences = currentState.preferences,
            isSubscriber = subscriber,
            appBundlesEnabled = currentState.appBundlesEnabled,
            appBundlesText = viewModel.getAppBundlesButtonText.getAppBundlesTitleRes()
         )
      }
   }
}
