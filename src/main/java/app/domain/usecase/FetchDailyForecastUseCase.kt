/*
 * Fetches the list of daily forecasts for a location in the measurement system saved in the user's
 * preferences.
 */
package app.domain.usecase

import app.repository.ForecastRepository
import app.repository.PreferencesRepository
import app.weather.map.DailyForecast
import app.weather.map.Location

class FetchDailyForecastUseCase(
    private val forecastRepository: ForecastRepository,
    private val preferencesRepository: PreferencesRepository
) {
    suspend operator fun invoke(location: Location): List<DailyForecast> {
        // Preferences are read on every call, so units stay current, and the list is returned as
        // the repository gives it.
        val preferences = preferencesRepository.fetchPrefs()
        return forecastRepository.dailyForecast(location, preferences.measurementSystem)
    }
}
