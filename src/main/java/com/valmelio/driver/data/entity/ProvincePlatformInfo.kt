/*
 * Holds one waybill for the provincial platform location SDK and converts it both ways. Conversion
 * goes to the SDK's ShippingNoteInfo and, through the extension function below, back again. Both
 * directions copy the same thirteen route and vehicle fields. The three credential fields and
 * remark travel in neither direction, so they must be set again after a round trip.
 */
package com.valmelio.driver.data.entity

import com.hdgq.locationlib.entity.ShippingNoteInfo

/**
 * One waybill as the provincial freight platform's location SDK needs it: the platform's
 * credentials (appId, appSecurity, enterpriseSenderCode) and the waybill's route.
 */
class ProvincePlatformInfo {
    /**
     * Credentials default to "" and are kept only on this object, since castToShippingNoteInfo
     * never copies them.
     */
    var appId: String = ""
    var appSecurity: String = ""
    var enterpriseSenderCode: String = ""
    var vehicleNumber: String = ""
    var driverName: String = ""
    var shippingNoteNumber: String = ""
    /**
     * Defaults to "0000", but the reverse conversion turns a null serial into "". A round trip of
     * a note with no serial therefore yields "" rather than "0000".
     */
    var serialNumber: String = "0000"
    var startCountrySubdivisionCode: String = ""
    var endCountrySubdivisionCode: String = ""
    var startLongitude: Double = 0.0
    var startLatitude: Double = 0.0
    var endLongitude: Double = 0.0
    var endLatitude: Double = 0.0
    var startLocationText: String = ""
    var endLocationText: String = ""
    var remark: String = ""
    /**
     * A Long copied unchanged in both directions. It defaults to 0 here.
     */
    var interval: Long = 0

    /**
     * Builds a fresh note on each call and copies the thirteen route and vehicle fields one by
     * one. AppId, appSecurity, enterpriseSenderCode and remark are left out, so a note built here
     * lacks them.
     */
    fun castToShippingNoteInfo(): ShippingNoteInfo {
        val info = ShippingNoteInfo()
        info.shippingNoteNumber = shippingNoteNumber
        info.serialNumber = serialNumber
        info.startCountrySubdivisionCode = startCountrySubdivisionCode
        info.endCountrySubdivisionCode = endCountrySubdivisionCode
        info.startLongitude = startLongitude
        info.startLatitude = startLatitude
        info.endLongitude = endLongitude
        info.endLatitude = endLatitude
        info.startLocationText = startLocationText
        info.endLocationText = endLocationText
        info.vehicleNumber = vehicleNumber
        info.driverName = driverName
        info.interval = interval
        return info
    }
}

/** Back from the SDK's note to the app's waybill (the platform credentials are not in the note). */
fun ShippingNoteInfo.castToProvincePlatformInfo(): ProvincePlatformInfo = ProvincePlatformInfo().also {
    // String fields fall back to "" when the note's value is null, which keeps this class's
    // non-null String properties valid.
    it.shippingNoteNumber = shippingNoteNumber ?: ""
    it.serialNumber = serialNumber ?: ""
    it.startCountrySubdivisionCode = startCountrySubdivisionCode ?: ""
    it.endCountrySubdivisionCode = endCountrySubdivisionCode ?: ""
    // Coordinates and interval are copied as they are, with no fallback, unlike the String fields.
    it.startLongitude = startLongitude
    it.startLatitude = startLatitude
    it.endLongitude = endLongitude
    it.endLatitude = endLatitude
    it.startLocationText = startLocationText ?: ""
    it.endLocationText = endLocationText ?: ""
    it.vehicleNumber = vehicleNumber ?: ""
    it.driverName = driverName ?: ""
    it.interval = interval
}
