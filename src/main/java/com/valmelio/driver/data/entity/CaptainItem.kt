/*
 * Carries a driver code, name, both phone numbers, logo and car number, length and type as
 * strings.
 */
package com.valmelio.driver.data.entity

data class CaptainItem(
    val driverCode: String,
    val realName: String,
    val phone: String,
    val safePhone: String,
    val logo: String,
    val carNumber: String,
    val carLength: String,
    val carType: String
)
