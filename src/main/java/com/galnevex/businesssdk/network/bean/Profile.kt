package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** The SDK account's profile. */
data class Profile(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("is_vip")
    val isVip: Boolean = false,
    @SerializedName("vip_expired_at")
    val vipExpiredAt: Long = 0
)
