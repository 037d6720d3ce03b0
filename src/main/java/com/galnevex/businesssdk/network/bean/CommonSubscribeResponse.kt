package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** A page of subscribed albums. */
data class CommonSubscribeResponse(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("albums")
    val albums: List<AlbumInfo>? = null
)
