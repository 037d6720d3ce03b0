package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** The home template: its cards. */
data class TemplateResult(
    @SerializedName("cards")
    val cards: List<Template>? = null
)
