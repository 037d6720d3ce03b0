/*
 * Extends the base track conversion: after super.convert builds the playable, its type is set from
 * the track's payType and its url from the playable's id.
 */
package com.galnevex.businesssdk.player.util

import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.track.Track
import com.galnevex.businesssdk.player.entity.Playable

class PayTrackPlayableConverter(isVipUser: Boolean) : TrackPlayableConverter() {
    private val isVipUser: Boolean

    init {
        this.isVipUser = isVipUser
    }

    /**
     * Maps payType 0 to 0, 1 to 4096, 2 to 4098, and any other value to 4097.
     */
    private fun getPlayType(track: Track): Int {
        if (track.payType == 0) {
            return 0
        } else if (track.payType == 1) {
            return 4096
        } else if (track.payType == 2) {
            return 4098
        } else {
            return 4097
        }
    }

    private fun getPlayUrl(track: Track, trackId: String): String {
        return trackId
    }

    override fun convert(input: Track?): Playable? {
        val output: Playable? = super.convert(input)
        // A null track or a null base result yields null before any field is changed.
        if (output == null || input == null) {
            return null
        }
        output.type = getPlayType(input)
        val playUrl = getPlayUrl(input, output.id)
        // An empty id leaves whatever url the base converter set.
        if (playUrl.isNotEmpty()) {
            output.url = playUrl
        }
        return output
    }

    override fun withAlbum(album: Album?): PayTrackPlayableConverter {
        // Overridden so that chained calls keep the PayTrackPlayableConverter type.
        super.withAlbum(album)
        return this
    }
}
