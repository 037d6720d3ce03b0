/*
 * Holds five integer codes for a refund application, any of which may be null.
 */
package com.valmelio.driver.data.entity

data class OrderRefundApply(
        val createUserType: Int?,
        val applyFreightType: Int?,//退运费类型
        val applyState: Int?,//申请状态
        val isCancelOrder: Int?,//是否取消订单
        val applyType: Int?//申请类型
)
