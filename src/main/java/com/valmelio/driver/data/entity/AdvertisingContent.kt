/*
 * Holds one advertising entry read by Gson from JSON, with each property tied to a fixed JSON key
 * by @SerializedName.
 */
package com.valmelio.driver.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only timing and appPage are nullable, and the JSON key names stay the same even if a Kotlin
 * property is renamed.
 */
data class AdvertisingContent(
    @SerializedName("splashScreenCode")
    val splashScreenCode: String,// 广告ID
    @SerializedName("title")
    val title: String,// 标题
    @SerializedName("link")
    val link: String,// 广告链接
    @SerializedName("thumbnail")
    val thumbnail: String,// 广告缩略图
    @SerializedName("originalDrawing")
    val originalDrawing: String,// 广告原图
    @SerializedName("openType")
    val openType: Int,
    @SerializedName("timing")
    val timing: Int?,// 广告展示时间
    @SerializedName("appPage")
    val appPage: String?
)
