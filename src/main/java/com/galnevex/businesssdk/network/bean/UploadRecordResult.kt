package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** Answer of a play-record upload. */
data class UploadRecordResult(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null
)
