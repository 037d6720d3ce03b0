package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** Whether the device qualifies for a partner benefit. */
data class EcoBenefitData(
    @SerializedName("qualified")
    val qualified: Boolean = false,
    @SerializedName("status")
    val status: Int = 0
)
