/*
 * Holds seven non-null String fields covering account status, identity-card data and its two
 * paths, and a message.
 */
package com.valmelio.driver.data.entity

data class XSAccountInfo(
    val accountStatus: String,
    val idCard: String,
    val idCardBackPath: String,
    val idCardFrontPath: String,
    val msg: String,
    val partName: String,
    val status: String
)
