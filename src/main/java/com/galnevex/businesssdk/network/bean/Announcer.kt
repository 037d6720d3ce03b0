package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** The voice behind an album. */
data class Announcer(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null
)
