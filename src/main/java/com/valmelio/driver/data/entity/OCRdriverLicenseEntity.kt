/*
 * Holds driver licence fields from OCR; only driveLicensePic is non-null, while every other
 * property may stay null.
 */
package com.valmelio.driver.data.entity

data class OCRdriverLicenseEntity(
        var driveLicensePic:String,
        var driveLicenseFirstGetDate:String?,
        var allowCarModel:String?,
        var driveLicenseValidDateBegin:String?,
        var driverLicenseCode:String?,
        var driveLicenseValidDateEnd:String?,
        var driveLicenseRealName:String?
)
