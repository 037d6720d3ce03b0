/*
 * Room queries for a local event queue whose status column moves between 0 pending, 1 sending and
 * 2 failed. pending picks a row, and markSending moves it to 1. The row then either leaves through
 * delete or returns to 2 through markFailed, which also bumps retry_count. Rows left at 1 match
 * neither pending query until resetStuck sets them to 2.
 */
package com.valmelio.driver.utils.trackcache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TrackEventDao {

    @Insert
    suspend fun insert(event: TrackEventEntity): Long

    /** 取最老的 N 条 pending + failed 事件 */
    @Query(
        "SELECT * FROM track_event " +
            "WHERE status IN (0, 2) " +
            "AND retry_count <= :maxIgnoreRetryCount " +
            "ORDER BY created_at ASC LIMIT :limit",
    )
    /**
     * A row at exactly maxIgnoreRetryCount still qualifies. With 3, a row at retry_count 3 is
     * returned, but after one more markFailed it is at 4 and is skipped.
     */
    suspend fun pending(limit: Int, maxIgnoreRetryCount: Int): List<TrackEventEntity>

    @Query(
        "SELECT COUNT(*) FROM track_event " +
            "WHERE status IN (0, 2) " +
            "AND retry_count <= :maxIgnoreRetryCount",
    )
    suspend fun pendingCount(maxIgnoreRetryCount: Int): Int

    @Query(
        "UPDATE track_event SET status = 1 " +
            "WHERE id IN (:ids)",
    )
    suspend fun markSending(ids: List<Long>)

    @Query(
        "UPDATE track_event SET " +
            "status = 2, " +
            "retry_count = retry_count + 1 " +
            "WHERE id IN (:ids)",
    )
    suspend fun markFailed(ids: List<Long>)

    @Query("DELETE FROM track_event WHERE id IN (:ids)")
    suspend fun delete(ids: List<Long>)

    /** 把 sending 状态全部回退为 failed */
    @Query(
        "UPDATE track_event SET status = 2 " +
            "WHERE status = 1",
    )
    suspend fun resetStuck()

    /** 清理超过最大重试次数的垃圾 */
    @Query("DELETE FROM track_event WHERE retry_count > :maxRetryCount")
    suspend fun deleteExceededRetryCount(maxRetryCount: Int): Int
}
