/*
 * Immutable driver profile: name, phone, ID code, image strings and bank code.
 */
package com.valmelio.driver.data.entity

data class DriverAllInfo(
    val realname: String,
    val phone: String,
    val idCode: String,
    val portrait: String,
    val idPicMain: String,
    val idPicOther: String,
    val bankCode: String
)
