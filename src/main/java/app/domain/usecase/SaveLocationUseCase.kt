/*
 * Turns a looked-up place into a saved location row and then records an analytics event for it.
 */
package app.domain.usecase

import app.location.db.LocationDbEntity
import app.repository.SavedLocationsRepository
import app.weather.map.LocationData
import app.weather.map.SavedLocation

class SaveLocationUseCase(
    private val repository: SavedLocationsRepository,
    private val analytics: SubscriptionAnalytics,
) {
    suspend operator fun invoke(value: LocationData) {
        // The city becomes the title, and the coordinates are copied from the nested location.
        val location = SavedLocation(
            id = null,
            title = value.city,
            latitude = value.location.latitude,
            longitude = value.location.longitude,
        )
        // A new entry without an id is stored with id 0
        repository.localDataSource.dao.insertLocation(
            LocationDbEntity(location.id ?: 0L, location.title, location.latitude, location.longitude)
        )
        // The event is logged only after the insert returns, so an insert that throws records no
        // event.
        analytics.repository.logEvent(null, "add_location")
    }
}
