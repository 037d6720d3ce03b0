/*
 * One sleep timer per process, built around the first FxPlayerManager passed in. Settings come in
 * through updateTimerState. A time style is counted down by tick, which is posted on the main
 * looper once a second. When the count reaches zero, tick pauses the player and calls the pause
 * callback. Episode counts only fall when onEpisodeCompleted is called, and
 * shouldStopAfterCompletion reports whether the ending track is the last one. Closing or expiry
 * always goes through markTimerAsCompleted, which resets every field.
 */
package com.galnevex.businesssdk.player.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.PlayerSleepStyle
import com.galnevex.businesssdk.utils.Logger

/**
 * Sleep timer. A time style counts seconds down and pauses the player at zero (or, with
 * playStopEpisodes, at the end of the track then playing); an episode style stops after that many
 * tracks have ended.
 */
class PlayerTimerManager private constructor(private val playerManager: FxPlayerManager) {
    /**
     * The state fields are plain vars with no locking, and tick reads and writes them on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var sleepStyle: PlayerSleepStyle = PlayerSleepStyle.NONE
    private var remainingSeconds = 0
    private var remainingEpisodes = 0
    private var playStopEpisodes = false
    private var open = false
    private var onPauseCallback: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            // A tick still queued after the timer closed or switched to an episode style does
            // nothing and is not reposted.
            if (!open || !PlayerSleepStyle.isTimeStyle(sleepStyle)) return
            // With 2 seconds left, one tick leaves 1 and reposts; the next tick leaves 0 and ends
            // the countdown. When playStopEpisodes is set, reaching zero only stops posting, and
            // shouldStopAfterCompletion ends playback with the track.
            if (remainingSeconds > 0) remainingSeconds--
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000L)
            } else if (!playStopEpisodes) {
                Logger.d(TAG, "定时结束，暂停播放")
                markTimerAsCompleted("定时结束")
                playerManager.pause()
                onPauseCallback?.invoke()
            }
        }
    }

    fun setOnPauseCallback(callback: () -> Unit) {
        onPauseCallback = callback
    }

    fun updateTimerState(
        sleepStyle: PlayerSleepStyle? = null,
        second: Int? = null,
        episodes: Int? = null,
        playStopEpisodes: Boolean? = null,
        isOpen: Boolean? = null
    ) {
        // The pending tick is removed first, so an update never leaves two ticks running, which
        // would count two seconds each second.
        handler.removeCallbacks(tick)
        sleepStyle?.let { this.sleepStyle = it }
        playStopEpisodes?.let { this.playStopEpisodes = it }
        isOpen?.let { open = it }
        // Null arguments keep the current values. Note that && binds tighter than ||: a closed
        // timer, or style NONE with neither seconds nor episodes given, resets everything.
        if (!open || this.sleepStyle == PlayerSleepStyle.NONE && second == null && episodes == null) {
            markTimerAsCompleted("关闭定时")
            return
        }
        when {
            // With the timer open, updateTimerState(second = 600) and no style sets CUSTOM_MINS
            // with 600 seconds. A CUSTOM_MINS update without a second argument keeps the previous
            // count.
            this.sleepStyle == PlayerSleepStyle.CUSTOM_MINS || (sleepStyle == null && second != null) -> {
                this.sleepStyle = PlayerSleepStyle.CUSTOM_MINS
                remainingSeconds = second ?: remainingSeconds
            }
            // Preset styles take their minutes times 60, so 30 minutes gives 1800 seconds.
            PlayerSleepStyle.isTimeStyle(this.sleepStyle) -> remainingSeconds = PlayerSleepStyle.getMinutes(this.sleepStyle) * 60
            // An explicit episodes argument overrides the style's own count.
            PlayerSleepStyle.isEpisodeStyle(this.sleepStyle) -> remainingEpisodes = episodes ?: PlayerSleepStyle.getEpisodes(this.sleepStyle)
            // Episodes given with style NONE are stored anyway, and shouldStopAfterCompletion
            // treats that pair as an episode timer.
            episodes != null -> remainingEpisodes = episodes
        }
        // No tick is posted at zero seconds, so a time style with nothing left waits without
        // counting.
        if (PlayerSleepStyle.isTimeStyle(this.sleepStyle) && remainingSeconds > 0) {
            handler.postDelayed(tick, 1000L)
        }
        Logger.d(TAG, "定时设置: style=${this.sleepStyle}, seconds=$remainingSeconds, episodes=$remainingEpisodes")
    }

    fun getTimerState(): TimerState = TimerState(sleepStyle, remainingSeconds, remainingEpisodes, playStopEpisodes, open)

    /** True when playback is to end with the track now completing. */
    fun shouldStopAfterCompletion(): Boolean {
        if (!open) return false
        return when {
            // This is true at 1 remaining, so the ending track is expected not to have been
            // counted yet. With 2 left, it turns true only after one onEpisodeCompleted call.
            PlayerSleepStyle.isEpisodeStyle(sleepStyle) || (sleepStyle == PlayerSleepStyle.NONE && remainingEpisodes > 0) -> remainingEpisodes <= 1
            // A time style stops at the end of a track only when playStopEpisodes is set and tick
            // has already reached zero.
            PlayerSleepStyle.isTimeStyle(sleepStyle) -> playStopEpisodes && remainingSeconds <= 0
            else -> false
        }
    }

    /** Counts an ended track against an episode timer. */
    fun onEpisodeCompleted() {
        // The count never goes below zero and does not change while the timer is closed.
        if (open && remainingEpisodes > 0) remainingEpisodes--
    }

    fun markTimerAsCompleted(reason: String) {
        Logger.d(TAG, "定时器结束: $reason")
        // This leaves the timer closed, with style NONE, zero counts and no pending tick. Both
        // tick and updateTimerState end the timer through here.
        handler.removeCallbacks(tick)
        open = false
        sleepStyle = PlayerSleepStyle.NONE
        remainingSeconds = 0
        remainingEpisodes = 0
        playStopEpisodes = false
    }

    /** A track the user picks by hand does not count as an episode played to the end. */
    fun handleUserManualOperation() {
        // This only logs; remainingEpisodes is left unchanged.
        Logger.d(TAG, "用户手动操作, 剩余集数=$remainingEpisodes")
    }

    /** The owner is going away: its pause callback is dropped, the timer itself keeps running. */
    fun release() {
        // A pending tick still runs and still pauses the player; only the callback after the pause
        // is skipped.
        onPauseCallback = null
    }

    companion object {
        private const val TAG = "PlayerTimerManager"

        @Volatile
        private var instance: PlayerTimerManager? = null

        @JvmStatic
        fun getInstance(context: Context, playerManager: FxPlayerManager): PlayerTimerManager {
            // Double-checked locking on a volatile field. context is unused, and later calls get
            // the first instance even if they pass a different playerManager.
            return instance ?: synchronized(this) {
                instance ?: PlayerTimerManager(playerManager).also { instance = it }
            }
        }
    }
}
