package app.domain.usecase

import app.repository.PreferencesRepository
import app.weather.map.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchPreferencesUseCase(
    private val repository: PreferencesRepository,
) {
    /**
     * Reads preferences from the repository on each call, with no caching.
     */
    suspend fun fetchPreferences(): Preferences {
        return repository.fetchPrefs()
    }

    /**
     * The preferences as they are when collection starts, so a screen that collects on each
     * resume sees what was changed elsewhere meanwhile.
     */
    fun flowOfDisplayPreferences(): Flow<Preferences> = flow { emit(repository.fetchPrefs()) }
}
