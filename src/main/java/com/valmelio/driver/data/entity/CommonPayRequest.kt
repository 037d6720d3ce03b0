package com.valmelio.driver.data.entity

import java.math.BigDecimal

/**
 * <p>
 * 支付
 * </p>
 */
data class CommonPayRequest(
    val cargoSourceNumber: String,          // 货源编号
    val payType: Int,                       // 支付方式
    val money: BigDecimal?,                 // 实际支付的金额
    val openId: String? = null,             // 微信公众号支付openId
    val ip: String?= null,                  // 支付宝web支付ip
    val code: String? = null,               // 微信小程序code
    val batchId: String? = null,            // 批次ID
)
