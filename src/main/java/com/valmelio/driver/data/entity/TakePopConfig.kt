/*
 * Immutable entry linking a user type and user to a code-value pair.
 */
package com.valmelio.driver.data.entity

data class TakePopConfig(
    val userTypeCode: String,
    val userTypeDesc: String,
    val userCode: String,
    val code: String,
    val value: String,
    val source: String)
