/*
 * One freight charge: a numeric type code, its text form and the money amount.
 */
package com.valmelio.driver.data.entity

data class FreightDetail(
    val freightType: Int,
    val freightTypeStr: String,
    val freightMoney: Double
)
