/*
 * Plain value holder of three strings, of which only userId is nullable.
 */
package com.valmelio.driver.data.entity

data class AgentInfo(
    val userId: String?,
    val realName: String,
    val mobile: String
)
