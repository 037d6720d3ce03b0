package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** The SDK account's tokens; expires_in is the expiry time in ms. */
data class TokenInfo(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("device_id")
    var deviceId: String? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("scope")
    var scope: String? = null,
    @SerializedName("expires_in")
    var expires_in: Long = 0,
    @SerializedName("cookie")
    var cookie: String? = null
)
