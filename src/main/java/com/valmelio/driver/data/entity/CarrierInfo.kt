package com.valmelio.driver.data.entity

/**
 * 承运商信息
 */
data class CarrierInfo(
    val name: String,
    val carrierCode: String,
    val adminName: String,
    val adminPhone: String,
    val authType: Int,
    val state: Int
)
