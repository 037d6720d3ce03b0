/*
 * Pairs a raw and a compressed image URL for one entry in TaggingRecordEntity's imgList.
 */
package com.valmelio.driver.data.entity

data class TaggingRecordImagEntity (
    // 原图URL
    val rawImg: String,
    // 压缩图URL
    val compressImg: String
)
