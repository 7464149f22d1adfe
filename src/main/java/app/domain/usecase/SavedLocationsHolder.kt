package app.domain.usecase

import app.repository.SavedLocationsRepository

/**
 * Keeps the repository privately and exposes no members.
 */
class SavedLocationsHolder(
    private val repository: SavedLocationsRepository,
)
