/*
 * Holds mutable filter settings for a price report query: sort method, departure and arrival
 * addresses, time range, coordinates and comma-separated states.
 */
package com.valmelio.driver.data.entity

/**
 * Every field has a default, so ReportPriceParams() sorts by method 1 and filters states 10 and
 * 16.
 */
data class ReportPriceParams(
    var sortMethod: Int = 1,
    var departureAddress: List<AddressDTO> = arrayListOf(),
    var arrivalAddress: List<AddressDTO> = arrayListOf(),
    var beginTime: String = "",
    var endTime: String = "",
    var latitude: String = "",
    var longitude: String = "",
    //10已支付待发车,13运输中,14运输中,16运输中，待卸货,32在途暂停,36异常暂停,42完成运输,48人工完成
    var state: String = "10,16"
)
