/*
 * Wraps the play-record DAO from SDKDatabase in a process-wide singleton that adds an in-memory
 * map keyed by trackId and logs DAO exceptions instead of throwing them. Each write calls the DAO
 * first and only then touches the map, so a DAO call that throws leaves the map as it was. Single
 * reads check the map before the DAO and store non-null results, while the list queries always go
 * to the DAO. Deleting one track evicts one entry, and deleting by id range empties the whole map.
 */
package com.galnevex.businesssdk.db

import com.galnevex.businesssdk.db.entity.PlayRecordInfo
import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * 数据库管理器类
 * 负责处理播放记录的数据库操作，带缓存和异常处理
 */
class DatabaseManager private constructor() {

    companion object {
        private const val TAG = "DatabaseManager"
        @Volatile
        private var instance: DatabaseManager? = null

        fun getInstance(): DatabaseManager {
            return instance ?: synchronized(this) {
                instance ?: DatabaseManager().also { instance = it }
            }
        }
    }

    // SDK数据库
    private val database: SDKDatabase by lazy { SDKDatabase.getInstance() }

    // 缓存最近查询的记录，提高性能（线程安全）
    private val recordCache = ConcurrentHashMap<String, PlayRecordInfo>()

    /**
     * 插入单个播放记录
     */
    fun insertPlayRecord(playRecord: PlayRecordInfo?) {
        if (playRecord == null) {
            Logger.w(TAG, "尝试插入空播放记录")
            return
        }
        try {
            // The row id returned by the DAO is written back into the caller's object, and that
            // same object, not a copy, is what goes into the cache.
            playRecord._id = database.playRecordDao().insertPlayRecord(playRecord)
            // 更新缓存
            playRecord.trackId?.let { recordCache[it] = playRecord }
            Logger.d(TAG, "成功插入播放记录: ${playRecord.trackId}")
        } catch (e: Exception) {
            Logger.e(TAG, "插入播放记录失败", e)
        }
    }

    /**
     * 批量插入播放记录（事务保护）
     */
    fun insertPlayRecords(records: List<PlayRecordInfo>) {
        if (records.isEmpty()) return
        
        try {
            // Both the insert and the cache loop run inside the transaction, so if the insert
            // throws, no cache entry is added. runInTransaction rethrows, and the catch below logs
            // the failure. Unlike insertPlayRecord, returned ids are not written back to the
            // records.
            runInTransaction {
                database.playRecordDao().insertPlayRecords(records)
                // 更新缓存
                records.forEach { record ->
                    record.trackId?.let { recordCache[it] = record }
                }
            }
            Logger.d(TAG, "成功批量插入${records.size}条播放记录")
        } catch (e: Exception) {
            Logger.e(TAG, "批量插入播放记录失败", e)
        }
    }

    /**
     * 更新播放记录
     */
    fun updatePlayRecord(trackId: String?, playSeconds: Long, playTimeTotal: Long) {
        if (trackId.isNullOrEmpty()) {
            Logger.w(TAG, "尝试更新空音频ID的播放记录")
            return
        }
        try {
            // Only playSeconds and playTimeTotal change. A cached object is updated in place, so a
            // caller holding that object sees the new values. A track with no cache entry is left
            // for the next getPlayRecord to load from the DAO.
            database.playRecordDao().updatePlayRecordInfoByTrackId(trackId, playSeconds, playTimeTotal)
            // 更新缓存中的数据
            recordCache[trackId]?.let { record ->
                record.playSeconds = playSeconds
                record.playTimeTotal = playTimeTotal
            }
            Logger.d(TAG, "成功更新播放记录: $trackId")
        } catch (e: Exception) {
            Logger.e(TAG, "更新播放记录失败: $trackId", e)
        }
    }

    /**
     * 删除播放记录
     */
    fun deletePlayRecord(trackId: String?) {
        if (trackId.isNullOrEmpty()) {
            Logger.w(TAG, "trackId为空，无法删除")
            return
        }
        try {
            database.playRecordDao().deletePlayRecordByTrackId(trackId)
            // 从缓存中移除
            invalidateCache(trackId)
            Logger.d(TAG, "成功删除播放记录: $trackId")
        } catch (e: Exception) {
            Logger.e(TAG, "删除播放记录失败: trackId=$trackId", e)
        }
    }

    /**
     * 获取播放记录（带缓存）
     */
    fun getPlayRecord(trackId: String?): PlayRecordInfo? {
        if (trackId.isNullOrEmpty()) {
            Logger.w(TAG, "尝试查询空音频ID的播放记录")
            return null
        }
        // A cache hit returns without reading the database, so it reflects only changes made
        // through this class.
        recordCache[trackId]?.let { return it }
        return try {
            val record = database.playRecordDao().queryPlayRecordByTrackId(trackId)
            // Only found records are cached, so looking up a missing track queries the DAO every
            // time.
            record?.also { recordCache[trackId] = it }
        } catch (e: Exception) {
            Logger.e(TAG, "查询播放记录失败: $trackId", e)
            null
        }
    }

    /**
     * 获取所有播放记录
     */
    fun getAllPlayRecords(): List<PlayRecordInfo> {
        return try {
            // A null list from the DAO becomes an empty list, and null elements are dropped.
            database.playRecordDao().queryAllPlayRecordInfo()?.filterNotNull() ?: emptyList()
        } catch (e: Exception) {
            Logger.e(TAG, "获取所有播放记录失败", e)
            emptyList()
        }
    }

    /**
     * 清理ID不大于maxId的播放记录
     */
    fun cleanPlayRecords(maxId: Long) {
        try {
            // The cache is keyed by trackId, not row id, so the removed entries cannot be picked
            // out and the whole cache is cleared.
            database.playRecordDao().deletePlayRecordInfoRange(maxId)
            // 清空缓存
            invalidateAllCache()
            Logger.d(TAG, "成功清理ID <= $maxId 的播放记录")
        } catch (e: Exception) {
            Logger.e(TAG, "清理播放记录失败", e)
        }
    }

    /**
     * 获取未上传的播放记录
     */
    fun getUnuploadedPlayRecords(limit: Int): List<PlayRecordInfo> {
        return try {
            database.playRecordDao().queryPlayRecordInfoListRange(limit)?.filterNotNull() ?: emptyList()
        } catch (e: Exception) {
            Logger.e(TAG, "获取未上传播放记录失败", e)
            emptyList()
        }
    }

    /**
     * 在事务中执行操作
     */
    fun runInTransaction(action: () -> Unit) {
        // The exception is logged and then rethrown, so direct callers must handle it themselves.
        try {
            database.runInTransaction { action() }
        } catch (e: Exception) {
            Logger.e(TAG, "事务执行失败", e)
            throw e
        }
    }

    /**
     * A null trackId is ignored.
     */
    private fun invalidateCache(trackId: String?) {
        trackId?.let { recordCache.remove(it) }
    }

    private fun invalidateAllCache() {
        recordCache.clear()
    }
}
