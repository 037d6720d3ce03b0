/*
 * Pairs a nullable service phone with a nullable driver risk detail.
 */
package com.valmelio.driver.utils

data class DriverRiskCheck(
    val servicePhone: String?,
    val driverRiskDetail: DriverRiskDetail?
)
