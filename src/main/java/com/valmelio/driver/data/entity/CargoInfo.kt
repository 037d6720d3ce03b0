package com.valmelio.driver.data.entity

/**
 * Unlike Cargo, weight and volume are Doubles, and count is added. The detail page also reads the
 * cargo name and the unit codes (dictionary codes) of weight, volume and length.
 */
data class CargoInfo(
    val name: String,
    val packageType: String,
    val count: Int,
    val weight: Double,
    val volume: Double,
    val cargoName: String? = null,
    val weightUnit: String? = null,
    val volumeUnit: String? = null,
    val length: Double? = null,
    val lengthUnit: String? = null
)
