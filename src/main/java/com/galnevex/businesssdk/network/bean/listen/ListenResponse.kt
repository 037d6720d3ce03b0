/*
 * Wraps the response's data object, mapping each string key to a ListenGroup.
 */
package com.galnevex.businesssdk.network.bean.listen

import com.google.gson.annotations.SerializedName

data class ListenResponse(
    @SerializedName("data")
    val data: Map<String, ListenGroup>? = null
)
