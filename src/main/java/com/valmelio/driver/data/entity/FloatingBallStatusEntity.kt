/*
 * Holds a Gson-parsed record of an operation type, order number and source number; each field is
 * nullable and defaults to null.
 */
package com.valmelio.driver.data.entity

import com.google.gson.annotations.SerializedName

data class FloatingBallStatusEntity(
    /**
     * 操作类型
     */
    @SerializedName("operationType")
    val operationType: Int? = null,
    /**
     * 订单号
     */
    @SerializedName("orderNumber")
    val orderNumber: String? = null,
    /**
     * 源单号
     */
    @SerializedName("sourceNo")
    val sourceNo: String? = null
)
