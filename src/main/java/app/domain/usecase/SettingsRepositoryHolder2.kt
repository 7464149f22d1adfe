package app.domain.usecase

import app.repository.SavedLocationsRepository

/**
 * Holds the saved locations repository passed in and exposes no members.
 */
class SettingsRepositoryHolder2(
    private val repository: SavedLocationsRepository,
)
