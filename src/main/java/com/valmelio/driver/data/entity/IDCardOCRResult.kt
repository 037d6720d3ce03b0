/*
 * Pairs an ID card number with a real name, both required non-null strings.
 */
package com.valmelio.driver.data.entity

data class IDCardOCRResult(
    val idCardNum: String,
    val realName: String
)
