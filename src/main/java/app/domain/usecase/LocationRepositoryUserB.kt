/*
 * Exposes a LocationRepository as a public read-only property, with no logic of its own.
 */
package app.domain.usecase

import app.repository.LocationRepository

class LocationRepositoryUserB(
    val repository: LocationRepository,
)
