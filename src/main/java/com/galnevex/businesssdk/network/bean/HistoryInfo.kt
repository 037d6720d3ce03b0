package com.galnevex.businesssdk.network.bean

import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.track.Track
import com.google.gson.annotations.SerializedName

/** A listening-history entry: the album, the last track and where it stopped (seconds). */
data class HistoryInfo(
    @SerializedName("album")
    val album: Album? = null,
    @SerializedName("track")
    val track: Track? = null,
    @SerializedName("break_second")
    val breakSecond: Double = 0.0,
    @SerializedName("played_at")
    val playedAt: Long = 0
)
