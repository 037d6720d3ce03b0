package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** Where and with what to pay for an album. */
data class PayParam(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("params")
    val params: Map<String, String>? = null
)
