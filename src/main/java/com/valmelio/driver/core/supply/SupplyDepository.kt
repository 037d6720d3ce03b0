/*
 * Wraps the driver-side cargo-supply endpoints: source details, quoting and cancelling prices,
 * taking and assigning orders, distances, favourites, carrier and contract data, signing
 * agreements, and user and pop-up settings. Most methods pass their arguments straight to the
 * matching endpoint. A few build a parameter map themselves first, and the order-verification call
 * drops null values, turning {a=1, b=null} into {a=1} before sending. The class holds no fields,
 * so calls do not depend on each other's order.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.SignConfig
import com.valmelio.driver.data.entity.SignConfigInfo
import com.valmelio.driver.data.entity.SignStrConfig
import com.valmelio.driver.data.entity.TakePopConfig
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.net.NetManager

/**
 * Each call builds its request through NetManager.api() and runs it with lanvozoExcute. Methods
 * without a declared return type return whatever lanvozoExcute returns. The four config methods
 * below cast that result to a concrete entity.
 */
class SupplyDepository : JBaseDepository() {
    /**
     * 货源详情
     */
    fun getSourceDetail(
        number: String,
        priceId: String,
        businessType: String
    ) = lanvozoExcute(NetManager.api().getSourceDetail(number, priceId, businessType))


    /**
     * 取消报价
     */
    fun requestCancelPrice(
        number: String
    ) = lanvozoExcute(NetManager.api().requestCancelPrice(number))

    /**
     * 提交报价
     */
    fun reportSourcePrice(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().reportSourcePrice(params))

    /**
     * 已报价距离，预计提货时长
     */
    fun requestSourceDistanceDetail(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().requestSourceDistanceDetail(params))


    /**
     * 抢单同城单
     */
    fun acceptOrderNow(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().acceptOrderNow(params))


    /**
     * 获取预估运费
     */
    fun getOrderAmount(cargoSourceNumber: String) =
        lanvozoExcute(NetManager.api().getOrderAmount(cargoSourceNumber))


    /**
     * 指派接单
     */
    fun acceptOrderAssign(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().acceptOrderAssign(params))

    /**
     * 已报价列表
     */
    fun getReportPriceList(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().getReportPriceList(params))

    /**
     * 已取消报价列表
     */
    fun getCancelReportPriceList(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().getCancelReportPriceList(params))

    /**
     * 获取已报价司机列表
     */
    fun getTakeDriver(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().getTakeDriver(params))

    /**
     * 获取已报价司机列表
     */
    fun getTakeDriverBySourceNumber(number: String) =
        lanvozoExcute(NetManager.api().getTakeDriverBySourceNumber(number))

    //获取用户配置
    fun requestUserConfig(code: String = "DRIVER_NOTIFY_CARGO_PUSH"): UserConfig {
        // With no argument the code defaults to DRIVER_NOTIFY_CARGO_PUSH, so a bare call asks for
        // the driver's cargo-push setting. Passing another code queries a different setting under
        // the same DRIVER user type. The map holds only these two keys.
        val map = mutableMapOf<String, String>()
        map.put("userTypeCode", "DRIVER")
        map.put("code", code)
        // The unchecked cast throws ClassCastException if lanvozoExcute yields anything other than
        // a UserConfig.
        return lanvozoExcute(NetManager.api().requestUserConfig(map)) as UserConfig
    }

    //获取托弹框配置
    fun requestGetPopConfig(code: String, userCode: String): TakePopConfig {
        // userTypeCode is "SHIPPER" here, unlike "DRIVER" in requestUserConfig. The pop-up config
        // is looked up under the shipper type, keyed by userCode. The cast throws
        // ClassCastException if lanvozoExcute returns anything other than a TakePopConfig.
        val map = mutableMapOf<String, String>()
        map.put("userTypeCode", "SHIPPER")
        map.put("code", code)
        // Among the map-building methods, only this request adds a userCode key, alongside the
        // shipper type and the code.
        map.put("userCode", userCode)
        return lanvozoExcute(NetManager.api().requestTakePopConfig(map)) as TakePopConfig
    }

