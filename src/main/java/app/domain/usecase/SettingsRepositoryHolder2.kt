package app.domain.usecase

import app.repository.SavedLocationsRepository

/**
 * Fetches the saved locations: callers read them through [repository].
 */
class SettingsRepositoryHolder2(
    val repository: SavedLocationsRepository,
)
