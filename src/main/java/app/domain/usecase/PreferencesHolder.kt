package app.domain.usecase

import app.repository.PreferencesRepository

/**
 * Hands the settings screen the repository it saves preferences through.
 */
class PreferencesHolder(
    val repository: PreferencesRepository
)
