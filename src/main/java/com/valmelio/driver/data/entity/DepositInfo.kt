/*
 * Holds a deposit amount and its maximum time, both kept as strings.
 */
package com.valmelio.driver.data.entity

data class DepositInfo(
    val depositAmount: String,
    val depositMaxTime: String,
)
