package com.galnevex.businesssdk.player.util

import android.content.Context
import android.content.SharedPreferences
import com.galnevex.businesssdk.player.entity.PlaybackMode

/**
 * 专辑排序管理器
 * 使用SharedPreferences存储专辑的排序状态
 * 
 * 排序状态说明：
 * - true（升序）：正向播放，顺序播放 (PlaybackMode.NORMAL)
 * - false（降序）：反向播放，逆序播放 (PlaybackMode.REVERSE)
 */
class AlbumSortManager private constructor(context: Context) {
    
    companion object {
        private const val PREF_NAME = "album_sort_settings"
        private const val KEY_PREFIX = "album_sort_"
        
        @Volatile
        private var instance: AlbumSortManager? = null
        
        fun getInstance(context: Context): AlbumSortManager {
            return instance ?: synchronized(this) {
                instance ?: AlbumSortManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
    
    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * One key per album, e.g. albumId "123" gives "album_sort_123". The prefix lets
     * clearAllAlbumSort find these keys among others.
     */
    private fun getKey(albumId: String): String {
        return KEY_PREFIX + albumId
    }
    
    /**
     * 获取专辑的排序状态
     * @param albumId 专辑ID
     * @return true表示升序（默认），false表示降序
     */
    fun getAlbumSort(albumId: String): Boolean {
        // An album with no stored value, including one that was cleared, reads as ascending.
        val key = getKey(albumId)
        // 首次播放时设为true（升序）
        return sharedPreferences.getBoolean(key, true)
    }
    
    /**
     * 设置专辑的排序状态
     * @param albumId 专辑ID
     * @param isAsc true表示升序，false表示降序
     */
    fun setAlbumSort(albumId: String, isAsc: Boolean) {
        val key = getKey(albumId)
        // apply() writes to disk asynchronously. The new value is visible to getAlbumSort right
        // away.
        sharedPreferences.edit().putBoolean(key, isAsc).apply()
    }
    
    /**
     * 清除专辑的排序设置（恢复默认）
     * @param albumId 专辑ID
     */
    fun clearAlbumSort(albumId: String) {
        val key = getKey(albumId)
        sharedPreferences.edit().remove(key).apply()
    }
    
    /**
     * 清除所有专辑的排序设置
     */
    fun clearAllAlbumSort() {
        // Keys without the prefix in the same file are left untouched. The snapshot from all is
        // only read, and removals go through the editor.
        val editor = sharedPreferences.edit()
        val keys = sharedPreferences.all.keys
        for (key in keys) {
            if (key.startsWith(KEY_PREFIX)) {
                editor.remove(key)
            }
        }
        editor.apply()
    }
    
    /**
     * 将PlaybackMode转换为isAsc boolean值
     * @param mode 播放模式
     * @return true表示升序/正向播放，false表示降序/反向播放
     * 
     * 映射规则：
     * - NORMAL: true (正向播放)
     * - REVERSE: false (反向播放)
     * - SINGLE_REPEAT: true (默认正向)
     * - LIST_COMPLETE: true (默认正向)
     * - SHUFFLE: true (默认正向)
     */
    fun convertFromPlaybackMode(mode: PlaybackMode): Boolean {
        // Only REVERSE maps to false. So converting SHUFFLE, SINGLE_REPEAT or LIST_COMPLETE and
        // back yields NORMAL, not the original mode.
        return when (mode) {
            PlaybackMode.NORMAL -> true   // 正向播放
            PlaybackMode.REVERSE -> false  // 反向播放
            PlaybackMode.SINGLE_REPEAT -> true  // 单曲循环默认正向
            PlaybackMode.LIST_COMPLETE -> true  // 不循环默认正向
            PlaybackMode.SHUFFLE -> true  // 随机播放默认正向
        }
    }

    /**
     * 将isAsc boolean值转换为PlaybackMode
     * @param isAsc true表示升序/正向播放，false表示降序/反向播放
     * @return 对应的播放模式
     * 
     * 映射规则：
     * - true (正向播放) -> NORMAL
     * - false (反向播放) -> REVERSE
     */
    fun convertToPlaybackMode(isAsc: Boolean): PlaybackMode {
        return if (isAsc) {
            PlaybackMode.NORMAL  // 正向播放
        } else {
            PlaybackMode.REVERSE  // 反向播放
        }
    }
}
