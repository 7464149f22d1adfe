/*
 * Wraps the preferences repository for the profile-related use cases.
 */
package app.domain.usecase

import app.repository.PreferencesRepository

class ProfileRepositoryHolder(
    val repository: PreferencesRepository,
)
