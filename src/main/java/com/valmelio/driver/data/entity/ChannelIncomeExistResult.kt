package com.valmelio.driver.data.entity

/**
 * 通道开户信息查询结果（单条通道）
 * @param payChannel   通道标识
 * @param exists       是否已开户，true=有账号，false=无账号
 */
data class ChannelIncomeExistResult(
    val payChannel: String,
    val exists: Boolean  // 是否已开户，true=有账号，false=无账号
)
