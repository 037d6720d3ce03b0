/*
 * Keeps recently played tracks as a Gson JSON string in a private SharedPreferences file, with a
 * ConcurrentHashMap in front as a read cache. getInstance builds one instance on the application
 * context. Its init wipes stored data when the saved version differs from CACHE_VERSION.
 * addRecentTrack reads the list through getRecentTracks, edits it and writes both layers. The
 * clear methods empty both layers, so later reads do not see old memory data.
 */
package com.galnevex.businesssdk.cache

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * 缓存管理器
 * 用于管理应用的数据缓存，支持磁盘缓存和内存缓存
 */
class CacheManager private constructor(context: Context) {
    
    companion object {
        private const val PREF_NAME = "business_sdk_cache"
        private const val KEY_RECENT_TRACKS = "recent_tracks"
        private const val KEY_FAVORITE_TRACKS = "favorite_tracks"
        private const val MAX_RECENT_TRACKS = 50
        private const val KEY_CACHE_VERSION = "cache_version"
        private const val CACHE_VERSION = 1
        
        @Volatile
        private var instance: CacheManager? = null
        
        fun getInstance(context: Context): CacheManager {
            // Double-checked locking: the volatile field lets the unlocked read see a finished
            // instance, and the second check stops two threads from each building one. Keeping the
            // application context means a passed Activity is not held.
            return instance ?: synchronized(this) {
                instance ?: CacheManager(context.applicationContext).also { instance = it }
            }
        }
    }
    
    private val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()
    private val memoryCache = ConcurrentHashMap<String, Any>()
    
    init {
        // 检查缓存版本，版本不匹配时清除缓存
        val currentVersion = preferences.getInt(KEY_CACHE_VERSION, 0)
        if (currentVersion != CACHE_VERSION) {
            clearAllCache()
            // The version is written after the clear because clearAllCache removes every key, this
            // one included. A fresh install reads 0 and also takes this branch.
            preferences.edit().putInt(KEY_CACHE_VERSION, CACHE_VERSION).apply()
        }
    }
    
    /**
     * 添加最近播放的音轨
     */
    fun addRecentTrack(track: Playable) {
        // The list is newest first and deduplicated by id, so replaying a track moves it
        // to the front. Tracks beyond 50 are dropped from the oldest end.
        val recentTracks = getRecentTracks().toMutableList()
        // 移除已存在的相同音轨
        recentTracks.removeIf { it.id == track.id }
        // 添加到列表开头
        recentTracks.add(0, track)
        // 限制最大数量
        while (recentTracks.size > MAX_RECENT_TRACKS) {
            // With 50 stored tracks and a new id, the list reaches 51 and the last one is dropped.
            // Replaying a stored id keeps it at 50.
            recentTracks.removeAt(recentTracks.size - 1)
        }
        // 保存到缓存
        val json = gson.toJson(recentTracks)
        preferences.edit().putString(KEY_RECENT_TRACKS, json).apply()
        // Keeping the same list in memory lets the next read skip JSON parsing.
        memoryCache[KEY_RECENT_TRACKS] = recentTracks
    }
    
    /**
     * 获取最近播放的音轨
     */
    fun getRecentTracks(): List<Playable> {
        // 先检查内存缓存
        val cachedTracks = memoryCache[KEY_RECENT_TRACKS] as? List<Playable>
        if (cachedTracks != null && cachedTracks.isNotEmpty() && cachedTracks[0] is Playable) {
            return cachedTracks
        }
        
        // 从磁盘缓存读取
        val json = preferences.getString(KEY_RECENT_TRACKS, null) ?: return emptyList()
        return try {
            val type = object : com.google.gson.reflect.TypeToken<List<Playable>>() {}.type
            val tracks = gson.fromJson<List<Playable>>(json, type)
            // The parsed list is cached, so later reads skip preferences until a clear.
            memoryCache[KEY_RECENT_TRACKS] = tracks
            tracks
        } catch (e: Exception) {
            Logger.e("CacheManager", "Error parsing recent tracks: ${e.message}")
            emptyList()
        }
    }
    
    /**
     * 清除所有缓存
     */
    fun clearAllCache() {
        preferences.edit().clear().apply()
        memoryCache.clear()
    }
    
    /**
     * 清除音频相关缓存
     */
    fun clearAudioCache() {
        preferences.edit()
            .remove(KEY_RECENT_TRACKS)
            .remove(KEY_FAVORITE_TRACKS)
            .apply()
        // The memory entries are removed too; otherwise getRecentTracks would keep returning the
        // cleared list.
        memoryCache.remove(KEY_RECENT_TRACKS)
        memoryCache.remove(KEY_FAVORITE_TRACKS)
    }
}
