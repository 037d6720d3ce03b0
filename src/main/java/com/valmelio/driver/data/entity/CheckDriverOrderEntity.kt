package com.valmelio.driver.data.entity

/**
 * 司机订单检查结果
 * @param has 是否有未完结订单
 * @param msg 消息提示
 * @param hasDeparture 是否有未离场订单
 * @param msgDeparture 未离场订单提示
 */
data class CheckDriverOrderEntity(
    val has: Boolean,
    val msg: String,
    val hasDeparture: Boolean,
    val msgDeparture: String
)
