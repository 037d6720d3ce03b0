/*
 * Immutable flags isNeed and isControl with string identifiers such as driverCode and
 * faceAntiSpoofingNo.
 */
package com.valmelio.driver.data.entity

data class FaceAntiTakeOrder(
    val isNeed: Boolean,
    val isControl: Boolean,
    val faceAntiSpoofingNo: String,
    val miniAppUserName: String,
    val driverCode: String,
    val businessCompanyCode: String
)
