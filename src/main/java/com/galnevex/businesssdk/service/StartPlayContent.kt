/*
 * Starts playing an album from a given track and hands the outcome to PlayContentCallback, which
 * applies sort order, speed and an optional seek on success.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.player.util.AlbumPlayerLoader
import com.galnevex.businesssdk.player.util.PlaybackResumeSession
import com.galnevex.businesssdk.utils.Logger

fun AudioServiceImpl.startPlayContent(
    albumId: String,
    trackId: String,
    listenPackageId: String?,
    enableLocalBreakpointResume: Boolean,
    breakSecond: Double
) {
    // Disabled before the load starts; nothing here turns it back on.
    PlaybackResumeSession.setEnabled(false)
    try {
        AlbumPlayerLoader.playAlbumInfo(
            albumId,
            trackId,
            listenPackageId ?: "",
            enableLocalBreakpointResume,
            PlayContentCallback(this, albumId, breakSecond, enableLocalBreakpointResume)
        )
    } catch (e: Exception) {
        // Only exceptions thrown while issuing the request are caught here.
        Logger.e("AudioServiceImpl", "播放请求异常", e)
    }
}
