/*
 * Wraps the location repository so it can be passed around as one dependency.
 */
package app.domain.usecase

import app.repository.LocationRepository

class LocationRepositoryHolder(
    val repository: LocationRepository,
)
