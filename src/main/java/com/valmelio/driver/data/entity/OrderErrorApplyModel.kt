/*
 * Immutable value object with generated equals and copy, holding file strings and integer type
 * codes.
 */
package com.valmelio.driver.data.entity

data class OrderErrorApplyModel(
    val orderNumber: String,
    val state: Int,
    val type: String,
    val remark: String,
    val result: String,
    val fileArr: List<String>,
    val appealType: List<Int>
)
