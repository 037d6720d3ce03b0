/*
 * Defines the Room database for play records, playback history and trace events, shared as one
 * lazily built instance. Migrations from versions 1 and 2 create the tables added later, so
 * existing installs keep their data when the schema version goes up.
 */
package com.galnevex.businesssdk.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.db.dao.PlayRecordDao
import com.galnevex.businesssdk.db.dao.PlaybackHistoryDao
import com.galnevex.businesssdk.db.dao.TraceDao
import com.galnevex.businesssdk.db.entity.PlayRecordInfo
import com.galnevex.businesssdk.db.entity.PlaybackHistoryEntity
import com.galnevex.businesssdk.db.entity.TraceEntity

/**
 * Adding or changing an entity means raising this version and adding a Migration. Otherwise Room
 * fails when it opens an existing database whose schema no longer matches.
 */
@Database(entities = [PlayRecordInfo::class, PlaybackHistoryEntity::class, TraceEntity::class], version = 3)
abstract class SDKDatabase : RoomDatabase() {
    /**
     * 获取PlayRecordDao实例
     * @return PlayRecordDao接口的实现
     */
    abstract fun playRecordDao(): PlayRecordDao

    /**
     * 获取PlaybackHistoryDao实例
     * @return PlaybackHistoryDao接口的实现
     */
    abstract fun playbackHistoryDao(): PlaybackHistoryDao
    abstract fun traceDao(): TraceDao

    companion object {
        @Volatile
        private var instance: SDKDatabase? = null

        /**
         * This is the database file name, so changing it makes the app open a new, empty database.
         */
        private const val DATABASE_NAME = "sdk_database"

        /**
         * The SQL has to match the columns Room expects for TraceEntity exactly, because Room
         * checks the schema after migrating.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `trace_events` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `eventJson` TEXT NOT NULL,
                        `eventType` TEXT NOT NULL,
                        `timestamp` INTEGER NOT NULL,
                        `retryCount` INTEGER NOT NULL DEFAULT 0
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * album_id is the primary key, which allows only one history row per album.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `playback_history` (
                        `album_id` TEXT NOT NULL,
                        `track_id` TEXT NOT NULL,
                        `position_ms` INTEGER NOT NULL,
                        `update_time` INTEGER NOT NULL,
                        PRIMARY KEY(`album_id`)
                    )
                    """.trimIndent()
                )
            }
        }

        private fun buildDatabase(): SDKDatabase {
            // BusinessSDK.context is read here, so it must be set before the first getInstance.
            // allowMainThreadQueries lets the synchronous DAO calls in the managers run on the
            // main thread without Room throwing.
            return Room.databaseBuilder(
                BusinessSDK.context, SDKDatabase::class.java,
                DATABASE_NAME
            )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                /**
                 * 允许在主线程执行数据库查询操作，这里其实希望能够避免
                 */
                .allowMainThreadQueries()
                .build()
        }

        /**
         * 获取数据库实例（单例模式）
         *
         * @return 数据库实例
         */
        @JvmStatic
        fun getInstance(): SDKDatabase {
            // Same double-checked locking as in DatabaseManager: the volatile read avoids locking
            // once the database is built.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase().also { instance = it }
            }
        }

        /**
         * destroy数据库
         */
        @JvmStatic
        fun destroyInstance(){
            // The current database is closed and the reference cleared; the next getInstance builds a new database object.
            instance?.close()
            // Clearing the field makes the next getInstance build and open a new instance.
            instance = null
        }
    }
}
