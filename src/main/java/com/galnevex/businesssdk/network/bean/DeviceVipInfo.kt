package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** The device's VIP state. */
data class DeviceVipInfo(
    @SerializedName("is_vip")
    val isVip: Boolean = false,
    @SerializedName("vip_expire_time")
    val vipExpireTime: Long = 0,
    @SerializedName("subscribe_activity")
    val subscribeActivity: Boolean = false
)
