/*
 * Saves the chosen time format by copying it into freshly fetched preferences and passing them to
 * updatePrefs.
 */
package app.settings.ui

import app.weather.map.TimeFormat

class TimeFormatContinuation constructor(
   private val viewModel: SettingsViewModel,
   private val format: TimeFormat
) {
   suspend operator fun invoke() {
      val prefs = viewModel.fetchPreferences.fetchPreferences().copy(timeFormat = format)
      viewModel.updatePrefs(prefs)
   }
}
