/*
 * Holds a performance bond record whose fields may all be null; amount and deadline are strings,
 * unlike the BigDecimal amount in PayInfoEntity.
 */
package com.valmelio.driver.data.entity

data class PerformanceBond(
        val performanceBondAmount: String?,//履约保证金
        val payState: Int?,//缴纳状态
        val payStateDesc: String?,//缴纳状态描述
        val deadTime: String?,//截止时间
        val type: Int?
)
