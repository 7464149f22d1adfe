/*
 * Screen state: Idle until the view model's first load finishes, then Success with preferences,
 * subscriber flag, bundles flag and button title value.
 */
package app.settings.ui

import app.weather.map.Preferences

sealed interface SettingsUiState {
   object Idle : SettingsUiState

   data class Success constructor(
      val preferences: Preferences,
      val isSubscriber: Boolean,
      val appBundlesEnabled: Boolean,
      val appBundlesText: Int
   ) : SettingsUiState
}
