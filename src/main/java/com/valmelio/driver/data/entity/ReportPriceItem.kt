package com.valmelio.driver.data.entity

import com.valmelio.driver.utils.getTimes

/**
 * Times is only filled in when calcCountDownTime is called.
 */
data class ReportPriceItem (
    val offerId: String,//货源报价ID
    val cargoSourceNumber: String,//货源编号
    val departureCityName: String,//出发地名--市
    val departureDistrictName: String,//出发地名--区
    val arrivalCityName: String,//目的地名--市
    val arrivalDistrictName: String,//目的地名--区
    val distance: String,////里程 直线距离
    val distanceMe: String,////里程 距我的距离
    val departureTime: String,//出发时间
    val arrivalTime: String,
    val cancelTime: String,//货主取消时间

    val shipperHeadImg: String,//货主头像
    val shipperType: Int,//货主类型
    var state: Int,//报价状态

    val needReceipt: Int,
    val shipperMobile: String,//货主手机号
    val latitude: String,
    val longitude: String,
    val bingoTime: String,
    val priceShipper: Double,//货主
    val priceDriver: Double,
    val cargo: Cargo?,
    var times: Long?,
    val vehicleType: List<String>,//车型
    val vehicleLength: List<String>,//车长
    val driverOfferDetailModels: List<OfferDetail>
) {
    /**
     * 状态为 10 或 16 且 bingoTime 非空时，根据 bingoTime 计算倒计时 times
     */
    fun calcCountDownTime () {
        // Only states 10 and 16 get a countdown. For any other state, times keeps whatever it held
        // before, which may be null.
        if (state == 10 || state == 16) {
            // An empty bingoTime skips getTimes and leaves times unchanged, so a stale countdown
            // can survive.
            if (bingoTime.isNotEmpty())  {
                // 负值按 0 处理
                times = getTimes(bingoTime).let { if (it < 0L) 0L else it }
            }
        }
    }
}
