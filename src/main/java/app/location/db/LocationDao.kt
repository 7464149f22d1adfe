/*
 * Room access to the saved locations table: read every row in id order, insert or overwrite a row,
 * and delete a row by its id.
 */
package app.location.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocationDao {
    @Query("SELECT * FROM locations ORDER BY id")
    suspend fun getAllLocations(): List<LocationDbEntity>

    /**
     * With REPLACE, inserting a row whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocation(location: LocationDbEntity)

    @Query("DELETE FROM locations WHERE id = :id")
    suspend fun deleteLocation(id: Long)
}
