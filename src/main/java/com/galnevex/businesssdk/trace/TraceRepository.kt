/*
 * Stores tracking events as JSON rows through the TraceDao from SDKDatabase and turns pending rows
 * back into typed TraceEvent objects. saveEvent serializes with Gson and hashes the event id plus
 * the JSON. It skips the insert when the same hash was saved within the dedup window. That
 * hash-to-save-time map is shared across threads and swept only now and then. Readers call
 * getPendingEvents, then deleteEvents or incrementRetryCount with the returned row ids. Every
 * public method catches its own exceptions and logs them, returning normally or with an empty
 * result.
 */
package com.galnevex.businesssdk.trace

import com.google.gson.Gson
import com.galnevex.businesssdk.db.SDKDatabase
import com.galnevex.businesssdk.db.dao.TraceDao
import com.galnevex.businesssdk.db.entity.TraceEntity
import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.utils.Logger
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each instance keeps its own dedup cache, so duplicates are only detected among saves made
 * through the same repository object.
 */
class TraceRepository {
    
    /**
     * 清理过期的缓存项
     */
    private fun cleanupExpiredCache(currentTime: Long) {
        // Removes entries whose save time is more than 1500 ms old; iterating a ConcurrentHashMap
        // while other threads insert does not throw, though concurrent inserts may or may not be
        // seen.
        try {
            val iterator = eventDeduplicationCache.iterator()
            var removedCount = 0
            
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (currentTime - entry.value > DEDUPLICATION_WINDOW_MS) {
                    iterator.remove()
                    removedCount++
                }
            }
            
            if (removedCount > 0) {
                Logger.d("TraceRepository", "清理过期去重缓存: ${removedCount}条，剩余: ${eventDeduplicationCache.size}条")
            }
        } catch (e: Exception) {
            Logger.e("TraceRepository", "清理过期缓存失败", e)
        }
    }

    /**
     * Obtained once from SDKDatabase when the repository is constructed.
     */
    private val traceDao: TraceDao = SDKDatabase.getInstance().traceDao()
    private val gson = Gson()
    
    // 事件去重：记录最近处理的事件hash，避免短时间内重复保存
    // 使用线程安全的ConcurrentHashMap，定期清理过期缓存
    private val eventDeduplicationCache = ConcurrentHashMap<String, Long>()
    private val cleanupCounter = AtomicInteger(0)
    
    companion object {
        private const val DEDUPLICATION_WINDOW_MS = 1500L // 1.5秒内相同事件视为重复
        private const val CACHE_CLEANUP_THRESHOLD = 500 // 缓存超过500条时才进行清理检查
        // Together with CACHE_CLEANUP_THRESHOLD, a sweep is only considered on every hundredth
        // JSON save that reaches the counter, and runs only when the cache then holds more than
        // 500 hashes.
        private const val CLEANUP_CHECK_INTERVAL = 100 // 每处理100个事件检查一次清理
        private const val MAX_RETRY_COUNT = 5 // 最大重试次数
        private const val TAG = "TraceRepository"
    }

    /**
     * Rows whose JSON fails to parse are still returned, paired with null, so the caller keeps the
     * id for deleting or retrying them; a DAO failure yields an empty list instead.
     */
    fun getPendingEvents(limit: Int): List<Pair<Long, TraceEvent?>> {
        return try {
            traceDao.getPendingEvents(limit).map { entity ->
                val event = parseEvent(entity.eventJson, entity.eventType)
                entity.id to event
            }
        } catch (e: Exception) {
            Logger.e(TAG, "获取待上传埋点失败", e)
            emptyList()
        }
    }

    fun deleteEvents(ids: List<Long>) {
        try {
            if (ids.isNotEmpty()) {
                traceDao.deleteEvents(ids)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "删除埋点失败", e)
        }
    }

    /**
     * After bumping the retry count of the given rows, it immediately calls deleteFailedEvents
     * with MAX_RETRY_COUNT, so bookkeeping and pruning happen in one call; an empty list does
     * neither.
     */
    fun incrementRetryCount(ids: List<Long>) {
        try {
            if (ids.isNotEmpty()) {
                traceDao.incrementRetryCount(ids)
                traceDao.deleteFailedEvents(MAX_RETRY_COUNT) // 清理超过重试次数的事件
            }
        } catch (e: Exception) {
            Logger.e(TAG, "更新重试次数失败", e)
        }
    }

    /**
     * 清理失败的埋点（超过最大重试次数）
     * @param maxRetries 最大重试次数，默认5次
     */
    fun cleanupFailedEvents(maxRetries: Int = MAX_RETRY_COUNT) {
        try {
            traceDao.deleteFailedEvents(maxRetries)
        } catch (e: Exception) {
            Logger.e(TAG, "清理失败埋点失败", e)
        }
    }

    /**
     * 保存事件到数据库
     * 内置去重机制，避免短时间内重复插入相同事件
     */
    fun saveEvent(event: TraceEvent) {
        // Dedup compares wall-clock save times, not the event's own timestamp, so identical events
        // saved within 1500 ms of each other are treated as one.
        try {
            val currentTime = System.currentTimeMillis()
            
            // 先尝试序列化事件，如果序列化失败可以使用简化的hash去重
            val eventJson = try {
                gson.toJson(event)
            } catch (e: Exception) {
                // 序列化失败时使用事件ID+时间戳生成简化hash
                Logger.e(TAG, "序列化事件失败，使用简化hash: ${event.eventId}", e)
                // When Gson cannot serialize the event, the key comes only from eventId and the
                // event timestamp, so distinct events sharing both are treated as duplicates.
                val simpleHash = generateSimpleHash(event.eventId, event.timestamp)
                
                // 检查简化hash去重
                val lastSaveTime = eventDeduplicationCache[simpleHash]
                if (lastSaveTime != null && (currentTime - lastSaveTime < DEDUPLICATION_WINDOW_MS)) {
                    Logger.d(TAG, "事件去重：跳过重复事件（序列化失败） ${event.eventId}")
                    return
                }
                
                // 直接保存简化记录
                saveEventDirectly(event, event.timestamp)
                // This path returns before the cleanup counter is touched, so simplified saves
                // never trigger a sweep.
                eventDeduplicationCache[simpleHash] = currentTime
                return
            }
            
            // 生成事件hash用于去重检查
            val eventHash = generateEventHash(event.eventId, eventJson)
            
            // 检查是否在去重窗口内已经保存过相同事件
            val lastSaveTime = eventDeduplicationCache[eventHash]
            // Example: an event saved at 10000 ms stores its hash; an identical one at 11200 ms
            // differs by 1200 and is dropped, while one at 11500 ms differs by 1500, is inserted
            // and refreshes the stored time.
            if (lastSaveTime != null && (currentTime - lastSaveTime < DEDUPLICATION_WINDOW_MS)) {
                Logger.d(TAG, "事件去重：跳过重复事件 ${event.eventId}, hash=${eventHash.take(8)}...")
                return
            }
            
            // 保存到数据库
            saveEventDirectly(event, eventJson, event.timestamp)
            
            // 更新去重cache
            eventDeduplicationCache[eventHash] = currentTime
            
            // 延迟清理过期cache项
            if (cleanupCounter.incrementAndGet() >= CLEANUP_CHECK_INTERVAL) {
                // Reset before the size check, so the next check comes 100 saves later even when
                // no sweep ran.
                cleanupCounter.set(0)
                if (eventDeduplicationCache.size > CACHE_CLEANUP_THRESHOLD) {
                    cleanupExpiredCache(currentTime)
                }
            }
            
        } catch (e: Exception) {
            // Reached when hashing, the insert or the sweep throws; the event is serialized again
            // and inserted without consulting or updating the dedup cache, and a second failure is
            // only logged.
            Logger.e(TAG, "保存埋点失败", e)
            // 如果保存失败，尝试直接保存，不使用去重
            try {
                val eventJson = gson.toJson(event)
                saveEventDirectly(event, eventJson, event.timestamp)
            } catch (recoveryException: Exception) {
                Logger.e(TAG, "保存埋点失败（去重和直接保存都失败）", recoveryException)
            }
        }
    }
    
    /**
     * New rows start with retryCount 0 and store the event's eventId as eventType, the key
     * parseEvent later switches on.
     */
    private fun saveEventDirectly(event: TraceEvent, eventJson: String, timestamp: Long) {
        val traceEntity = TraceEntity(
            eventJson = eventJson,
            eventType = event.eventId,
            timestamp = timestamp,
            retryCount = 0
        )
        traceDao.insert(traceEntity)
    }
    
    // 重载方法，用于序列化失败时的直接保存
    private fun saveEventDirectly(event: TraceEvent, timestamp: Long) {
        // The fallback row holds only eventId, metaId and timestamp, so the event's properties are
        // not stored; insert errors here are logged rather than thrown.
        try {
            // 创建一个简化的JSON用于存储
            val simpleJson = """{"eventId":"${event.eventId}","metaId":${event.metaId},"timestamp":$timestamp}"""
            
            val traceEntity = TraceEntity(
                eventJson = simpleJson,
                eventType = event.eventId,
                timestamp = timestamp,
                retryCount = 0
            )
            traceDao.insert(traceEntity)
        } catch (e: Exception) {
            Logger.e(TAG, "保存简化事件失败", e)
        }
    }
    
    /**
     * 使用MD5生成事件hash
     */
    private fun generateEventHash(eventId: String, eventJson: String): String {
        // MD5 yields 16 bytes, each formatted as two lowercase hex digits, giving a 32-character
        // key; if that throws, the string's decimal hashCode is used instead.
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val hashBytes = digest.digest("${eventId}_${eventJson}".toByteArray())
            hashBytes.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // 如果MD5失败，使用hashCode
            "${eventId}_${eventJson}".hashCode().toString()
        }
    }
    
    /**
     * 为序列化失败的事件生成简化hash
     */
    private fun generateSimpleHash(eventId: String, timestamp: Long): String {
        return "${eventId}_${timestamp}".hashCode().toString()
    }
    
    /**
     * 解析事件，未知类型按自定义事件解析
     */
    private fun parseEvent(eventJson: String, eventType: String): TraceEvent? {
        // The stored eventType is matched exactly against these strings, so any other value,
        // including one differing only in letter case, is decoded as Custom; a Gson failure
        // returns null rather than throwing.
        return try {
            when (eventType) {
                "click" -> gson.fromJson(eventJson, TraceEvent.Click::class.java)
                "exposure" -> gson.fromJson(eventJson, TraceEvent.Exposure::class.java)
                "pageview" -> gson.fromJson(eventJson, TraceEvent.PageView::class.java)
                "pageExit" -> gson.fromJson(eventJson, TraceEvent.PageExit::class.java)
                "play" -> gson.fromJson(eventJson, TraceEvent.Play::class.java)
                "startUp" -> gson.fromJson(eventJson, TraceEvent.AppStart::class.java)
                "background" -> gson.fromJson(eventJson, TraceEvent.Background::class.java)
                else -> gson.fromJson(eventJson, TraceEvent.Custom::class.java)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "解析埋点数据失败: type=$eventType, json=$eventJson", e)
            null
        }
    }
}
