package com.galnevex.businesssdk.network.bean

/** A payment to hand to the host: url and params, a callback name and the item ids. */
data class PayRequest(
    val url: String?,
    val params: Map<String, String>?,
    val callbackName: String,
    val albumId: String,
    val itemId: String
)
