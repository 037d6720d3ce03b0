/*
 * Turns a page of tracks into playables with the paid-track converter, built once with the page's
 * album and the VIP flag and reused for every track; a null page or a null or empty track list
 * gives null rather than an empty list.
 */
package com.galnevex.businesssdk.player.util

import com.galnevex.businesssdk.network.bean.track.TrackPage
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.utils.Converter

class PayTrackPagePlayableConverter(isVipUser: Boolean) : Converter<TrackPage, List<Playable>> {
    private val isVipUser = isVipUser
    override fun convert(input: TrackPage?): List<Playable>? {
        return if (input == null || input.tracks.isNullOrEmpty()) {
            null
        } else {
            val converter1: PayTrackPlayableConverter =
                PayTrackPlayableConverter(isVipUser).withAlbum(input.album)
            val playableList: MutableList<Playable> = ArrayList(input.tracks.size)
            for (track in input.tracks) {
                // Tracks the converter returns null for are dropped, so the list can be shorter
                // than the page.
                val playable = converter1.convert(track)
                if (playable != null) {
                    playableList.add(playable)
                }
            }
            playableList
        }
    }
}
