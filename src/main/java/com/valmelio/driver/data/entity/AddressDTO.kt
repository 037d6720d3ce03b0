package com.valmelio.driver.data.entity

/**
 * @Description addressDTO
 */
data class AddressDTO constructor(
    val code: String,
    val level: Int
)
