/*
 * Immutable address record with numeric type and attribute values, province, city and district
 * names with codes, concatName and concatPhone, and distance and coordinates as strings.
 */
package com.valmelio.driver.data.entity

data class Address constructor(
    val addressType: Int,
    val addressAttribute: Int,
    val province: String,
    val provinceCode: String,
    val city: String,
    val cityCode: String,
    val district: String,
    val districtCode: String,
    val address: String,
    val sortNo: String,
    val addressDetail: String,
    val concatName: String,
    val concatPhone: String,
    val distance: String,
    val longitude: String,
    val latitude: String
)