    //是否需要签署协议
    fun requestNeedSigned(orderNumber: String, cargoSourceNumber: String): SignConfig {
        // Both numbers go into the map exactly as given, with no check for empty values, so blank
        // strings reach the endpoint unchanged.
        val map = mutableMapOf<String, String>()
        map.put("orderNumber", orderNumber)
        map.put("cargoSourceNumber", cargoSourceNumber)
        // The unchecked cast throws ClassCastException if lanvozoExcute yields anything other than
        // a SignConfig.
        return lanvozoExcute(NetManager.api().requestNeedSigned(map)) as SignConfig
    }

    //获取签署协议
    fun requestGetSignedUrl(contractInfos: List<SignConfigInfo>, businessCompanyCode: String): SignStrConfig {
        // The value type is Any so the list of SignConfigInfo objects can sit in the same map as
        // the company code string.
        val map = mutableMapOf<String, Any>()
        map.put("contractInfos", contractInfos)
        map.put("businessCompanyCode", businessCompanyCode)
        // How the contractInfos list is encoded is up to requestGetSignedUrl; this method only
        // places the list under its key.
        return lanvozoExcute(NetManager.api().requestGetSignedUrl(map)) as SignStrConfig
    }

    //    获取多个预约单距离
    fun getDistanceBatch(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().getDistanceBatch(params))

    /**
     * 获取收藏货源列表
     */
    fun getCollectSupplyList(params: Map<String, Any>) =
        lanvozoExcute(NetManager.api().getCollectSupplyList(params))

    /**
     * 获取智能调度部份接单列表
     */
    fun getBulkList(params: Map<String, Any>) = lanvozoExcute(NetManager.api().getBulkList(params))


    /**
     * 获取当前货源已报价重量和报价记录
     */
    fun getDriverPriceDetail(number: String, priceId: String) =
        lanvozoExcute(NetManager.api().getDriverPriceDetail(number, priceId))


    /**
     * 获取托运人对当前货源报价
     */
    fun getShipperPriceDetail(number: String) =
        lanvozoExcute(NetManager.api().getShipperPriceDetail(number))


    /**
     * 获取承运商信息
     */
    @Throws(Exception::class)
    fun getCarrierInfo(number: String) =
        lanvozoExcute(NetManager.api().getCarrierInfo(number))

    /**
     * 合同单预览
     */
    fun contractUnPreview(
        unionNo: String,
        contractCode: String,
        takerUid: String
    ) = lanvozoExcute(NetManager.api().contractUnPreview(unionNo, contractCode, takerUid))

    /**
     * 接单校验服务
     */
    fun takeOrdersVerification(params: Map<String, Any?>) =
        lanvozoExcute(NetManager.api().takeOrdersVerification(params.filterValues { it != null } as Map<String, Any>))

    /**
     * Sends just the cargo source number, with no map or null filtering, unlike the verification
     * call above it. The result is returned uncast.
     */
    fun judgingOrderAcceptance(cargoSourceNumber: String) =
        lanvozoExcute(NetManager.api().judgingOrderAcceptance(cargoSourceNumber))

    /**
     * 空车入口文案
     */
    fun getEmptyCarPrompt() = lanvozoExcute(NetManager.api().refuseGetEmptyCarPrompt())

    /**
     * 是否有未读货源预约通知
     */
    fun getSourceRecordUnread() = lanvozoExcute(NetManager.api().getSourceRecordUnread())


    /**
     * Like the empty-car prompt and unread-notice calls, this one passes no parameters of its own.
     * Its result goes back uncast, as whatever lanvozoExcute returns.
     */
    fun getRewardConfig() = lanvozoExcute(NetManager.api().getRewardConfig())
}
