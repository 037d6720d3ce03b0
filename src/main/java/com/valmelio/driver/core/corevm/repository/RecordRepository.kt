/*
 * Exposes one-line methods for driver endpoints: articles, source details, app version, location,
 * order hand-over and cancellation, and text to voice. Each method takes a prebuilt map, a
 * RequestBody or plain strings, hands the matching NetManager.api() call to the inherited
 * lanvozoExcute and returns its result. RecordVM holds one instance, so its users share it.
 */
package com.valmelio.driver.core.corevm.repository

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.net.NetManager
import okhttp3.RequestBody

class RecordRepository : JBaseDepository() {
    fun markArticleRead(params: Map<String, Any>) =
        this.lanvozoExcute(NetManager.api().markArticleRead(params))

    /**
     * The caller must build and serialize the RequestBody here, unlike the Map-based methods.
     */
    fun getSourceDetails(params: RequestBody) =
        this.lanvozoExcute(NetManager.api().getSourceDetail(params))

    fun getAppVersion(params: RequestBody) =
        this.lanvozoExcute(NetManager.api().getAppVersion(params))

    fun assignOrderClick(orderId: String) =
        this.lanvozoExcute(NetManager.api().assignOrderClick(orderId))

    fun getUserInfo() = this.lanvozoExcute(NetManager.api().getUserInfo())
    /**
     * Sends code in a single-entry map under the key "code".
     */
    fun getBannerClick(code: String) =
        this.lanvozoExcute(NetManager.api().getBannerClick(mutableMapOf(Pair("code", code))))

    fun sendLocation(params: Map<String, Any>) =
        this.lanvozoExcute(NetManager.api().sendLocation(params))

    /**
     * The annotation matters only to Java callers, who must then catch or declare Exception for
     * this method. Kotlin does not check it.
     */
    @Throws(Exception::class)
    fun getArticleList(params: Map<String, Any>) =
        this.lanvozoExcute(NetManager.api().getArticleList(params))

    /**
     * The three strings are passed by position, so their order must match the api method's
     * parameters.
     */
    fun getServiceParams(source: String, cargoNumber: String, orderNumber: String) =
        this.lanvozoExcute(
            NetManager.api().getServiceParams(
                source,
                cargoNumber,
                orderNumber
            )
        )

    fun sendSourceCheckTimes(params: Map<String, Any>) =
        this.lanvozoExcute(NetManager.api().sendSourceCheckTimes(params))

    fun requestSendLocationAlarm() =
        this.lanvozoExcute(NetManager.api().requestSendLocationAlarm())

    fun getTakeDriverByOrderNumber(number: String) =
        this.lanvozoExcute(NetManager.api().getTakeDriverByOrderNumber(number))

    fun driverAgree(params: Map<String, Any>) =
        this.lanvozoExcute(NetManager.api().driverAgree(params))

    fun driverDisagree(params: Map<String, Any>) =
        this.lanvozoExcute(NetManager.api().driverDisagree(params))

    fun requestPerformanceBondRefundType(orderNumber: String) =
        this.lanvozoExcute(NetManager.api().requestPerformanceBondRefundType(orderNumber))

    fun refuseCancelOrder(orderNumber: String) =
        this.lanvozoExcute(NetManager.api().refuseCancelOrder(orderNumber))

    fun driverCancelOrder(params: Map<String, Any>) =
        this.lanvozoExcute(NetManager.api().driverCancelOrder(params))

    /**
     * Sends text in a single-entry map under the key "text" to the textTOVoice endpoint.
     */
    fun getVoiceData(text: String) =
        this.lanvozoExcute(NetManager.api().textTOVoice(mutableMapOf("text" to text)))
}
