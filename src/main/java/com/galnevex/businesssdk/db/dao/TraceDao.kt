/*
 * Room queries over trace_events that let pending events be read oldest first by timestamp. Sent
 * events can be deleted by id, and the others can have their retryCount raised. Events whose count
 * has reached a limit can then be dropped.
 */
package com.galnevex.businesssdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.galnevex.businesssdk.db.entity.TraceEntity

/** Trace events waiting for upload. */
@Dao
interface TraceDao {
    @Insert
    fun insert(event: TraceEntity): Long

    @Query("SELECT * FROM trace_events ORDER BY timestamp ASC LIMIT :limit")
    fun getPendingEvents(limit: Int): List<TraceEntity>

    @Query("DELETE FROM trace_events WHERE id IN (:ids)")
    fun deleteEvents(ids: List<Long>)

    @Query("UPDATE trace_events SET retryCount = retryCount + 1 WHERE id IN (:ids)")
    fun incrementRetryCount(ids: List<Long>)

    @Query("DELETE FROM trace_events WHERE retryCount >= :maxRetries")
    fun deleteFailedEvents(maxRetries: Int)
}
