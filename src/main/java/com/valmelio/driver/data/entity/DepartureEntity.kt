/*
 * Holds departure details for an order: deadline and addresses, lateness and snapshot flags,
 * suggested and earliest departure times, plate and OCR options.
 */
package com.valmelio.driver.data.entity

/**
 * needOcr, notAllowed and neePopInfoFeeNotice are nullable Booleans, so null stays distinct from
 * false.
 */
data class DepartureEntity(
    val orderDepartureBeforeTime: String,
    val orderDepartureAddress: String,
    val currentAddress: String,
    val isDepartureAddress: Boolean,
    val isLate: Boolean,
    val isMustSnapshot: Boolean,
    val receiveTime: String,
    val needLoadingPic: String,
    val recommendDepartureTime: String,//建议离开时间
    val earliestDepartureTime: String,//最早离时间
    val allowAlbum: String?,
    val notAllowed: Boolean?,
    val carNumber: String?,
    val peopleCarCargoValue: String,
    val needOcr: Boolean?, //    是否需要ocr识别车牌
    val neePopInfoFeeNotice: Boolean?,  //  是否需要弹出信息费提示
)
