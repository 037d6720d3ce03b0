package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** A card of the home template. */
data class Template(
    @SerializedName("card_id")
    val cardId: Int = 0,
    @SerializedName("style")
    val style: String? = null,
    @SerializedName("title")
    val title: String? = null
)
