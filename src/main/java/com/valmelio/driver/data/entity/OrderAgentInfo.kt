package com.valmelio.driver.data.entity

/**
 * 中介信息
 */
data class OrderAgentInfo(
    val agentCode: String, // 编码
    val agentPhone: String, // 手机号
    val agentName: String // 姓名
)
