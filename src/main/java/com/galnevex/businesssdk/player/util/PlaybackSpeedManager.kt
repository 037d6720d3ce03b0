/*
 * Stores a playback speed and a use-current-album flag for each album id in a private
 * SharedPreferences file, reached through a lazily created singleton. Each album has two keys,
 * each made of a prefix plus the id. Setters write both keys in one edit, and getters read them
 * with defaults. An album that was never set therefore reads as speed 1.0 with the flag false.
 */
package com.galnevex.businesssdk.player.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 倍速管理器
 * 用于保存和管理每个专辑的播放倍速设置
 */
class PlaybackSpeedManager private constructor(context: Context) {
    
    companion object {
        private const val PREF_NAME = "playback_speed_settings"
        private const val KEY_PREFIX = "speed_"
        private const val KEY_USE_CURRENT_ALBUM_PREFIX = "use_current_"
        private const val DEFAULT_SPEED = 1.0f
        
        @Volatile
        private var instance: PlaybackSpeedManager? = null
        
        fun getInstance(context: Context): PlaybackSpeedManager {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from each building an instance.
            return instance ?: synchronized(this) {
                // Keeps only the application context, so the singleton does not hold on to the
                // caller's context.
                instance ?: PlaybackSpeedManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
    
    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    
    /**
     * 保存专辑的播放倍速
     * @param albumId 专辑ID
     * @param rate 播放倍速
     * @param useCurrentAlbum 是否使用当前专辑设置
     */
    fun setPlaybackSpeed(albumId: String, rate: Float, useCurrentAlbum: Boolean) {
        // apply writes to disk asynchronously, but the getters see the new values at once; the
        // rate is stored as given, with no range check.
        sharedPreferences.edit()
            .putFloat(getSpeedKey(albumId), rate)
            .putBoolean(getUseCurrentAlbumKey(albumId), useCurrentAlbum)
            .apply()
    }
    
    /**
     * 获取专辑的播放倍速
     * @param albumId 专辑ID
     * @return 播放倍速，如果没有设置则返回默认值 1.0
     */
    fun getPlaybackSpeed(albumId: String): Float {
        return sharedPreferences.getFloat(getSpeedKey(albumId), DEFAULT_SPEED)
    }
    
    /**
     * 获取是否使用当前专辑设置
     * @param albumId 专辑ID
     * @return 是否使用当前专辑设置
     */
    fun getUseCurrentAlbum(albumId: String): Boolean {
        return sharedPreferences.getBoolean(getUseCurrentAlbumKey(albumId), false)
    }
    
    /**
     * 获取专辑的倍速信息
     * @param albumId 专辑ID
     * @return PlaybackSpeedInfo 对象
     */
    fun getPlaybackSpeedInfo(albumId: String): PlaybackSpeedInfo {
        return PlaybackSpeedInfo(
            albumId = albumId,
            rate = getPlaybackSpeed(albumId),
            useCurrentAlbum = getUseCurrentAlbum(albumId)
        )
    }
    
    /**
     * 清除专辑的倍速设置
     * @param albumId 专辑ID
     */
    fun clearPlaybackSpeed(albumId: String) {
        // Removes both keys in one edit, so the album reads back as 1.0 and false.
        sharedPreferences.edit()
            .remove(getSpeedKey(albumId))
            .remove(getUseCurrentAlbumKey(albumId))
            .apply()
    }
    
    /**
     * 清除所有倍速设置
     */
    fun clearAllPlaybackSpeeds() {
        // Clears every key in this preferences file, so all albums revert to the defaults.
        sharedPreferences.edit().clear().apply()
    }
    
    /**
     * Example: album id "42" gives key "speed_42" here and "use_current_42" below.
     */
    private fun getSpeedKey(albumId: String): String = "$KEY_PREFIX$albumId"
    
    private fun getUseCurrentAlbumKey(albumId: String): String = "$KEY_USE_CURRENT_ALBUM_PREFIX$albumId"
    
    /**
     * 播放倍速信息数据类
     */
    data class PlaybackSpeedInfo(
        val albumId: String,
        val rate: Float,
        val useCurrentAlbum: Boolean
    )
}
