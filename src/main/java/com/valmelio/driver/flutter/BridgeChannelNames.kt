package com.valmelio.driver.flutter

/**
 * MethodChannelName
 */
object BridgeChannelNames {
    /**
     * 通用名称
     */
    const val COMMON = "comm.SingleMethodChannel"

    /**
     * 司机侧Flutter页面 MethodChannel 名称
     */
    const val DRIVER = "com.valmelio.driver.flutter"
}
