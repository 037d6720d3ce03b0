package com.galnevex.businesssdk.player.playrecord

import com.google.gson.annotations.SerializedName

/** Where listening to an album stopped, for the account's history. */
data class PlayHistoryData(
    @SerializedName("album_id")
    val albumId: Long,
    @SerializedName("track_id")
    val trackId: Long,
    @SerializedName("break_second")
    val breakSecond: Long,
    @SerializedName("played_at")
    val playedAt: Long
)
