/*
 * Supplies a millisecond clock corrected by a fetch of server time. On success, syncTime stores
 * the local time of the sync together with the estimated server time at that moment.
 * currentTimeMillis then adds the local time elapsed since the sync to that server time. Until
 * both values are set, or after reset, it returns local time.
 */
package com.galnevex.businesssdk.trace.time

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galnevex.businesssdk.utils.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

object TimeProvider {
    private const val TAG = "TimeProvider"
    private const val MAX_TIME_DIFF_MS = 2 * 60 * 1000L // 2分钟

    private val isSync = AtomicBoolean(false)
    private val startTime = AtomicLong(0)
    private val serverTime = AtomicLong(0)

    /**
     * 获取当前时间戳（毫秒）
     */
    fun currentTimeMillis(): Long {
        // Example: synced at local 1_000_000 with server 1_000_500, at local 1_060_000 this gives
        // 1_060_500. The 500 ms offset is under two minutes, so it is used; a larger offset falls
        // back to local time.
        val server = serverTime.get()
        val start = startTime.get()
        return if (server > 0 && start > 0) {
            val fixedTime = System.currentTimeMillis() - start + server
            val localTime = System.currentTimeMillis()
            if (abs(fixedTime - localTime) < MAX_TIME_DIFF_MS) {
                fixedTime
            } else {
                Logger.w(TAG, "服务器时间差异过大，使用本地时间")
                localTime
            }
        } else {
            System.currentTimeMillis()
        }
    }

    /**
     * 检查时间是否已同步
     */
    fun isSynced(): Boolean = serverTime.get() > 0 && startTime.get() > 0

    /**
     * 同步服务器时间
     * @param timeServiceUrl 时间服务URL，可以自定义
     */
    fun syncTime(timeServiceUrl: String = "http://timeservice.example/config/ts/v1/currTime") {
        // The flag blocks concurrent or repeated syncs. onFailure and parse errors clear it so a
        // retry can run, while a successful sync keeps it set until reset.
        if (isSync.compareAndSet(false, true)) {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url(timeServiceUrl)
                .get()
                .build()

            val beginTime = System.currentTimeMillis()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    isSync.set(false)
                    Logger.e(TAG, "时间同步失败", e)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val realTime = System.currentTimeMillis()
                        // Half the round trip approximates the one-way delay: sent at 1_000 and
                        // answered at 1_400 gives 200 ms.
                        val best = (realTime - beginTime) / 2

                        val responseBody = response.body()?.string() ?: return
                        val json = Gson().fromJson(responseBody, JsonObject::class.java)
                        val timeValue = json.get("data").asLong

                        val fixedTime = System.currentTimeMillis()
                        // Also adds the time spent reading and parsing, so currTime matches the
                        // local instant fixedTime it is stored with.
                        val currTime = timeValue + best + (fixedTime - realTime)

                        startTime.set(fixedTime)
                        serverTime.set(currTime)

                        Logger.d(TAG, "时间同步成功, 网络延迟: ${best}ms, 服务器时间差: ${currTime - fixedTime}ms")
                    } catch (e: Exception) {
                        isSync.set(false)
                        Logger.e(TAG, "解析服务器时间失败", e)
                    }
                }
            })
        }
    }

    /**
     * 重置同步状态
     */
    fun reset() {
        isSync.set(false)
        startTime.set(0)
        serverTime.set(0)
    }
}
