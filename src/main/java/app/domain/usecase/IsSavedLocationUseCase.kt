/*
 * Checks whether a location already appears among the saved locations.
 */
package app.domain.usecase

import app.repository.SavedLocationsRepository
import app.weather.map.Location
import app.weather.map.LocationData

class IsSavedLocationUseCase(
    private val repository: SavedLocationsRepository
) {
    suspend fun isSavedLocation(locationData: LocationData) =
        repository.fetchAll().any {
            // A match needs both equal coordinates under Location.equals and the same title; an
            // empty list gives false.
            Location(it.latitude, it.longitude).equals(locationData.location)
                    && it.title == locationData.city
        }
}
