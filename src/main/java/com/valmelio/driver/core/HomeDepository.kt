/*
 * Wraps three NetManager API requests: splash content, banner-click tracking and general settings.
 * Each request goes through the inherited lanvozoExcute, and its result is returned as is.
 */
package com.valmelio.driver.core

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.net.NetManager

class HomeDepository : JBaseDepository() {

    /**
     * 获取闪屏内容
     */
    fun requestAdvertisingContent(splashScreenCode: String?) =
        lanvozoExcute(NetManager.api().requestAdvertisingContent(splashScreenCode))

    /**
     * 广告点击埋点
     */
    fun getBannerClick(code: String) =
        lanvozoExcute(NetManager.api().getBannerClick(mutableMapOf("code" to code)))

    fun normalSettingConfig() = lanvozoExcute(NetManager.api().normalSettingConfig())
}
