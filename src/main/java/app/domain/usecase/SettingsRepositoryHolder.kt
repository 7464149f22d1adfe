package app.domain.usecase

import app.repository.PreferencesRepository

/**
 * The "set has seen onboarding" use case; the map also reaches the repository's listeners
 * through it.
 */
class SettingsRepositoryHolder(
    val repository: PreferencesRepository,
) {
    /** Stores that the onboarding screen was finished. */
    suspend operator fun invoke() = repository.setHasSeenOnboarding()
}
