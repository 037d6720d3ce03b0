/*
 * Describes one contract type's signing rule and popup message; returnUrl is the only field that
 * can be changed after construction.
 */
package com.valmelio.driver.data.entity

data class SignConfigInfo(
    val needSign: Boolean,
    val contractType: Int,
    val popMsg: String,
    var returnUrl: String?
)
