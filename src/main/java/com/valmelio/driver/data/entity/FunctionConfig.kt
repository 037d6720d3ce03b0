/*
 * An immutable record tying a config code and string value to a user, user type and source.
 */
package com.valmelio.driver.data.entity

data class FunctionConfig(
    val code: String,
    val source: Int,
    val userCode: String,
    val userTypeCode: String,
    val userTypeDesc: String,
    val value: String
)
