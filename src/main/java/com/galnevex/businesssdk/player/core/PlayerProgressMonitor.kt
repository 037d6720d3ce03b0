/*
 * Runs on each progress, track change and completion event that FxPlayerManager receives. It keeps
 * the intro and outro lengths, in seconds, of the current album, read from SkipPlayManager only
 * when the album changes, plus one flag per skip so each happens at most once per track. On
 * completion it asks the optional PlayerTimerManager whether to pause.
 */
package com.galnevex.businesssdk.player.core

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.util.PlayerTimerManager
import com.galnevex.businesssdk.player.util.SkipPlayManager
import com.galnevex.businesssdk.utils.Logger

/**
 * Follows the player's progress for FxPlayerManager: skips an album's intro and outro as set in
 * SkipPlayManager, and ends playback after a track when the sleep timer asks for it.
 */
class PlayerProgressMonitor(private val playerManager: FxPlayerManager) {
    private var timerManager: PlayerTimerManager? = null
    private var albumId: String? = null
    private var skipBeginning = 0
    private var skipEnding = 0
    private var beginningSkipped = false
    private var endingSkipped = false

    fun setTimerManager(timerManager: PlayerTimerManager?) {
        this.timerManager = timerManager
    }

    fun reloadSkipSettings(albumId: String?) {
        if (albumId.isNullOrEmpty()) return
        val skipPlayManager = SkipPlayManager.getInstance(context())
        this.albumId = albumId
        skipBeginning = skipPlayManager.getSkipBeginning(albumId)
        skipEnding = skipPlayManager.getSkipEnding(albumId)
    }

    fun onTrackChanged(playable: Playable?) {
        beginningSkipped = false
        endingSkipped = false
        val newAlbumId = playable?.albumId
        // Settings are zeroed before reloading so that a track without an album id, for which
        // reloadSkipSettings returns early, gets no skipping.
        if (newAlbumId != albumId) {
            skipBeginning = 0
            skipEnding = 0
            albumId = newAlbumId
            reloadSkipSettings(newAlbumId)
        }
    }

    fun onTrackProgress(seconds: Int) {
        // Duration arrives in milliseconds; 300000 ms gives 300 s, and with skipEnding 20 the
        // outro branch fires once progress reaches 280 s.
        val durationSeconds = playerManager.currentPlayDuration / 1000
        val (skipStart, skipEnd) = SkipPlayManager.getInstance(context()).shouldSkip(durationSeconds, skipBeginning, skipEnding)
        // With skipBeginning 15 and progress 3 s, the player seeks to 15000 ms; the else-if means
        // one call never does both skips.
        if (skipStart && !beginningSkipped && seconds < skipBeginning) {
            beginningSkipped = true
            Logger.d(TAG, "skip intro to ${skipBeginning}s")
            playerManager.seekTo(skipBeginning * 1000)
        } else if (skipEnd && !endingSkipped && seconds >= durationSeconds - skipEnding) {
            endingSkipped = true
            Logger.d(TAG, "skip outro at ${seconds}s")
            playerManager.next()
        }
    }

    /** @return true when the sleep timer ended playback with the track just completed */
    fun onTrackCompletion(): Boolean {
        val timer = timerManager ?: return false
        // When the timer lets playback go on, the finished track is counted and false leaves the
        // engine to continue.
        if (!timer.shouldStopAfterCompletion()) {
            timer.onEpisodeCompleted()
            return false
        }
        timer.markTimerAsCompleted("播放完成")
        playerManager.pause()
        return true
    }

    private fun context() = BusinessSDK.context

    companion object {
        private const val TAG = "PlayerProgressMonitor"
    }
}
