/*
 * Immutable value object of strings only; Gson maps properties by name, so each snake_case
 * property must match its JSON key exactly.
 */
package com.valmelio.driver.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key package is read into packageStr through SerializedName, because package is a
 * reserved Kotlin keyword.
 */
data class OrderPayInfo(
    val nonce_str: String,
    val device_info: String,
    @SerializedName("package")
    val packageStr: String,
    val appid: String,
    val sign: String,
    val trade_type: String,
    val return_msg: String,
    val result_code: String,
    val mch_id: String,
    val prepay_id: String,
    val timestamp: String,

    val body: String,
    val payOrderId: String
)
