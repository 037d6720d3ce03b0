/*
 * Gson model for one group of listen entries; count comes from its own JSON key and is not derived
 * from the listens list.
 */
package com.galnevex.businesssdk.network.bean.listen

import com.google.gson.annotations.SerializedName

data class ListenGroup(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("biz_type")
    val bizType: String? = null,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("listens")
    val listens: List<ListenItem>? = null
)
