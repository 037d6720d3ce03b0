/*
 * Holds a subscription code with its origin and destination city lists; FromCity and ToCity have
 * identical fields but are separate nested types.
 */
package com.valmelio.driver.core.orderline.vm

data class SubscribeLineDetails(
    val fromCityList: List<FromCity>,
    val subscribeCode: String,
    val toCityList: List<ToCity>
){
    data class FromCity(
        val cityCode: String,
        val cityLevel: Int,
        val cityName: String,
        val fullPathId: String
    )

    data class ToCity(
        val cityCode: String,
        val cityLevel: Int,
        val cityName: String,
        val fullPathId: String
    )
}
