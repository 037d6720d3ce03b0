package com.galnevex.businesssdk.player.playrecord

import com.google.gson.annotations.SerializedName

/** One play record as uploaded: duration is the seconds listened, playedSecs the position reached. */
data class BatchRecord(
    @SerializedName("track_id")
    val trackId: Long,
    @SerializedName("album_id")
    val albumId: Long,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("played_secs")
    val playedSecs: Long,
    @SerializedName("started_at")
    val startedAt: Long
)
