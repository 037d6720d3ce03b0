/*
 * Immutable record of a driver's code, name, phone and logo strings.
 */
package com.valmelio.driver.data.entity

data class TakeDriverModel(
    val takeDriverCode: String,
    val takeDriverName: String,
    val takeDriverPhone: String,
    val takeDriverLogo: String
)
