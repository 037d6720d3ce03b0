/*
 * Keeps one process-wide Room database for the track_event table and hands out its DAO.
 * Double-checked locking on the volatile INSTANCE builds it only once.
 */
package com.valmelio.driver.utils.trackcache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TrackEventEntity::class], version = 1, exportSchema = false)
abstract class TrackEventDatabase : RoomDatabase() {

    abstract fun dao(): TrackEventDao

    companion object {
        @Volatile
        private var INSTANCE: TrackEventDatabase? = null

        fun get(context: Context): TrackEventDatabase {
            return INSTANCE ?: synchronized(this) {
                // With fallbackToDestructiveMigration, a version change that has no migration
                // drops and recreates the table, and queued events are lost.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    TrackEventDatabase::class.java,
                    "track_event.db",
                ).fallbackToDestructiveMigration().build().also { INSTANCE = it }
            }
        }
    }
}
