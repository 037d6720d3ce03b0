/*
 * Immutable value object of three strings: order number, error text and mktime.
 */
package com.valmelio.driver.data.entity

data class OrderErrorDetailModel(
    val orderNumber: String,
    val errorText: String,
    val mktime: String
)
