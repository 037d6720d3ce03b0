package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** A subscribed album. */
data class AlbumInfo(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("album_title")
    val albumTitle: String? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = null
)
