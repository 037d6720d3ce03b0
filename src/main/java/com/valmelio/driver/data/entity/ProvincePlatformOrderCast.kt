@file:JvmName("ProvincePlatformOrderCast")

package com.valmelio.driver.data.entity

/** An order of the driver's order list as a waybill to report. */
@JvmName("castOrderToProvincePlatformInfo")
fun castToProvincePlatformInfo(order: OrderDetailEntity): ProvincePlatformInfo = ProvincePlatformInfo().also {
    it.shippingNoteNumber = order.number ?: ""
    it.vehicleNumber = order.carNumber ?: ""
    it.driverName = order.driverName ?: ""
    it.remark = order.remark ?: ""
}
