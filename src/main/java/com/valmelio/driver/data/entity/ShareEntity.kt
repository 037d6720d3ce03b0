/*
 * Carries the data for sharing a route: origin, destination, departure date, vehicle details,
 * text, icon and H5 page link.
 */
package com.valmelio.driver.data.entity

/**
 * Departure month and day are separate strings; all nine fields are required and non-null.
 */
data class ShareEntity(
        /// 发货地
        val fromCityAbbr: String,
        /// 目的地
        val toCityAbbr: String,
        /// 出发月份
        val departureMonth: String,
        /// 出发日
        val departureDay: String,
        /// 车型
        val carType: String,
        // 内容
        val content: String,
        // 车长
        val carLength: String,
        val iconPath: String,
        val h5PageUrl: String
)
