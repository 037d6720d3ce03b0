package com.galnevex.businesssdk.player.util

/** Hears when an album's playlist can't be loaded or holds nothing to play. */
interface AlbumPlayerErrorCallback {
    fun onPlaylistError(albumId: String, message: String, errorCode: Int, throwable: Throwable?)
    fun onPlaylistEmpty(albumId: String, message: String, errorCode: Int)
}
