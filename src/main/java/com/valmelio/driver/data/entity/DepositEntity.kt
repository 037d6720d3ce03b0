/*
 * Holds an order's deposit: its amount as text, the cargo source number and an integer state.
 */
package com.valmelio.driver.data.entity

data class DepositEntity(
    val orderNumber: String,
    val depositAmount: String,
    val cargoSourceNumber: String,
    val depositState: Int
)
