/*
 * Gives order screens one method per order endpoint: departure and arrival confirmation, bulk
 * pound info, appeals, complaints, cancellation, signing, user config and insurance checks.
 * Arguments either go straight into the API call or are first packed into a map with fixed keys.
 * Results come back typed to the declared return. Several methods cast the result with as, which
 * throws when the value is null or of another type. The class holds no fields, so each call stands
 * alone.
 */
package com.valmelio.driver.core.order.data

import com.pelvolix.commonlibrary.http.function.ServerResultFunction
import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.AppealReason
import com.valmelio.driver.data.entity.ArrivalsEntity
import com.valmelio.driver.data.entity.BulkPoundInfo
import com.valmelio.driver.data.entity.ComplainRecordDetailEntity
import com.valmelio.driver.data.entity.DepartureEntity
import com.valmelio.driver.data.entity.OrderAppealDetail
import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.OrderPendingItem
import com.valmelio.driver.data.entity.OrderTimeEntity
import com.valmelio.driver.data.entity.RouteListBean
import com.valmelio.driver.data.entity.SignConfig
import com.valmelio.driver.data.entity.SignConfigInfo
import com.valmelio.driver.data.entity.SignStrConfig
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.data.service.ApiService
import com.valmelio.driver.net.NetManager
import okhttp3.RequestBody

/**
 * Most methods pass one API call to lanvozoExcute. getOrderDetail is the exception and resolves its
 * response itself.
 */
class OrderDepository : JBaseDepository() {


    /**
     * The String map is forwarded unchanged, so its keys must be the ones the licensePlate
     * endpoint expects.
     */
    fun licensePlate(params: Map<String, String>):List<String>{
        return lanvozoExcute(NetManager.api().licensePlate(params))
    }

    /**
     * Location goes as three strings, lng, lat and currentAddress, rather than numbers, so callers
     * format coordinates first. arrivalsConfirmInfo below takes the same four arguments.
     */
    fun departureConfirmInfo(orderNumber: String,lng:String,lat:String,currentAddress:String):DepartureEntity{
       return lanvozoExcute(NetManager.api().departureConfirmInfo(orderNumber,lng,lat,currentAddress))
    }
    fun arrivalsConfirmInfo(orderNumber: String,lng:String,lat:String,currentAddress:String):ArrivalsEntity{
       return lanvozoExcute(NetManager.api().arrivalsConfirmInfo(orderNumber,lng,lat,currentAddress))
    }

    /**
     * The declared Any result carries no typed payload, so callers should not depend on its shape.
     */
    fun departureConfirmSubmit(requestBody:RequestBody):Any{
        return lanvozoExcute(NetManager.api().departureConfirmSubmit(requestBody))
    }

    fun driverEditOrder(orderNumber:String):String{
        return lanvozoExcute(NetManager.api().driverEditOrder(orderNumber))
    }

    fun arrivalsConfirmSubmit(requestBody:RequestBody):Any{
       return lanvozoExcute(NetManager.api().arrivalsConfirmSubmit(requestBody))
    }

    /**
     * Loading and uploading pound info are separate calls. The load looks up an order number and
     * returns BulkPoundInfo, while the upload takes a caller-built map and returns Any.
     */
    fun requestLoadBulkPoundInfo(orderNumber: String):BulkPoundInfo{
      return lanvozoExcute(NetManager.api().requestLoadBulkPoundInfo(orderNumber))
    }

    fun requestUploadBulkPoundInfo(params: Map<String, Any>):Any{
        return lanvozoExcute(NetManager.api().requestUploadBulkPoundInfo(params))
    }

    fun getConfigSignTime():OrderTimeEntity{
      return lanvozoExcute(NetManager.api().getConfigSignTime())
    }


    /**
     * The map is forwarded unchanged, so any paging or filter keys are up to the caller.
     */
    fun getOrderPendingList(params: Map<String, Any>): List<OrderPendingItem> {
     return    lanvozoExcute(NetManager.api().getOrderPendingList(params))
    }

    @Throws(Exception::class)
    fun requestCheckAutoDeparture(orderNumber: String): Any {
       return lanvozoExcute(NetManager.api().requestCheckAutoDeparture(orderNumber))
    }

    fun requestAutoDepartureSubmit(params: Map<String, Any>): Any {
       return lanvozoExcute(NetManager.api().requestAutoDepartureSubmit(params))
    }

    /**
     * The parameter is named requestBody but is a Map, unlike the okhttp RequestBody taken by
     * departureConfirmSubmit.
     */
    @Throws(Exception::class)
    fun multiByOrderNum(requestBody:Map<String,Any>):Any{
        return   lanvozoExcute(NetManager.api().multiByOrderNum(requestBody))

    }

