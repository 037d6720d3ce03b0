/*
 * Maps snake_case JSON keys onto camelCase Int fields, each defaulting to 0 when the key is
 * absent.
 */
package com.valmelio.driver.data.entity

import com.google.gson.annotations.SerializedName

data class JData(
    @SerializedName("data_msgtype")
    val dataMsgType: Int = 0,

    @SerializedName("push_type")
    val pushType: Int = 0,

    @SerializedName("is_vip")
    val isVip: Int = 0
)
