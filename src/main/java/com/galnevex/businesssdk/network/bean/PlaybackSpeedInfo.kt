package com.galnevex.businesssdk.network.bean

/** Playback speed of an album: its own (useCurrentAlbum) or the global one. */
data class PlaybackSpeedInfo(val albumId: String, val rate: Float, val useCurrentAlbum: Boolean)
