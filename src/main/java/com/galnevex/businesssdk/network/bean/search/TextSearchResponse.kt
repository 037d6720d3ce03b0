package com.galnevex.businesssdk.network.bean.search

import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.track.Track
import com.google.gson.annotations.SerializedName

/** Albums and tracks found for a spoken or typed request. */
data class TextSearchResponse(
    @SerializedName("albums")
    val albums: List<Album>? = null,
    @SerializedName("tracks")
    val tracks: List<Track>? = null
)
