/*
 * Fetches the current condition for a location in the measurement system saved in the user's
 * preferences.
 */
package app.domain.usecase

import app.repository.ForecastRepository
import app.repository.PreferencesRepository
import app.weather.map.Condition
import app.weather.map.Location

class FetchCurrentConditionUseCase(
    private val forecastRepository: ForecastRepository,
    private val preferencesRepository: PreferencesRepository
) {
    suspend operator fun invoke(location: Location): Condition? {
        // Preferences are read on every call, so a changed unit setting applies at once, and a
        // null condition is passed straight through.
        val preferences = preferencesRepository.fetchPrefs()
        return forecastRepository.currentCondition(location, preferences.measurementSystem)
    }
}
