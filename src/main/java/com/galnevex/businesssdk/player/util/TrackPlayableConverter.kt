package com.galnevex.businesssdk.player.util

import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.track.Track
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.utils.Converter

/** Turns a server track into a playable; the album set by [withAlbum] fills the album fields. */
open class TrackPlayableConverter : Converter<Track, Playable> {
    private var album: Album? = null

    open fun withAlbum(album: Album?): TrackPlayableConverter {
        this.album = album
        return this
    }

    override fun convert(input: Track?): Playable? {
        if (input == null) return null
        val playable = Playable()
        playable.id = input.dataId.toString()
        playable.title = input.trackTitle
        // The play URL is resolved by the play interceptor from the track id.
        playable.url = input.dataId.toString()
        val albumId = album?.albumId ?: input.albumId
        playable.albumId = albumId.toString()
        playable.albumTitle = album?.title
        playable.imgUrl = input.validCover
        playable.albumImgUrl = album?.validCover ?: input.validCover
        playable.artist = album?.announcer?.nickname
        playable.duration = input.duration
        playable.size = input.validPlaySize.toInt()
        return playable
    }
}
