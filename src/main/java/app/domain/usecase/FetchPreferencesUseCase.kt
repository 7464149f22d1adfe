package app.domain.usecase

import app.repository.PreferencesRepository
import app.weather.map.Preferences

class FetchPreferencesUseCase(
    private val repository: PreferencesRepository,
) {
    /**
     * Reads preferences from the repository on each call, with no caching.
     */
    suspend fun fetchPreferences(): Preferences {
        return repository.fetchPrefs()
    }
}
