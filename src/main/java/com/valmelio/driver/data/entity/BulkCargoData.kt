/*
 * Describes bulk cargo by name, with weight and volume kept as strings.
 */
package com.valmelio.driver.data.entity

data class BulkCargoData(
    val cargoName: String,
    val weight: String,
    val volume: String,
)
