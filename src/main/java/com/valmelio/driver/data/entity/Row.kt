package com.valmelio.driver.data.entity

import java.io.Serializable
import java.math.BigDecimal

/**
 * Implements Serializable, so every field type must stay serializable; receivables is an exact
 * BigDecimal while volume and weight stay strings.
 */
data class Row(
    val companyName: String,//物流公司名称
    val goodsName: String,//货物名称
    val orderCreateTime: String,//创建时间
    val orderNumber: String,//运单编号
    val phone: String,//收货人手机号
    val pieces: Int,//件数
    val receivables: BigDecimal,//代收货款
    val receiverCity: String,//到达城市
    val receiverPerson: String,//收货人
    val senderCity: String,//出发城市
    val volume: String,//体积
    val weight: String
) : Serializable
