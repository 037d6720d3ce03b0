/*
 * Gates every locally started playback on one volatile flag that starts out as allowed.
 * setAllowNativePlayback and syncFromSdkConfig write the flag. Callers check it through
 * rejectPlaybackOperation before starting playback. A blocked attempt is reported to
 * playback-error listeners through the SDK audio service, at most once per 500 ms. Turning the
 * flag off through setAllowNativePlayback also pauses the player and notifies listeners once.
 */
package com.galnevex.businesssdk.player.util

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.utils.Logger

/**
 * 通用总闸：本端播放入口可在发起前被拦截。
 */
object NativePlaybackGate {
    private const val TAG = "NativePlaybackGate"
    /**
     * Window, in milliseconds, during which repeated rejections still return true but are not
     * logged or reported again.
     */
    private const val REJECT_DEBOUNCE_MS = 500L

    /** 默认放行；syncFromSdkConfig 会写入配置值。 */
    @Volatile
    private var allowNativePlayback: Boolean = true

    @Volatile
    private var lastRejectTime: Long = 0L

    @JvmStatic
    fun isNativePlaybackAllowed(): Boolean = allowNativePlayback

    @JvmStatic
    fun setAllowNativePlayback(allowed: Boolean) {
        // Pause and notification run only on a change from allowed to blocked; calling with false
        // again, or with true, does neither.
        val previous = allowNativePlayback
        if (!allowed && previous) {
            pauseIfPlaying()
        }
        // Written after the pause request and before the dispatch, so listeners reading
        // isNativePlaybackAllowed during the dispatch already see false.
        allowNativePlayback = allowed
        if (!allowed && previous) {
            dispatchNativePlaybackDisabledToListeners()
        }
        Logger.d(TAG, "setAllowNativePlayback allowed=$allowed (was=$previous)")
    }

    @JvmStatic
    fun shouldBlockNativePlayback(): Boolean = !allowNativePlayback

    private fun pauseIfPlaying() {
        try {
            // Failures are only logged, so setAllowNativePlayback still updates the flag when the
            // player cannot be reached.
            FxPlayerManager.getInstance(BusinessSDK.context).pause()
            Logger.d(TAG, "playback disabled by gate: pause requested")
        } catch (e: Exception) {
            Logger.w(TAG, "pauseIfPlaying: ${e.message}")
        }
    }

    /**
     * 通过 AudioService 向播放错误监听者分发“原生播放被禁用”的错误。
     */
    private fun dispatchNativePlaybackDisabledToListeners() {
        // SDK 未初始化时不分发
        if (!BusinessSDK.isInitialized) return
        try {
            val audioService = BusinessSDK.instance.audioService
            // A failure to read the current playable falls back to null, so the error is still
            // dispatched.
            val safePlayable: Playable? = try {
                audioService.getCurrentPlayable()
            } catch (_: Exception) {
                null
            }
            audioService.dispatchPlaybackErrorToListeners(
                interruptMessage(),
                interruptErrorCode(),
                safePlayable
            )
        } catch (e: Exception) {
            Logger.w(TAG, "dispatchNativePlaybackDisabledToListeners: ${e.message}")
        }
    }

    /**
     * @return true 表示已拦截（本端不应发起播放）
     */
    @JvmStatic
    fun rejectPlaybackOperation(source: String): Boolean {
        if (!shouldBlockNativePlayback()) return false
        val now = System.currentTimeMillis()
        // Example: with the last report at 1000 ms, a call at 1300 ms (300 ms later) only returns
        // true, while one at 1600 ms reports again and moves the mark to 1600.
        if (now - lastRejectTime > REJECT_DEBOUNCE_MS) {
            Logger.w(TAG, "$source blocked by native playback gate")
            dispatchNativePlaybackDisabledToListeners()
            lastRejectTime = now
        }
        // Returns true whenever playback is blocked, whether or not this call was reported.
        return true
    }

    /**
     * 按 SDK 配置同步；仅当配置为 false 时禁止原生播放。
     */
    @JvmStatic
    fun syncFromSdkConfig(configAllowNativePlayback: Boolean?) {
        // null and true both allow and only an explicit false blocks; unlike
        // setAllowNativePlayback, this neither pauses the player nor notifies listeners.
        allowNativePlayback = configAllowNativePlayback != false
        Logger.d(
            TAG,
            "syncFromSdkConfig allowNativePlayback=${allowNativePlayback}"
        )
    }

    @JvmStatic
    fun interruptMessage(): String = "当前不允许原生播放"

    /**
     * Sent together with interruptMessage on every dispatch of the disabled-playback error.
     */
    @JvmStatic
    fun interruptErrorCode(): Int = 2600
}
