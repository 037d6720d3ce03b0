package com.valmelio.driver.data.entity

/**
 * 中信开户申请状态
 * @param accountApplyStatus 账户开户申请状态
 * @param cardApplyStatus 银行卡申请状态
 * @param phone 手机号
 * @param errorMsg 错误信息（如有）
 */
data class CiticAccountStatus(
    val accountApplyStatus: Int,
    val cardApplyStatus: Int,
    val phone: String?,
    val errorMsg: String?
)
