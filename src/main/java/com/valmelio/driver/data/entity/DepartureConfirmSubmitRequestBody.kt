/*
 * Holds one departure confirmation: coordinates, address and location time, order number, uploaded
 * images, remark and OCR-read plate strings.
 */
package com.valmelio.driver.data.entity

data class DepartureConfirmSubmitRequestBody(
    val lng: Double,
    val lat: Double,
    val departureTime:String?,
    val orderNumber:String,
    val imgList:List<UploadBean>,
    val remark:String,
    val currentAddress:String,
    val locationTime:String,
    val ocrCarNumber:List<String>
)