    /**
     * The appeal methods (cancel, submit, detail, reasons) forward caller-built maps or the order
     * number unchanged. The map keys are chosen by the caller, not here.
     */
    fun requestCancelOrderAppeal(params: Map<String, Any>): Any {
        return  lanvozoExcute(NetManager.api().requestCancelOrderAppeal(params))
    }

    fun requestSubmitOrderAppeal(params: Map<String, Any>): Any {
        return lanvozoExcute(NetManager.api().requestSubmitOrderAppeal(params))
    }

    fun requestOrderAppealDetail(orderNumber: String): OrderAppealDetail {
        return lanvozoExcute(NetManager.api().requestOrderAppealDetail(orderNumber))
    }

    fun getReasonList(): List<AppealReason> {
        return lanvozoExcute(NetManager.api().getReasonList())
    }

    /**
     * Returns the same ComplainRecordDetailEntity type as
     * ComplaintDepository.getComplainRecordDetail, but looks it up by order number instead of
     * complaint code.
     */
    fun requestComplaint(orderNumber:String):ComplainRecordDetailEntity{
        return lanvozoExcute(NetManager.api().requestComplaint(orderNumber))
    }

    fun requestCancelBulkOrder(params: Map<String, Any>): Any {
      return   lanvozoExcute(NetManager.api().requestCancelBulkOrder(params))
    }

    fun licensePlateConfig(orderNumber: String): String {
       return   lanvozoExcute(NetManager.api().licensePlateConfig(orderNumber))
    }

    fun getOrderDetail(orderNumber: String): OrderDetailEntity {
        // This call goes through orderService instead of lanvozoExcute. blockingFirst holds the
        // calling thread until the first mapped item arrives, and throws if the stream fails or
        // ends empty.
        return ApiService.getInstance().orderService.getOrderDetail(orderNumber).map(ServerResultFunction<OrderDetailEntity>()).blockingFirst()
    }

    fun getTakeDriver(params: Map<String, Any>): TakeDriverEntity {
        return lanvozoExcute(NetManager.api().getTakeDriver(params))
    }
    fun requestOrderLines(orderNumber:String,lngAndLat: String): RouteListBean {
        // The route also comes from orderService, but it is still resolved through lanvozoExcute.
        // lngAndLat is passed as one combined string.
        return lanvozoExcute(ApiService.getInstance().orderService.getOrderAddress(orderNumber,lngAndLat))
    }

    @Throws(Exception::class)
    fun getTakeOrderConfig(number: String): Int {
        val map = mutableMapOf("orderNumber" to number)
        return lanvozoExcute(NetManager.api().getTakeOrderConfig(map)) as Int
    }

    /**
     * Both identifiers travel together in one map under fixed keys. The SignConfig cast throws on
     * null or on another type.
     */
    fun requestNeedSigned(orderNumber: String, cargoSourceNumber: String): SignConfig {
        val map = mutableMapOf("orderNumber" to orderNumber,
                "cargoSourceNumber" to cargoSourceNumber)
        return lanvozoExcute(NetManager.api().requestNeedSigned(map)) as SignConfig
    }

    /**
     * Uses the same single-key map as getTakeOrderConfig, but returns the result as Any without a
     * cast.
     */
    fun requestReceivedFee(orderNumber: String): Any {
        val map = mutableMapOf("orderNumber" to orderNumber)
        return lanvozoExcute(NetManager.api().requestReceivedFee(map))
    }

    /**
     * The map holds a list and a string, so its value type is inferred as Any, and contractInfos
     * is placed in it as the list object itself.
     */
    fun requestGetSignedUrl(contractInfos: List<SignConfigInfo>, businessCompanyCode: String)
            : SignStrConfig {
        val map = mutableMapOf("contractInfos" to contractInfos,
                "businessCompanyCode" to businessCompanyCode)
        return lanvozoExcute(NetManager.api().requestGetSignedUrl(map)) as SignStrConfig
    }


    /**
     * code has a default and userTypeCode is always DRIVER. For example, requestUserConfig() sends
     * userTypeCode=DRIVER and code=DRIVER_NOTIFY_CARGO_PUSH, while requestUserConfig("X") changes
     * only code.
     */
    fun requestUserConfig(code:String = "DRIVER_NOTIFY_CARGO_PUSH"): UserConfig {
        val map = mutableMapOf("userTypeCode" to "DRIVER",
                "code" to code)
        return lanvozoExcute(NetManager.api().requestUserConfig(map)) as UserConfig
    }


    /**
     * Both insurance checks take just the order number and return the raw String from
     * lanvozoExcute, and the caller interprets its content.
     */
    fun getDriverInsuranceCheckShow(orderNumber: String): String {
        return lanvozoExcute(NetManager.api().getDriverInsuranceCheckShow(orderNumber))
    }

    fun getDriverInsuranceCheckCanBuy(orderNumber: String): String {
       return  lanvozoExcute(NetManager.api().getDriverInsuranceCheckCanBuy(orderNumber))
    }
}
