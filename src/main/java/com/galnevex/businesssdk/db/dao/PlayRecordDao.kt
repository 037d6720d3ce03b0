package com.galnevex.businesssdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galnevex.businesssdk.db.entity.PlayRecordInfo

/** Play records waiting for upload, oldest first. */
@Dao
interface PlayRecordDao {
    /**
     * With REPLACE, a record whose _id already exists overwrites that row, while a record with _id
     * 0 gets a new generated id, which is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlayRecord(record: PlayRecordInfo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlayRecords(records: List<PlayRecordInfo>)

    /**
     * Only the track's newest row, the one with the largest _id, is updated. With no row for the
     * track the subquery is NULL, so nothing changes.
     */
    @Query("UPDATE play_record_info SET playSeconds = :playSeconds, playTimeTotal = :playTimeTotal WHERE _id = (SELECT MAX(_id) FROM play_record_info WHERE trackId = :trackId)")
    fun updatePlayRecordInfoByTrackId(trackId: String, playSeconds: Long, playTimeTotal: Long)

    @Query("DELETE FROM play_record_info WHERE trackId = :trackId")
    fun deletePlayRecordByTrackId(trackId: String)

    @Query("SELECT * FROM play_record_info WHERE trackId = :trackId ORDER BY _id DESC LIMIT 1")
    fun queryPlayRecordByTrackId(trackId: String): PlayRecordInfo?

    @Query("SELECT * FROM play_record_info ORDER BY _id ASC")
    fun queryAllPlayRecordInfo(): List<PlayRecordInfo>?

    @Query("DELETE FROM play_record_info WHERE _id <= :maxId")
    fun deletePlayRecordInfoRange(maxId: Long)

    @Query("SELECT * FROM play_record_info ORDER BY _id ASC LIMIT :limit")
    fun queryPlayRecordInfoListRange(limit: Int): List<PlayRecordInfo>?
}
