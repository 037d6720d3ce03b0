/*
 * Two-level cache: reads check the shared in-process LRU first and reach the disk engine chosen by
 * diskStrategy only on a miss, while writes go to memory and then to disk. Results come back
 * through GetResult/PutResult callbacks: synchronously on the caller's thread for SP and NO, but
 * later on one background thread for FILE, so callers cannot assume the callback has run when
 * proget/proput return. All instances share one lock and one executor through the companion, so
 * cache access is serialized across instances while FILE disk work runs afterwards in submission
 * order.
 */
package com.valmelio.driver.utils.cache

import android.content.Context
import java.util.concurrent.Executors

open class CacheJob(val context: Context, val diskStrategy: DiskStrategy) {
    //内存缓存
    protected  val memoryCacheEngine = MemoryCacheEngine()

    @Synchronized
    protected fun <T> proget(key: String, o: T? = null, callback: GetResult<T>) {
        synchronized(lock) {
            // The memory engine ignores o, so null here means a miss, not a stored default.
            val loadcontent: Any? = memoryCacheEngine.load(key, o)
            // Disk is read only on a memory miss; a non-null disk value is copied into memory
            // (for SP, only when it differs from the default o).
            if (loadcontent == null) {
                val diskEngine = DiskEngineFactory(context).factoryDiskEngine(diskStrategy)
                if (diskEngine != null) {
                    if (diskStrategy == DiskStrategy.SP_Strategy) {
                        val loadcontent: T? =
                                (diskEngine.load(key, o) as T?)?.also {
                                    if (it != o) memoryCacheEngine.put(key, it as Any)
                                }
                        // Runs on the caller's thread while the lock is held; if the disk engine
                        // returns null, the callback receives null rather than o.
                        callback.loadCall(loadcontent as T)
                    } else if (diskStrategy == DiskStrategy.FILE_Strategy) {
                        // The file read runs on the executor after the lock is released; a null
                        // result falls back to o.
                        singlethreadExecutor.execute {
                            val onInThread: T? = (diskEngine.load(key, o) as T?)?.also {
                                memoryCacheEngine.put(key, it as Any)
                            }
                            callback.loadCall((onInThread ?: o) as T)
                        }
                    }
                    // Returning skips the final callback so it fires once per call; with NO there
                    // is no engine and control falls through to deliver o.
                    return
                }
            }
            callback.loadCall((loadcontent ?: o) as T)
        }
    }

    /**
     * Clears memory, then disk, synchronously for every strategy, including the FILE delete on the
     * caller's thread.
     */
    fun remove(key: String) {
        synchronized(lock) {
            memoryCacheEngine.remove(key)
            val diskEngine = DiskEngineFactory(context).factoryDiskEngine(diskStrategy)
            diskEngine?.remove(key)
        }
    }

    protected fun proput(key: String, any: Any, putResult: PutResult) {
        synchronized(lock) {
            // The memory copy stays even if the disk write fails; whenever a disk engine exists,
            // the reported result is the disk result.
            var result = memoryCacheEngine.put(key, any)
            val diskEngine = DiskEngineFactory(context).factoryDiskEngine(diskStrategy)
            if (diskEngine == null) {
                putResult.putCall(result)
            } else if (diskStrategy == DiskStrategy.SP_Strategy) {
                result = diskEngine.put(key, any)
                putResult.putCall(result)
            } else if (diskStrategy == DiskStrategy.FILE_Strategy) {
                // FILE writes queue on the single thread, so they finish in the order submitted,
                // interleaved with queued FILE reads.
                singlethreadExecutor.execute {
                    result = diskEngine.put(key, any)
                    putResult.putCall(result)
                }
            }
        }
    }

    companion object {
        /**
         * Companion-level, so one lock and one executor serve every CacheJob and subclass
         * instance.
         */
        private val lock = Object()
        private val singlethreadExecutor = Executors.newSingleThreadExecutor()

    }
}
