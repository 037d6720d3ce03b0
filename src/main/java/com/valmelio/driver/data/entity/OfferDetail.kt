/*
 * Holds one immutable quote line: a freight type code, its display name and its amount as a
 * Double.
 */
package com.valmelio.driver.data.entity

data class OfferDetail (  //报价明细
    val freightType: Int,
    val freightName: String,
    val freightMoney: Double
)
