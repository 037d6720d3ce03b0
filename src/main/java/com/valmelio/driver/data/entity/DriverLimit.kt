/*
 * Immutable pair of integers, a state and a risk level, compared by value.
 */
package com.valmelio.driver.data.entity

data class DriverLimit(
    val state: Int,
    val riskLevel: Int
)
