package app.domain.usecase

import app.repository.PreferencesRepository

/**
 * Keeps the repository privately and exposes no members.
 */
class PreferencesHolder(
    private val repository: PreferencesRepository
)
