/*
 * Result of binding a privacy number; only bindId may be null.
 */
package com.valmelio.driver.data.entity

data class BindPrivacyPhoneResult(
    val privacyNumber: String,     // 虚拟号码
    val callerNumber: String,
    val logo: String,
    val name: String,
    val bindId: String?
)
