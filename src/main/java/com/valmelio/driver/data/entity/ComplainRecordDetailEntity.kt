/*
 * Carries the full detail of one complaint: its codes, reason, description, attached file URLs,
 * review state with its description, and optional feedback.
 */
package com.valmelio.driver.data.entity

/**
 * Only feedback and feedbackRemark are nullable; every other field must always hold a value.
 */
data class ComplainRecordDetailEntity(
    val stateCopywritingList:List<StateCopywritingDTO>,
    val complainCode:String,
    val orderNumber:String,
    val createTime: String,
    val complainReason:String,
    val complainReasonDesc:String,
    val complainDetail:String,
    val fileUrlList:List<String>,
    val reviewState:String,
    val reviewStateDesc:String,
    val satisfyDesc:String,
    val feedback:Int?,
    val feedbackRemark:String?
)
