package com.valmelio.driver.data.entity

/**
 * 信息费(基础信息费 + 保证金)
 */
data class OrderAmountData(
    val infoFee: Double, // 信息费
    val deposit: Double // 保证金
)
