/*
 * Callback API over CacheJob that delivers each get and put result to the caller's lambda on the
 * main thread, using FILE storage by default. A result that already arrives on the main thread is
 * delivered at once, inside the call; otherwise it is posted to the main Looper and runs after the
 * current main-thread message.
 */
package com.valmelio.driver.utils.cache

import android.content.Context
import android.os.Handler
import android.os.Looper

class CallCacheJob(context: Context,
                   diskStrategy: DiskStrategy = DiskStrategy.FILE_Strategy) : CacheJob(context, diskStrategy) {

    fun <T> get(key: String, o: T?=null, callback: (T?) -> Unit) {
        proget(key, o, object : GetResult<T?> {
            override fun loadCall(result: T?) {
                if (isMainThread()) {
                    callback(result)
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { callback(result) }
                }
            }

        })
    }

    fun put(key: String, any: Any, callback: (Boolean) -> Unit) {
        proput(key, any, object : PutResult {
            override fun putCall(result: Boolean) {
                if (isMainThread()) {
                    callback(result)
                } else {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { callback(result) }
                }
            }

        })
    }

    companion object {
        /**
         * True when the current thread is the one owning the main Looper.
         */
        internal fun isMainThread() = Looper.getMainLooper().thread == Thread.currentThread()

    }
}
