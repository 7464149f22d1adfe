/*
 * Saves the auto-sleep toggle by reloading preferences, changing only that field, and passing them
 * to updatePrefs.
 */
package app.settings.ui

class AutoSleepChangedContinuation constructor(
   private val viewModel: SettingsViewModel,
   private val enabled: Boolean
) {
   suspend operator fun invoke() {
      val prefs = viewModel.fetchPreferences.fetchPreferences().copy(autoSleep = enabled)
      viewModel.updatePrefs(prefs)
   }
}
