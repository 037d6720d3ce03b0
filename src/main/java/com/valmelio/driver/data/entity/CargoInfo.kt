package com.valmelio.driver.data.entity

/**
 * Unlike Cargo, weight and volume are Doubles, and count is added.
 */
data class CargoInfo(
    val name: String,
    val packageType: String,
    val count: Int,
    val weight: Double,
    val volume: Double
)
