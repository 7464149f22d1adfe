/*
 * Exposes a PreferencesRepository as a public read-only property, with no logic of its own.
 */
package app.domain.usecase

import app.repository.PreferencesRepository

class PreferencesRepositoryHolderB(
    val repository: PreferencesRepository,
)
