package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** Envelope of the business (template, sku, subscribe) calls. */
data class BaseRequestInfo<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String? = null
) {
    val isSuccess: Boolean
        get() = code == 0
}
