package com.valmelio.driver.data.entity

/**
 * notifySwitch is mutable, so changing it alters equals and hashCode results.
 */
data class SubscribeLine(
    // 订阅线路id
    val id: Long,
    // 订阅代码
    val subscribeCode: String,
    // 司机代码
    val driverCode: String,
    // 发货城市
    val fromCity: String,
    // 收货城市
    val toCity: String,
    // 通知开关
    var notifySwitch: Int,
    // 未读消息总数
    val unreadNotifyCount: Int
)
