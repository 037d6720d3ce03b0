package com.valmelio.driver.data.entity

/**
 * Every field is non-null, and equality compares all seven, including code.
 */
data class SourceRecipientInfo(
    // 联系人姓名
    val contactName: String,
    // 联系人号码
    val contactPhone: String,
    // 承运人名称
    val carrierName: String,
    // 类型
    val recipientType: Int,
    // 鉴权类型
    val authType: Int,
    // 头像URL
    val logo: String,
    // 收货码
    val code: String
)
