/*
 * One blacklist entry: name, ID card, phone, car number and reason.
 */
package com.valmelio.driver.data.entity

data class BlackListItem(
    val carNumber: String,
    val idCard: String,
    val name: String,
    val phone: String,
    val reason: String
)
