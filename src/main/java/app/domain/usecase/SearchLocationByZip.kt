package app.domain.usecase

import app.repository.LocationRepository

/**
 * Finds a place by ZIP code; the search screen runs the lookup through [locationRepository]'s
 * geocoder.
 */
class SearchLocationByZip(
    val locationRepository: LocationRepository,
)
