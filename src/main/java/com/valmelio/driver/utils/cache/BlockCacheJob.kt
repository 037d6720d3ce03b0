/*
 * Turns the callback-based get and put of CacheJob into calls that return the result, blocking the
 * calling thread on a CountDownLatch until the callback fires. With SP storage the callback runs
 * synchronously inside proget/proput, so the latch is already released when await is reached; with
 * FILE storage it arrives from the shared background thread. The companion keeps one SP-backed
 * instance: initSpCache must run before the static get, put or remove, which all forward to it.
 */
package com.valmelio.driver.utils.cache

import android.content.Context
import java.util.concurrent.CountDownLatch

@Deprecated(message = "BlockCacheJob 已废弃，新增同步缓存请使用 MMKVUtils；文件对象历史迁移可临时保留 FILE_Strategy。")
class BlockCacheJob(context: Context, diskStrategy: DiskStrategy = DiskStrategy.SP_Strategy) :
        CacheJob(
                context, diskStrategy
        ) {
    /**
     * One latch is reused across calls; each call replaces it when an earlier call has counted it
     * down to zero, so every wait starts from a count of one.
     */
    private var countDownLatch: CountDownLatch = CountDownLatch(1)

    //会阻塞当前线程，直到回调返回结果
    fun <T> blockget(key: String, element: T): T {
        // Starts as the default and is replaced only by a non-null callback result, so a null load
        // returns element.
        var realResult = element
        if (countDownLatch.count != 1L)
            countDownLatch = CountDownLatch(1)
        proget(key, element, object : GetResult<T> {
            override fun loadCall(result: T) {
                if (result != null) {
                    realResult = result
                }
                countDownLatch.countDown()
            }
        })
        // runCatching swallows an InterruptedException from await, so an interrupted wait returns
        // whatever realResult holds at that moment, possibly still the default.
        kotlin.runCatching {
            countDownLatch.await()
        }
        return realResult
    }

    fun blockput(key: String, any: Any): Boolean {
        // Stays false if the wait is interrupted before putCall runs.
        var realResult = false
        if (countDownLatch.count != 1L)
            countDownLatch = CountDownLatch(1)
        proput(key, any, object : PutResult {
            override fun putCall(result: Boolean) {
                realResult = result
                countDownLatch.countDown()
            }
        })
        kotlin.runCatching {
            countDownLatch.await()
        }
        return realResult
    }

    companion object {
        private lateinit var spCache: BlockCacheJob

        @Deprecated(message = "SP 静态缓存入口已废弃，仅保留历史兼容；新增缓存请使用 MMKVUtils。")
        @JvmStatic
        fun <T : Any> get(key: String, default: T): T {
            // Throws UninitializedPropertyAccessException if initSpCache has not run yet.
            return spCache.blockget(key, default)
        }

        @Deprecated(message = "SP 静态缓存入口已废弃，仅保留历史数据清理兼容；新增缓存请使用 MMKVUtils。")
        @JvmStatic
        fun initSpCache(context: Context) {
            // Only the first call creates the instance; later calls are ignored even with another
            // context.
            if (!this::spCache.isInitialized) {
                // The application context is stored so the static field does not hold a
                // shorter-lived context.
                this.spCache = BlockCacheJob(context.applicationContext, DiskStrategy.SP_Strategy)
            }
        }

        @Deprecated(message = "SP 静态缓存入口已废弃，仅保留历史兼容；新增缓存请使用 MMKVUtils。")
        @JvmStatic
        fun put(key: String, any: Any): Boolean {
            return spCache.blockput(key, any)
        }

        @Deprecated(message = "SP 静态缓存入口已废弃，仅保留历史数据清理兼容；新增缓存请使用 MMKVUtils。")
        fun remove(key: String) = spCache.remove(key)

    }

}
