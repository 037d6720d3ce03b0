/*
 * Pairs an order number with its hours value, both kept as non-null strings.
 */
package com.valmelio.driver.data.entity

data class OrderResult(
        val hours: String,
        val orderNumber: String
)
