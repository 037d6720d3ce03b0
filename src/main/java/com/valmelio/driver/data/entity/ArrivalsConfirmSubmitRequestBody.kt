/*
 * Immutable request body for confirming an arrival, carrying coordinates, order number, photos,
 * address and times; callers may omit unload weight, volume and receipt images, which default to
 * null or empty, but must pass arrivalsTime even if null.
 */
package com.valmelio.driver.data.entity

data class ArrivalsConfirmSubmitRequestBody(
    val lng: Double,
    val lat: Double,
    val orderNumber: String,
    val imgList: List<UploadBean>,
    val remark: String,
    val arrivalsTime: String?,
    val currentAddress: String,
    val locationTime: String,
    //卸点实际卸货毛重
    val unloadWeight: Double? = null,
    //卸点实际卸货体积
    val unloadVolume: Double? = null,

    //卸点车牌号（字符串数组：车头牌+车尾牌）
    val ocrCarNumber: List<String>,
    //磅单照片（urlList地址数组）
    val receiptImgList: List<String> = emptyList()
)
