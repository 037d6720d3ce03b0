package com.galnevex.businesssdk.network.bean.album

import com.google.gson.annotations.SerializedName

/** One way an album is sold. */
data class BatchPriceTypeInfo(
    @SerializedName("price_type")
    val priceType: Int = 0,
    @SerializedName("price")
    val price: Double = 0.0
)
