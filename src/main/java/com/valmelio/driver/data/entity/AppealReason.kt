/*
 * Pairs a description string with an integer type; neither is nullable.
 */
package com.valmelio.driver.data.entity

data class AppealReason(
    val desc: String,
    val type: Int
)
