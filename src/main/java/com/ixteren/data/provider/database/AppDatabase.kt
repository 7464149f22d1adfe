/*
 * Room database at schema version 1 with one entity, LocationDbEntity, reached through the
 * LocationDao accessor.
 */
package com.ixteren.data.provider.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.location.db.LocationDao
import app.location.db.LocationDbEntity

@Database(entities = [LocationDbEntity::class,], version = 1)
abstract class AppDatabase: RoomDatabase() {
    abstract fun locationDao(): LocationDao
}
