/*
 * Immutable record of a tagging submission: order number, snapshot details, location with
 * longitude and latitude, uploaded images and remark.
 */
package com.valmelio.driver.data.entity

data class TaggingSubmit(
    val platform: Int,
    val orderNumber: String,
    val snapshotText: String,
    val snapshotCode: String,
    val location: String,
    val locationLng: Double,
    val locationLat: Double,
    val imgList: List<UploadBean>,
    val snapshotType: Int,
    val remark: String)
