/*
 * Identifies a set of orders by their order numbers together with the driver's phone number.
 */
package com.valmelio.driver.data.entity

data class Signdetail(
    val orderNumberList: List<String>,
    val driverPhone: String
)
