/*
 * Holds a from-city and a to-city, each with code, level and name strings.
 */
package com.valmelio.driver.core.orderline.vm

data class AvailableLine(
    val fromCityCode: String,
    val toCityCode: String,
    val fromCityLevel: String,
    val toCityLevel: String,
    val fromCityName: String,
    val toCityName:String,
)
