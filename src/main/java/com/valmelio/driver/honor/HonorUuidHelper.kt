/*
 * Asks a system content provider for a uuid on Honor-branded devices and reports the outcome
 * through a callback rather than a return value. fetchUuidWithRetry checks the device brand first.
 * The internal method then calls fetchUuid, which makes one synchronous provider call and sorts
 * the result into success, final failure or a retryable empty uuid. Retryable results are tried
 * again on the main looper after 500 ms until MAX_RETRY_COUNT attempts have run.
 */
package com.valmelio.driver.honor

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import java.util.ArrayList

/**
 * 荣耀手机UUID获取工具类
 */
object HonorUuidHelper {

    private const val TAG = "HonorUuidHelper"
    /**
     * Counts total attempts, not retries: attempts run at retryCount 0 and 1, and at 1 the check 1
     * >= 2 - 1 gives up, so there is one retry.
     */
    private const val MAX_RETRY_COUNT = 2

    /**
     * 判断是否为荣耀手机
     */
    fun isHonorDevice(): Boolean {
        // A case-insensitive substring match on either field, so a value such as "HONOR" anywhere
        // in the brand or manufacturer qualifies.
        val brand = Build.BRAND.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        return brand.contains("honor") || manufacturer.contains("honor")
    }

    /**
     * 获取UUID
     * @param context 上下文
     * @param callback 回调函数，参数1: UUID字符串(可能为null)，参数2: 是否需要重试
     */
    fun fetchUuid(context: Context, callback: (String?, Boolean) -> Unit) {
        // Any exception thrown while resolving or calling the provider ends in callback(null,
        // false), so it is never retried.
        try {
            val contentResolver: ContentResolver = context.contentResolver
            val uri = Uri.parse("content://com.hihonor.brain.kitservice.provider.KitProvider")
            
            val bundle = Bundle().apply {
                val paramList = ArrayList<String>(1)
                paramList.add("uuid")
                putStringArrayList("queryParamList", paramList)
            }
            
            // 同步调用获取UUID
            val resultBundle = contentResolver.call(uri, "queryBusinessData", "globalReach", bundle)
            
            // A null or empty bundle is a final failure, not a retryable one.
            if (resultBundle == null || resultBundle.isEmpty) {
                Log.e(TAG, "获取UUID失败: resultBundle为空")
                callback(null, false) // 不需要重试
                return
            }
            
            // A bundle without the "result" key reads as false, so it also stops without a retry.
            if (!resultBundle.getBoolean("result", false)) {
                Log.e(TAG, "业务开关关闭，不会展示卡片")
                callback(null, false) // 不需要重试
                return
            }
            
            val uuid = resultBundle.getString("uuid")
            
            // isEmpty catches both null and "". Only this branch reports a retryable failure, and
            // success also passes true, so callers must check uuid before the flag.
            if (!TextUtils.isEmpty(uuid)) {
                Log.d(TAG, "获取UUID成功: $uuid")
                callback(uuid, true) // 成功
            } else {
                Log.e(TAG, "UUID为空")
                callback(null, true) // 需要重试
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取UUID异常", e)
            callback(null, false) // 不需要重试
        }
    }

    /**
     * 带重试机制的UUID获取方法
     * @param context 上下文
     * @param retryCount 当前重试次数
     * @param callback 回调函数，参数1: UUID字符串(可能为null)，参数2: 是否成功
     */
    fun fetchUuidWithRetry(context: Context, retryCount: Int = 0, callback: (String?, Boolean) -> Unit) {
        if (!isHonorDevice()) {
            Log.d(TAG, "非荣耀手机，跳过UUID获取")
            callback(null, false)
            return
        }
        
        fetchUuidWithRetryInternal(context, retryCount, callback)
    }
    
    /**
     * 内部带重试机制的UUID获取方法
     */
    private fun fetchUuidWithRetryInternal(context: Context, retryCount: Int, callback: (String?, Boolean) -> Unit) {
        Log.d(TAG, "尝试获取UUID，第 ${retryCount + 1} 次")
        
        // The lambda runs synchronously inside fetchUuid, so the first attempt completes on the
        // caller's thread and later attempts run on the main thread.
        fetchUuid(context) { uuid, shouldRetry ->
            if (uuid != null) {
                // 成功获取到UUID
                Log.d(TAG, "获取UUID成功: $uuid")
                callback(uuid, true)
            } else if (!shouldRetry) {
                // 不应该重试的情况
                Log.d(TAG, "设备不支持，停止重试")
                callback(null, false)
            } else if (retryCount >= MAX_RETRY_COUNT - 1) {
                // 已达到最大重试次数
                Log.d(TAG, "已达到最大重试次数($MAX_RETRY_COUNT)，放弃获取")
                // Giving up passes true, the same flag as success, so only a non-null uuid marks
                // success.
                callback(null, true)
            } else {
                // 延迟重试
                Log.d(TAG, "获取UUID为空，准备重试")
                Handler(Looper.getMainLooper()).postDelayed({
                    fetchUuidWithRetryInternal(context, retryCount + 1, callback)
                }, 500)
            }
        }
    }
}
