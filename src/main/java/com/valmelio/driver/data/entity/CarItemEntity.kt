/*
 * Holds one car's details as an immutable, Serializable value, so it can be passed through Java
 * serialization; most numeric status fields sit beside a matching display string.
 */
package com.valmelio.driver.data.entity

import java.io.Serializable

/**
 * Only drivingLicenseVehicleType is nullable; every other field must be non-null when constructed.
 */
data class CarItemEntity(
    val carCode: String,
    val carNumber: String,
    val carState: Int,
    val carStateStr: String,
    val auditFailReason:String,
    val color: Int,
    val colorStr: String,
    val carType: String,
    val carLength: String,
    val carLoad: String,
    val drivingLicenseValidExpiredStatus: Int,
    val drivingLicenseValidExpiredStatusStr:String,
    val transportValidExpiredStatus: Int,
    val transportValidExpiredStatusStr:String,
    val warnInfo: String,
    val drivingLicenseVehicleType:String?
    ) : Serializable
