package com.valmelio.driver.data.entity

/**
 * @desc 灵活用工信息
 */
data class FlexibleAgentInfo(
    val flexibleAgentCode: String?,
    val flexibleAgentName: String?,
    val flexibleAgentPhone: String?,
    val flexibleAgentLogo: String?,
)
