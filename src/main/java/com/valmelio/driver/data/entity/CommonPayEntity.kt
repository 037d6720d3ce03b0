package com.valmelio.driver.data.entity

/**
 * <p>
 * 支付
 * </p>
 */
data class CommonPayEntity(
    val paymentNo: String?,             // 支付单号
    val attach: Map<String, Any>?       // 附加参数
)
