package com.valmelio.driver.data.entity

/**
 * Amounts are Double rather than BigDecimal, so allow for rounding when comparing or formatting.
 */
data class PremiumInfo(
    val payState: Int,    // 支付状态
    val policyType: Int,  // 投保类别
    val payerType: Int,   // 支付人
    val claimWorth: Double, // 货物价值
    val premium: Double,  // 保费
    val recordNumber: String, // 备案编号
    val premiumService: Double,  // 保险服务费
    val premiumFileUrl: String,  // 保单文件下载地址
)
