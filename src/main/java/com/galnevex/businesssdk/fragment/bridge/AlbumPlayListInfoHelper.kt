/*
 * Describes the player's loaded playlist as an album playlist, and finds a track's album within
 * that playlist. Both read the player's current playlist on each call, so nothing is cached
 * between calls.
 */
package com.galnevex.businesssdk.fragment.bridge

import com.galnevex.businesssdk.network.bean.PlayListInfo
import com.galnevex.businesssdk.player.core.local.FxPlayerManager

/** Describes the loaded album playlist around a track. */
internal object AlbumPlayListInfoHelper {
    /** Null when no album playlist is loaded. */
    fun buildPlayListInfoForTrack(
        trackId: Long,
        listenPackageId: String,
        albumId: Long,
        playerManager: FxPlayerManager,
        currentListSize: Int
    ): PlayListInfo? {
        // A non-positive album id or an empty list means there is no album playlist to describe.
        if (albumId <= 0L || currentListSize <= 0) return null
        val tracks = playerManager.getPlaylist()
        val page = playerManager.getCurrentPlaylistPage()
        val current = playerManager.getCurrentPlayable()
        // listenPackageId becomes -1 when it is not a number, for example "". totalCount falls
        // back to the given list size, and currentPage falls back to 1, when the player has no
        // page info.
        return PlayListInfo(
            type = 1,
            name = current?.albumTitle ?: "",
            id = albumId,
            trackId = trackId,
            albumId = albumId,
            listenPackageId = listenPackageId.toLongOrNull() ?: -1L,
            totalCount = page?.totalCount ?: currentListSize,
            tracks = tracks,
            contentType = "Album",
            cover = current?.albumImgUrl ?: "",
            description = "",
            currentIndex = playerManager.getCurrentPosition().toLong(),
            currentPage = (page?.startPageIndex ?: 1).toLong()
        )
    }
}

/** The album of a track of the loaded playlist, 0 when it is not in it. */
internal fun resolveAlbumIdByTrackId(trackId: Long): Long {
    // BusinessSDK.context throws until the SDK has been initialised.
    val playerManager = FxPlayerManager.getInstance(com.galnevex.businesssdk.BusinessSDK.context)
    // Matches on the id's string form, so trackId 42 matches a playable whose id is "42". A
    // missing track or a non-numeric albumId gives 0.
    val playable = playerManager.getPlaylist().firstOrNull { it.id == trackId.toString() }
    return playable?.albumId?.toLongOrNull() ?: 0L
}
