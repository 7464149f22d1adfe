/*
 * Copies the chosen measurement system into freshly loaded preferences and saves them through
 * updatePrefs. Only after that save returns does it clear the forecast repository cache.
 */
package app.settings.ui

import app.weather.map.MeasurementSystem

class MeasurementSystemContinuation constructor(
   private val viewModel: SettingsViewModel,
   private val system: MeasurementSystem
) {
   suspend operator fun invoke() {
      val prefs = viewModel.fetchPreferences.fetchPreferences().copy(measurementSystem = system)
      viewModel.updatePrefs(prefs)
      viewModel.clearCachedForecasts.forecastRepository.clearCache()
   }
}
