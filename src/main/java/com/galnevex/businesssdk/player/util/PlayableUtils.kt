/*
 * Turns a page of server tracks into playables. When an album is given, it fills the album fields
 * of every track.
 */
package com.galnevex.businesssdk.player.util

import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.track.Track
import com.galnevex.businesssdk.player.entity.Playable

/** Builds playlists from server tracks. */
object PlayableUtils {
    @JvmStatic
    fun getPlaylistFromTracks(album: Album?, tracks: List<Track>): List<Playable> {
        val converter = TrackPlayableConverter().withAlbum(album)
        // Tracks that the converter maps to null are dropped, so the result can be shorter than
        // tracks.
        return tracks.mapNotNull { converter.convert(it) }
    }
}
