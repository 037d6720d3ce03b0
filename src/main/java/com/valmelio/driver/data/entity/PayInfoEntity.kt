package com.valmelio.driver.data.entity

import java.math.BigDecimal

/**
 * @description :支付款信息
 */
data class PayInfoEntity(
        val cargoSourceNumber: String?,//货源编号
        val payState: Int?,//支付状态
        val performanceBondAmount: BigDecimal?//履约保证金金额
)
