/*
 * Supplies a device ID that stays the same across calls. The ID is kept in memory, then in the
 * private "device_info_prefs" file under "device_id", and it is created only when neither holds
 * one. A new ID starts as the Android ID, or as a random UUID when that value is empty or
 * rejected, and passes through normalizeId. Reads use double-checked locking: first a lock-free
 * read of the volatile cache, then a second read under deviceIdLock before any disk work. This way
 * concurrent first callers share one ID.
 */
package com.galnevex.businesssdk.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.galnevex.businesssdk.BusinessSDK
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * 设备ID管理器
 * 用于获取和管理设备唯一标识符
 * 首次生成的ID会持久化到SharedPreferences，并缓存在内存中
 */
object DeviceIdManager {
    
    // 使用volatile确保多线程可见性
    @Volatile
    @JvmStatic
    var cachedDeviceId: String? = null
        private set
    private val deviceIdLock = Any() // 同步锁，防止多线程初始化冲突
    
    /**
     * 获取设备ID
     * 优先读取内存缓存，其次读取SharedPreferences，都没有时生成并持久化
     * 线程安全，确保多线程环境下只初始化一次
     *
     * @return 设备ID字符串
     */
    @JvmStatic
    fun getDeviceId(): String {
        cachedDeviceId?.let { return it }
        
        synchronized(deviceIdLock) {
            // Rechecked under the lock because another thread may have filled the cache between
            // the first read and taking the lock.
            cachedDeviceId?.let { return it }
            
            return try {
                val context = BusinessSDK.getContext()
                val prefs = context.getSharedPreferences("device_info_prefs", Context.MODE_PRIVATE)
                val savedDeviceId = prefs.getString("device_id", null)
                
                // An empty stored string counts as missing and is replaced with a new ID.
                if (!savedDeviceId.isNullOrEmpty()) {
                    cachedDeviceId = savedDeviceId
                    Logger.d("DeviceIdManager", "从SharedPreferences读取设备ID: ${savedDeviceId.take(8)}...")
                    savedDeviceId
                } else {
                    val rawId = getRawDeviceId(context)
                    val finalDeviceId = normalizeId(rawId)
                    saveAndCacheDeviceId(prefs, finalDeviceId)
                    finalDeviceId
                }
            } catch (e: Exception) {
                // 异常兜底：生成随机ID并尝试持久化，持久化失败时仅缓存到内存
                Logger.e("DeviceIdManager", "获取设备ID异常", e)
                val emergencyUuid = UUID.randomUUID().toString()
                val fallbackId = normalizeId(emergencyUuid)
                try {
                    val prefs = BusinessSDK.getContext()
                        .getSharedPreferences("device_info_prefs", Context.MODE_PRIVATE)
                    saveAndCacheDeviceId(prefs, fallbackId)
                } catch (persistError: Exception) {
                    Logger.e("DeviceIdManager", "fallback 设备ID持久化失败", persistError)
                    // Reached when obtaining the context or committing throws; the ID then lives
                    // only in memory until the process ends or resetCache runs.
                    cachedDeviceId = fallbackId
                }
                fallbackId
            }
        }
    }
    
    /**
     * 获取原始设备ID
     * @param context Context对象
     * @return 原始设备ID
     */
    private fun getRawDeviceId(context: Context): String {
        Logger.d("DeviceIdManager", "首次读取系统 Android ID（进程内仅此一次，后续走缓存）")
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        
        // 过滤无效ID：空值及已知的无效值 9774d56d682e549c
        if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") {
            Logger.d("DeviceIdManager", "获取到 Android ID")
            return androidId
        }
        
        return UUID.randomUUID().toString()
    }
    
    /**
     * 规范化ID
     * 使用MD5指纹算法，失败时去掉"-"并转为小写
     * 
     * @param input 输入ID
     * @return 规范化后的ID
     */
    private fun normalizeId(input: String): String {
        return try {
            val md5 = MessageDigest.getInstance("MD5")
            val bytes = md5.digest(input.toByteArray(Charsets.UTF_8))
            // An MD5 digest has 16 bytes, giving 32 lowercase hex characters; "%02x" keeps leading
            // zeros and prints byte -1 as "ff".
            bytes.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // For a UUID this also yields 32 lowercase hex characters.
            input.replace("-", "").lowercase(Locale.ROOT)
        }
    }
    
    /**
     * 清除内存中的设备ID缓存
     */
    @JvmStatic
    fun resetCache() {
        synchronized(deviceIdLock) {
            // Only memory is cleared, so the next getDeviceId reloads the same stored value.
            cachedDeviceId = null
            Logger.d("DeviceIdManager", "设备ID缓存已重置")
        }
    }

    private fun saveAndCacheDeviceId(prefs: SharedPreferences, deviceId: String) {
        val persisted = prefs.edit().putString("device_id", deviceId).commit()
        // The ID is cached even when commit returns false, so it stays stable in this process but
        // a later process may generate another.
        cachedDeviceId = deviceId
        if (persisted) {
            Logger.d("DeviceIdManager", "设备ID已持久化存储: ${deviceId.take(8)}...")
        } else {
            Logger.w("DeviceIdManager", "设备ID持久化失败")
        }
    }
}
