/*
 * Generic envelope that Gson reads the SDK server's answers into, with the payload in data.
 */
package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** Envelope of the SDK server's answers: code 0 means success. */
data class ApiResponse<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("msg")
    val msg: String? = message,
    @SerializedName("ret")
    val ret: Int = 0
) {
    /**
     * Looks at code alone; ret plays no part.
     */
    val isSuccess: Boolean
        get() = code == 0
}
