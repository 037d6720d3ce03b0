/*
 * Pairs a province code with its name, both non-null strings.
 */
package com.valmelio.driver.core.orderline.vm

data class AddressDetail(
    val provinceCode: String,
    val provinceName: String,
)
