/*
 * Wraps the marketing network calls: each method builds a request, sends it through
 * NetManager.api() and returns the result of lanvozoExcute. Three methods send a small JSON object
 * built from a LinkedHashMap. MarketingVM is expected to call these off the main thread.
 */
package com.valmelio.driver.core.marketing

import com.blankj.utilcode.util.GsonUtils
import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.MarketingEntity
import com.valmelio.driver.net.NetManager

import okhttp3.MediaType
import okhttp3.RequestBody

class MarketingRepository : JBaseDepository() {

    /**
     * Records that an ad was shown; the returned string is what the dialog later reads as the show
     * code.
     */
    fun requestSubmitReplenishInfo(code: String): String {
        // A LinkedHashMap keeps keys in insertion order in the serialized JSON.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["adCode"] = code
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map))
        val api = NetManager.api()
        return "" + lanvozoExcute(api.requestShowMark(requestBody))
    }

    /**
     * Links a close or click behavior to an earlier show through showCode, which may be empty.
     */
    fun requestBehaviorMark(adCode: String, showCode: String, behaviorCode: String): String {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["behaviorCode"] = behaviorCode
        map["showCode"] = showCode
        map["adCode"] = adCode
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map))
        val api = NetManager.api()
        return "" + lanvozoExcute(api.requestBehaviorMark(requestBody))
    }

    /**
     * Fetches the ads to display for a platform, passing the code straight to the API call.
     */
    fun requestMarketingAdShow(platformCode: String): List<MarketingEntity> {
        return lanvozoExcute(NetManager.api().requestMarketingAdShow(platformCode))
    }

    /**
     * Unlike the other requests, this one sends the ad code under the key "code".
     */
    fun requestCurrencyClick(adCode: String): String {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["code"] = adCode
        val requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map))
        val api = NetManager.api()
        return lanvozoExcute(api.requestCurrencyClick(requestBody))
    }
}
