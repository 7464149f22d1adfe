/*
 * One saved location row in the locations table, with a title and coordinates; an id of 0 lets
 * Room assign a new one on insert.
 */
package app.location.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locations")
data class LocationDbEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val title: String,
    val latitude: Double,
    val longitude: Double,
)
