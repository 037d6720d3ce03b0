/*
 * Keeps one latest playback position per album, both in an in-memory map and in the
 * playback_history table. updateProgress and clearAlbumProgress change the map at once on the
 * calling thread and then queue the database work on one background thread, so database writes run
 * in the order they were submitted. getResumeRecord reads the map first and queries the DAO
 * synchronously on the caller's thread only when the map misses. The map also drives trimming of
 * old rows in the table.
 */
package com.galnevex.businesssdk.db

import com.galnevex.businesssdk.db.entity.PlaybackHistoryEntity
import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object PlaybackHistoryManager {
    private const val TAG = "PlaybackHistoryManager"
    private const val MAX_DB_RECORDS = 100
    /**
     * A single-thread executor runs database jobs one at a time in submission order, and the
     * SupervisorJob keeps one failing job from cancelling the scope for later jobs.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private val memoryCache = ConcurrentHashMap<String, PlaybackHistoryEntity>()

    /**
     * 更新播放进度
     * @param albumId 专辑ID
     * @param trackId 当前播放的节目ID
     * @param positionMs 当前播放进度（毫秒）
     */
    fun updateProgress(albumId: String, trackId: String, positionMs: Long) {
        // Blank ids or a negative position are dropped silently, with no log.
        if (albumId.isBlank() || trackId.isBlank() || positionMs < 0) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val historyEntity = PlaybackHistoryEntity(
            albumId = albumId,
            trackId = trackId,
            positionMs = positionMs,
            updateTime = currentTime
        )

        // 1. 更新或插入内存缓存 
        memoryCache[albumId] = historyEntity

        // 2. 更新或插入数据库 (使用协程)
        coroutineScope.launch {
            // Errors are caught here because a launched coroutine would otherwise pass them to the
            // uncaught-exception handler.
            try {
                val dao = SDKDatabase.getInstance().playbackHistoryDao()
                // 使用 insertOrUpdate
                dao.insertOrUpdate(historyEntity)

                // 检查并清理旧记录 
                if (memoryCache.size > MAX_DB_RECORDS) {
                    // The count is the number of distinct albums in the map in this process, not
                    // the number of table rows. For example, progress for a 101st distinct album
                    // triggers the trim and empties the map, so later reads reload from the DAO.
                    dao.deleteOldestRecords(MAX_DB_RECORDS)
                    // 清除内存缓存以保持一致
                    memoryCache.clear()
                }
            } catch (e: Exception) {
                Logger.e(TAG, "updateProgress failed", e)
            }
        }
    }

    /**
     * 获取某个专辑的播放记录
     * 优先从内存缓存查找，找不到再去数据库查询
     * @return 播放记录的实体，如果不存在则返回 null
     */
    fun getResumeRecord(albumId: String): PlaybackHistoryEntity? {
        if (albumId.isBlank()) {
            return null
        }
        // When the map misses, the DAO runs on the calling thread, and only found entities are
        // cached.
        return memoryCache[albumId] ?: try {
            val dao = SDKDatabase.getInstance().playbackHistoryDao()
            val entity = dao.getHistoryByAlbumId(albumId)
            if (entity != null) {
                memoryCache[albumId] = entity // 将查找到的记录加入缓存
            }
            entity
        } catch (e: Exception) {
            Logger.e(TAG, "getResumeRecord failed", e)
            null
        }
    }

    /**
     * 清除某个专辑的播放进度
     * @param albumId 专辑ID
     */
    fun clearAlbumProgress(albumId: String?) {
        // A null or blank id does nothing. The map entry is removed at once, and the row deletion
        // is queued behind any earlier database jobs.
        albumId?.let { id ->
            if (id.isNotBlank()) {
                // 1. 从内存缓存中删除
                memoryCache.remove(id)

                // 2. 从数据库中删除
                coroutineScope.launch {
                    try {
                        SDKDatabase.getInstance().playbackHistoryDao().deleteByAlbumId(id)
                    } catch (e: Exception) {
                        Logger.e(TAG, "clearAlbumProgress failed", e)
                    }
                }
            }
        }
    }

}
