package app.domain.usecase

import app.repository.SavedLocationsRepository

/**
 * Deletes a saved location: callers delete through [repository]'s DAO.
 */
class SavedLocationsHolder(
    val repository: SavedLocationsRepository,
)
