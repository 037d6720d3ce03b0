package com.valmelio.driver.core.provinceplatform

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.net.NetManager

/**
 * Each method passes its arguments unchanged to the matching NetManager.api() call and returns
 * whatever lanvozoExcute gives back for it.
 */
class ProvincePlatformDepository: JBaseDepository() {

    // 获取省平台列表
    fun requestProvinceSendInfoByDriver(driverCode: String, appType: Int) =
        lanvozoExcute(NetManager.api().requestProvinceSendInfoByDriver(driverCode, appType))

    // 获取省平台信息
    fun requestProvinceSendInfoByOrder(orderNumber: String, appType: Int) =
        lanvozoExcute(NetManager.api().requestProvinceSendInfoByOrder(orderNumber, appType))

    //同步sdk上传给省平台状态
    fun requestSendSDKLocationState(params: List<Map<String, Any>>) =
        lanvozoExcute(NetManager.api().requestSendSDKLocationState(params))
}
