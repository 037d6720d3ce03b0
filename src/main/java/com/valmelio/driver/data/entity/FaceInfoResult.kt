/*
 * Carries a flat set of mutable string values plus one success flag, with no logic of its own.
 */
package com.valmelio.driver.data.entity

/**
 * Every property has a default, so it can be built with no arguments and its fields set
 * afterwards.
 */
data class FaceInfoResult(
    var secret: String = "",
    var orderNo: String = "",
    var webankAppId: String = "",
    var driverLicense: String = "",
    var shipperLicense: String = "",
    var nonce: String = "",
    var userId: String = "",
    var sign: String = "",
    var faceId: String = "",
    var version: String = "",
    var oriCode: String = "",
    var optimalDomain: String = "",
    var success: Boolean = false,
    var bizSeqNo: String = "",
    var transactionTime: String = "",
    var name: String = "",
    var idNo: String = "",
)
