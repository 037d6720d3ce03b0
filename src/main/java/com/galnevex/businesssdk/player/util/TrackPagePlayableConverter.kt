/*
 * Converts a page of tracks to playables with the base track converter, set up once with the
 * page's album. A null page or a null or empty track list yields null. Tracks the converter
 * rejects are left out, so the result may be shorter than the page.
 */
package com.galnevex.businesssdk.player.util

import com.galnevex.businesssdk.network.bean.track.TrackPage
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.utils.Converter

class TrackPagePlayableConverter : Converter<TrackPage, List<Playable>> {
    override fun convert(input: TrackPage?): List<Playable>? {
        return if (input == null || input.tracks.isNullOrEmpty()) {
            null
        } else {
            val converter = TrackPlayableConverter().withAlbum(input.album)
            val playableList: MutableList<Playable> = ArrayList(input.tracks.size)
            for (track in input.tracks) {
                // A null result for a track is skipped rather than stopping the loop.
                val playable = converter.convert(track)
                if (playable != null) {
                    playableList.add(playable)
                }
            }
            playableList
        }
    }
}
