/*
 * Pairs a freight type code with its amount, which is kept as a String rather than a number.
 */
package com.valmelio.driver.data.entity

data class OfferMoney(
    val freightType: Int,
    val freightMoney: String
)
