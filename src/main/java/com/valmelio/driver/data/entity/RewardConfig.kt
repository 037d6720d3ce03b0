package com.valmelio.driver.data.entity

/**
 * Every field is nullable, so callers must handle an absent flag or amount; amounts arrive as
 * strings.
 */
data class RewardConfig(
//十单挑战任务状态 true / false
    val firstTaskIsValid: Boolean?,
    //十单挑战任务完成状态 true / false
    val firstTaskIsFinish: Boolean?,
    //十单挑战任务金额
    val firstTaskMinAmount: String?,
    //运输中挑战任务状态 true / false
    val orderProcessingTaskIsValid: Boolean?,
    //运输中挑战任务完成状态 true / false
    val orderProcessingTaskIsFinish: Boolean?,
    //运输中挑战任务金额
    val orderProcessingTaskMinAmount: String?
)
