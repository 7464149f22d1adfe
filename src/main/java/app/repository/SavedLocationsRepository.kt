/*
 * Reads saved locations through the DAO and maps each row to a SavedLocation.
 */
package app.repository

import app.data.DaoHolder
import app.weather.map.SavedLocation

/**
 * The user's saved locations, kept in the Room table "locations" behind [localDataSource].
 */
class SavedLocationsRepository(val localDataSource: DaoHolder) {
    /**
     * Every saved location, in ascending id order, so the oldest comes first.
     */
    suspend fun fetchAll(): List<SavedLocation> = localDataSource.dao.getAllLocations().map {
        // Copies only id, title, latitude and longitude into the domain type.
        SavedLocation(it.id, it.title, it.latitude, it.longitude)
    }
}
