/*
 * Gson model holding a splash screen entry, a banner list and an ad list, each declared nullable.
 */
package com.valmelio.driver.data.entity

import com.google.gson.annotations.SerializedName

data class AdvertisementModel(
    @SerializedName("splashScreen")
    val splashScreen: AdvertisingContent?,
    @SerializedName("bannerList")
    val bannerList: List<BannerListEntity>?,
    @SerializedName("adList")
    val adList: List<MarketingEntity>?
)
