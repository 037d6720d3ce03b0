/*
 * Holds three string extension fields, carried in GlobalData as its ext value.
 */
package com.galnevex.businesssdk.trace.uploader.formatter

internal data class ExtData(
    val brand: String, // 终端品牌
    val isMember: String, // 是否会员
    val userid: String // 用户id
)
