package app.domain.usecase

import app.repository.PreferencesRepository

/**
 * Holds one ProfileRepository and adds no behaviour of its own.
 */
class SettingsRepositoryHolder(
    val repository: PreferencesRepository,
)
