/*
 * Warms up the WebView engine once per process by creating and immediately destroying a WebView on
 * the application context. The preloaded flag is set under a double-checked lock before any work.
 * Later calls therefore return at once, even when the warm-up was skipped or failed. Devices
 * reporting less than 3 GiB of total memory skip it.
 */
package com.valmelio.driver.utils

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import android.webkit.WebView

/**
 * WebView 内核预热工具类
 */
object WebViewPreloader {

    private const val TAG = "WebViewPreloader"

    /** 低内存阈值：3GB */
    private const val LOW_MEMORY_THRESHOLD_BYTES = 3L * 1024 * 1024 * 1024

    @Volatile
    private var preloaded = false

    /**
     * 预热 WebView 内核（线程安全，只执行一次）
     */
    fun preload(context: Context) {
        if (preloaded) return
        synchronized(this) {
            if (preloaded) return
            preloaded = true
        }
        try {
            // 低内存设备（小于 3GB）跳过预热
            val totalMemBytes = getTotalMemoryBytes(context)
            // 3 GiB is 3,221,225,472 bytes, so a device reporting 2 GiB returns early.
            if (totalMemBytes < LOW_MEMORY_THRESHOLD_BYTES) {
                Log.i(TAG, "低内存设备，跳过 WebView 内核预热")
                return
            }
            val webView = WebView(context.applicationContext)
            webView.destroy()
            Log.i(TAG, "WebView 内核预热完成")
        } catch (e: Throwable) {
            Log.e(TAG, "WebView 内核预热失败", e)
        }
    }

    private fun getTotalMemoryBytes(context: Context): Long {
        return try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            memInfo.totalMem
        } catch (e: Throwable) {
            Long.MAX_VALUE // 读取失败时不跳过
        }
    }
}
