/*
 * Wraps one LocationRepository so it can be passed around as a value.
 */
package app.domain.usecase

import app.repository.LocationRepository

class LocationRepositoryHolder2(
    val repository: LocationRepository,
)
