/*
 * Holds one opening-stage query result: a reassignable stage, its text, a nullable completeness
 * count, the bound card and error text.
 */
package com.valmelio.driver.data.entity

data class StepInfo(
    /* 本次查询的开户阶段*/
    var openStage: String,
    /* 结果描述*/
    val openStageStr: String,
    /*填写信息完整度*/
    val commitNumber: Int?,
    /*绑定的银行卡*/
    val enterpriseWalletBindCard: BankCardInfo,
    /*不通过原因描述*/
    val errorMessage: String

)
