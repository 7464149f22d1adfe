/*
 * Fetches hourly forecasts for a location in the measurement system from the stored preferences.
 */
package app.domain.usecase

import app.repository.ForecastRepository
import app.repository.PreferencesRepository
import app.weather.map.HourlyForecast
import app.weather.map.Location

class FetchHourlyForecastUseCase(
    private val forecastRepository: ForecastRepository,
    private val preferencesRepository: PreferencesRepository,
) {
    suspend operator fun invoke(location: Location): List<HourlyForecast> {
        // Preferences are read on every call, so a changed measurement system applies from the
        // next fetch.
        val preferences = preferencesRepository.fetchPrefs()
        val measureSystem = preferences.measurementSystem

        return forecastRepository.hourlyForecast(location, measureSystem)
    }
}
