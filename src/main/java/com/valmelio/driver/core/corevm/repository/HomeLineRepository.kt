/*
 * Gathers network calls for subscriptions, notices, user settings, address lookup, banners and
 * advertisements. Each method builds its arguments, calls the matching NetManager.api() endpoint
 * and passes that call to the inherited lanvozoExcute, whose return value becomes the method's
 * result. The class declares no fields, so the methods keep no state between calls and can run in
 * any order. Request maps are built with mutableMapOf or mapOf, which keep their keys in insertion
 * order.
 */
package com.valmelio.driver.core.corevm.repository

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.core.orderline.vm.AvailableLine
import com.valmelio.driver.core.orderline.vm.ToCity
import com.valmelio.driver.data.entity.AdvertisementModel
import com.valmelio.driver.net.NetManager

class HomeLineRepository : JBaseDepository() {

    fun requestSubscribeLines() =
        this.lanvozoExcute(NetManager.api().requestSubscribeLines())

    fun requestSubscribeLinesDetails(subscribeCode: String) =
        this.lanvozoExcute(NetManager.api().requestSubscribeDetails(subscribeCode))

    fun requestAddressDetails(lng: String, lat: String) =
        this.lanvozoExcute(NetManager.api().requestAddressDetails(lng, lat))

    /**
     * Unlike requestSubscribeLinesDetails, which passes the raw string, this method wraps
     * subscribeCode in a single-entry map.
     */
    fun requestRemoveSubscribeLine(subscribeCode: String) =
        this.lanvozoExcute(NetManager.api().requestRemoveSubscribeLine(mutableMapOf("subscribeCode" to subscribeCode)))

    fun initNotice() = this.lanvozoExcute(NetManager.api().initNotice())

    fun remarkNotice() = this.lanvozoExcute(NetManager.api().remarkNotice())

    fun checkPendingNum() = this.lanvozoExcute(NetManager.api().checkPendingNum())

    /**
     * The user type is always "DRIVER" here, while requestSetUserConfig lets the caller change it.
     * The default code matches the setter's default, so a read and a write made with defaults
     * address the same setting.
     */
    fun requestUserConfig(code: String = "DRIVER_NOTIFY_CARGO_PUSH") = this.lanvozoExcute(
        NetManager.api().requestUserConfig(
            mutableMapOf(
                "userTypeCode" to "DRIVER",
                "code" to code
            )
        )
    )

    /**
     * The declared return type makes lanvozoExcute's result for this endpoint be read as an
     * AdvertisementModel.
     */
    fun advertisementRequest(splashScreenCode: String?): AdvertisementModel {
        // Values may be null. A null splashScreenCode stays in the map as an entry with a null
        // value and is not dropped.
        val params = mapOf<String, Any?>(
            "queryType" to arrayOf("1", "2", "3"),
            "platformCode" to "DRIVER_APP",
            "locationCodes" to arrayOf("HOME"),
            "splashScreenCode" to splashScreenCode
        )
        // Generics are erased at runtime, so this cast checks nothing, and a null splashScreenCode
        // still reaches the api as a null value.
        @Suppress("UNCHECKED_CAST")
        return this.lanvozoExcute(NetManager.api().advertisementRequest(params as Map<String, Any>))
    }

    fun requestPrivacyResultConfig() = this.lanvozoExcute(
        NetManager.api().requestPrivacyResultConfig("1035")
    )

    fun requestSetUserConfig(
        value: String,
        userTypeCode: String = "DRIVER",
        code: String = "DRIVER_NOTIFY_CARGO_PUSH"
    ) = this.lanvozoExcute(
        NetManager.api().requestSetUserConfig(
            mutableMapOf(
                "userTypeCode" to userTypeCode,
                "code" to code,
                "value" to value
            )
        )
    )

    fun requestSubscribeSwitch(subscribeCode: String, notifySwitch: String) =
        this.lanvozoExcute(
            NetManager.api().requestSubscribeSwitch(
                mutableMapOf(
                    "subscribeCode" to subscribeCode,
                    "notifySwitch" to notifySwitch
                )
            )
        )

    /**
     * The city lists go in unchanged under keys ending in "Code". submitEditLines and
     * requestAvailableLineList use the same two keys.
     */
    fun submitAddLines(fromCity: List<ToCity>, toCity: List<ToCity>) =
        this.lanvozoExcute(
            NetManager.api().submitAddLines(
                mutableMapOf(
                    "fromCityCode" to fromCity,
                    "toCityCode" to toCity
                )
            )
        )

    fun requestAvailableLineList(fromCity: List<ToCity>, toCity: List<ToCity>) =
        this.lanvozoExcute(
            NetManager.api().requestAvailableLineList(
                mutableMapOf(
                    "fromCityCode" to fromCity,
                    "toCityCode" to toCity
                )
            )
        )

    /**
     * This builds the same map as submitAddLines plus subscribeCode, which picks the existing
     * subscription to change.
     */
    fun submitEditLines(
        fromCity: List<ToCity>,
        toCity: List<ToCity>,
        subscribeCode: String
    ) =
        this.lanvozoExcute(
            NetManager.api().submitEditLines(
                mutableMapOf(
                    "fromCityCode" to fromCity,
                    "toCityCode" to toCity,
                    "subscribeCode" to subscribeCode
                )
            )
        )

    /**
     * The list is sent directly as the argument, not wrapped in a map.
     */
    fun submitBatchLines(params: List<AvailableLine>) =
        this.lanvozoExcute(NetManager.api().submitBatchLines(params))

    fun requestBannerList(locationCode: String) =
        this.lanvozoExcute(NetManager.api().requestBannerList(locationCode))

}
