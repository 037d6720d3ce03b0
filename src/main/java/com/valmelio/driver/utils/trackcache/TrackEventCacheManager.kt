package com.valmelio.driver.utils.trackcache

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Buffers analytics events in the track_event table and sends them in batches: a batch goes out
 * once batchSize events wait, or on flushNow. A sent batch is deleted; a failed one is marked
 * failed (retry_count + 1) and retried later until it passes maxRetryCount.
 */
class TrackEventCacheManager(
    private val database: TrackEventDatabase,
    private val sender: TrackEventSender,
    private val batchSize: Int = 20,
    private val maxRetryCount: Int = 3,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    private val gson = Gson()

    /** Rows left "sending" by an interrupted run become failed; rows past the retries are dropped. */
    fun init() {
        scope.launch {
            mutex.withLock {
                database.dao().resetStuck()
                database.dao().deleteExceededRetryCount(maxRetryCount)
            }
            flush()
        }
    }

    /** Asks for the (first-come) lock before returning, so the insert comes before a flush asked for after it. */
    fun enqueue(params: Map<String, Any?>) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock { database.dao().insert(TrackEventEntity(params = gson.toJson(params))) }
            if (database.dao().pendingCount(maxRetryCount) >= batchSize) {
                flush()
            }
        }
    }

    fun flushNow() {
        scope.launch { flush() }
    }

    /** Sends batches until none is left or one fails. */
    suspend fun flush() = mutex.withLock {
        val dao = database.dao()
        while (true) {
            val batch = dao.pending(batchSize, maxRetryCount)
            if (batch.isEmpty()) break
            val ids = batch.map { it.id }
            dao.markSending(ids)
            val ok = try {
                sender.send(batch.joinToString(",", "[", "]") { it.params })
            } catch (e: Exception) {
                false
            }
            if (ok) {
                dao.delete(ids)
            } else {
                dao.markFailed(ids)
                break
            }
        }
    }
}
