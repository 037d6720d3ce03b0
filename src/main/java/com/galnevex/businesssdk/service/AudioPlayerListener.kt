/*
 * Playback events of the AudioService for the host. Every method has an empty body, so a subclass
 * overrides only the events it needs. Because the class itself is abstract, it must be subclassed.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.player.entity.Playable

/** Playback events of the AudioService for the host; override the ones needed. */
abstract class AudioPlayerListener {
    open fun onPlaybackStarted(playable: Playable?) {}
    open fun onPlaybackPaused(playable: Playable?) {}
    open fun onPlaybackStopped() {}
    open fun onPlaybackCompleted() {}
    open fun onPlaybackError(errorMessage: String, errorCode: Int, track: Playable?) {}
    open fun onPlaybackChanged(direction: String, playable: Playable?) {}
    open fun onPlaybackStateUpdated(playable: Playable?) {}
    /**
     * percent is a Double here, whereas the buffering percent below is an Int.
     */
    open fun onPlaybackProgressUpdate(position: Long, duration: Long, percent: Double) {}
    open fun onBufferingUpdate(percent: Int) {}
    open fun onPlaybackSpeedChanged(speed: Float) {}
    open fun onPlaylistCompleted() {}
    open fun onPlaylistSet(albumId: String) {}
}
