package app.domain.usecase

import app.repository.LocationRepository

/**
 * Finds a place by city and US state; the search screen runs the lookup through
 * [locationRepository]'s geocoder.
 */
class SearchByCityAndState(
    val locationRepository: LocationRepository,
)
