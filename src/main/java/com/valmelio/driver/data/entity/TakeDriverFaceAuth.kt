/*
 * Immutable record of a driver's face-authentication details; driverNotFaceAuthList is nullable,
 * so readers must null-check it before iterating.
 */
package com.valmelio.driver.data.entity

data class TakeDriverFaceAuth(val driverCode: String,
                              val businessCompanyCode: String,
                              val faceAntiSpoofingNo: String,
                              val miniAppUserName: String,
                              val state: Int,
                              val driverNotFaceAuthList: List<SimpleDriverInfo>?)
