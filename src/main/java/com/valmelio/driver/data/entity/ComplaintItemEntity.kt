/*
 * Holds one summary row of a complaint list, with review state as an Int.
 */
package com.valmelio.driver.data.entity

/**
 * Every field is declared non-null.
 */
data class ComplaintItemEntity(
    val id:String,
    val complainCode: String,
    val complainReason: String,
    val complainReasonDesc: String,
    val complainDetail: String,
    val reviewState:Int,
    val reviewStateDesc: String,
    val createTime:String
)
