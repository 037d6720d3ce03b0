/*
 * Pairs a nullable list of per-contract signing settings with one business company code.
 */
package com.valmelio.driver.data.entity

data class SignConfig(
    val infoList: List<SignConfigInfo>?,
    val businessCompanyCode: String
)
