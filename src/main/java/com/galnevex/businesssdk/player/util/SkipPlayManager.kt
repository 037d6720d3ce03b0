/*
 * Stores intro and outro skip lengths, in seconds, for each album id in a private
 * SharedPreferences file, reached through a lazily created singleton. It also decides from a
 * track's duration which of the two skips to apply. Setters clamp both values into 0 to 120 and
 * write them in one edit, and getters fall back to 0 when nothing is stored. shouldSkip is a pure
 * calculation on its arguments, such as values read through getSkipPlayInfo, and reads no stored
 * state.
 */
package com.galnevex.businesssdk.player.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 片头片尾跳过管理器
 * 功能：
 * 1. 按照专辑维度保存片头片尾跳过设置（查询 指定 清除）
 * 2. 提供跳过逻辑判定
 */
class SkipPlayManager private constructor(context: Context) {
    
    companion object {
        private const val PREF_NAME = "skip_play_settings"
        private const val KEY_SKIP_BEGINNING_PREFIX = "skip_beginning_"
        private const val KEY_SKIP_ENDING_PREFIX = "skip_ending_"
        /**
         * Used both as the upper clamp for stored skip lengths and as the duration threshold in
         * shouldSkip, where twice its value starts the long-track case.
         */
        private const val MAX_SKIP_TIME = 120 // 最大跳过时间（秒）
        private const val DEFAULT_SKIP_TIME = 0 // 默认跳过时间（秒）
        
        @Volatile
        private var instance: SkipPlayManager? = null
        
        fun getInstance(context: Context): SkipPlayManager {
            return instance ?: synchronized(this) {
                // Keeps only the application context, and the second null check inside the lock
                // leaves concurrent first calls with a single instance.
                instance ?: SkipPlayManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
    
    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    
    /**
     * 保存专辑的片头片尾跳过设置
     * @param albumId 专辑ID
     * @param skipBeginning 片头跳过时间（秒），范围：0-120
     * @param skipEnding 片尾跳过时间（秒），范围：0-120
     */
    fun setSkipPlay(albumId: String, skipBeginning: Int, skipEnding: Int) {
        // 确保跳过时间在有效范围内
        val beginning = skipBeginning.coerceIn(0, MAX_SKIP_TIME)
        // Example: setSkipPlay("a", -5, 300) stores 0 for the intro and 120 for the outro.
        val ending = skipEnding.coerceIn(0, MAX_SKIP_TIME)

        sharedPreferences.edit()
            .putInt(getSkipBeginningKey(albumId), beginning)
            .putInt(getSkipEndingKey(albumId), ending)
            .apply()
    }
    
    /**
     * 查询专辑的片头跳过时间
     * @param albumId 专辑ID
     * @return 片头跳过时间（秒），如果没有设置则返回默认值 0
     */
    fun getSkipBeginning(albumId: String): Int {
        return sharedPreferences.getInt(getSkipBeginningKey(albumId), DEFAULT_SKIP_TIME)
    }
    
    /**
     * 查询专辑的片尾跳过时间
     * @param albumId 专辑ID
     * @return 片尾跳过时间（秒），如果没有设置则返回默认值 0
     */
    fun getSkipEnding(albumId: String): Int {
        return sharedPreferences.getInt(getSkipEndingKey(albumId), DEFAULT_SKIP_TIME)
    }
    
    /**
     * 获取专辑的片头片尾跳过信息
     * @param albumId 专辑ID
     * @return SkipPlayInfo 对象
     */
    fun getSkipPlayInfo(albumId: String): SkipPlayInfo {
        return SkipPlayInfo(
            albumId = albumId,
            skipBeginning = getSkipBeginning(albumId),
            skipEnding = getSkipEnding(albumId)
        )
    }
    
    /**
     * 清除专辑的片头片尾跳过设置
     * @param albumId 专辑ID
     */
    fun clearSkipPlay(albumId: String) {
        // Removes both keys in one edit, so the album reads back as 0 for both values.
        sharedPreferences.edit()
            .remove(getSkipBeginningKey(albumId))
            .remove(getSkipEndingKey(albumId))
            .apply()
    }
    
    /**
     * 清除所有专辑的片头片尾跳过设置
     */
    fun clearAllSkipPlay() {
        // Clears every key in this preferences file, so all albums read back as 0 for both values.
        sharedPreferences.edit().clear().apply()
    }
    
    /**
     * 根据节目时长和跳过设置，判定是否需要跳过片头片尾
     * @param durationSeconds 节目时长（秒）
     * @param skipBeginning 片头跳过时间（秒）
     * @param skipEnding 片尾跳过时间（秒）
     * @return Pair<Boolean, Boolean> (是否跳过片头, 是否跳过片尾)
     */
    fun shouldSkip(durationSeconds: Int, skipBeginning: Int, skipEnding: Int): Pair<Boolean, Boolean> {
        // 无片头片尾跳过设置或时长无效，直接不跳过
        if (durationSeconds <= 0 || (skipBeginning <= 0 && skipEnding <= 0)) {
            // A zero or negative duration, or no positive skip length, means no skip at all.
            return Pair(false, false)
        }
        
        // 2分钟以内节目，既不需要跳过片头，也不需要跳过片尾
        if (durationSeconds <= MAX_SKIP_TIME) {
            // Example: a 100-second track never skips, even with both lengths set.
            return Pair(false, false)
        }
        
        // 2分钟到4分钟之间的节目：片头跳过时间不超过节目一半时才跳过片头，不跳过片尾
        if (durationSeconds > MAX_SKIP_TIME && durationSeconds < 2 * MAX_SKIP_TIME) {
            // Example: a 200-second track gives a half of 100, so an intro of 90 is skipped and an
            // intro of 110 is not; the outro is never skipped in this range.
            val halfDuration = durationSeconds / 2
            return Pair(skipBeginning > 0 && skipBeginning <= halfDuration, false)
        }
        
        // 4分钟及以上节目，跳过时间有效且设置合理，正常跳过
        val shouldSkipBeginning = skipBeginning > 0
        // The outro applies only if both skips together leave some of the track; example: 300
        // seconds with 60 and 250 sums to 310, so only the intro is skipped.
        val shouldSkipEnding = skipEnding > 0 && (skipBeginning + skipEnding) < durationSeconds
        
        return Pair(shouldSkipBeginning, shouldSkipEnding)
    }
    
    /**
     * Example: album id "7" gives keys "skip_beginning_7" here and "skip_ending_7" below.
     */
    private fun getSkipBeginningKey(albumId: String): String = "$KEY_SKIP_BEGINNING_PREFIX$albumId"
    
    private fun getSkipEndingKey(albumId: String): String = "$KEY_SKIP_ENDING_PREFIX$albumId"
    
    /**
     * 片头片尾跳过信息数据类
     */
    data class SkipPlayInfo(
        val albumId: String,
        val skipBeginning: Int,
        val skipEnding: Int
    )
}
