/*
 * A view model for an order detail screen. Each request method hands one repository call to
 * fullRemoteByScope on viewModelScope, together with the MutableLiveData of RemoteData that the
 * screen observes for that call. Calls without an order number argument use orderNumber, which is
 * read from saved state under "PARAM_ORDER_NUMBER" and is an empty string when that key is absent.
 * requestOrderLines stores lng, lat and currentAddress, and requestAutoDepartureSubmit later sends
 * those values, so the route request should run first. orderDetail sets canAutoDeparture during
 * the same block that fetches the detail.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.corevm.repository.RecordRepository
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.order.data.OrderDepository
import com.valmelio.driver.data.entity.ComplainRecordDetailEntity
import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.PerformanceRefundType
import com.valmelio.driver.data.entity.RouteListBean
import com.valmelio.driver.data.entity.SignConfig
import com.valmelio.driver.data.entity.SignConfigInfo
import com.valmelio.driver.data.entity.SignStrConfig
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.TakeDriverModel
import com.valmelio.driver.data.entity.UserConfig
import kotlinx.coroutines.async

class OrderDetailVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {

    val mOrderDepository: OrderDepository = OrderDepository()
    //订单详情 LD
    val orderDetailLD = MutableLiveData<RemoteData<OrderDetailEntity>>()
    //接单 LD
    val takeDriver = MutableLiveData<RemoteData<TakeDriverEntity>>()
    //获取订单编号
    val orderNumber = get("PARAM_ORDER_NUMBER", "")
    //订单路线数据
    val orderLineS = MutableLiveData<RemoteData<RouteListBean>>()
    //抢单配置
    val takeOrderConfig = MutableLiveData<RemoteData<Int>>()
    //司机端自动发车接口提交
    val autoDepartureResult = MutableLiveData<RemoteData<Any>>()
    /**
     * Created lazily, on the first call to one of the driver, agreement or refund methods below,
     * which use this repository instead of mOrderDepository.
     */
    private val recRepository by lazy {RecordRepository()}
    val driverEntity = MutableLiveData<RemoteData<TakeDriverModel>>()
    val agreeResult = MutableLiveData<RemoteData<Any>>()
    val disagreeResult = MutableLiveData<RemoteData<Any>>()
    val refundType = MutableLiveData<RemoteData<PerformanceRefundType>>()
    val complaintResult = MutableLiveData<RemoteData<ComplainRecordDetailEntity>>()
    val userConfigResult = MutableLiveData<RemoteData<UserConfig>>()
    val signConfig = MutableLiveData<RemoteData<SignConfig>>()
    val signUrlConfig = MutableLiveData<RemoteData<SignStrConfig>>()
    val driverInsuranceCheckShow = MutableLiveData<RemoteData<String>>()
    val driverInsuranceCheckCanBuy = MutableLiveData<RemoteData<String>>()
    val receiveFeeResult = MutableLiveData<RemoteData<Any>>()
    /**
     * These stay empty strings until requestOrderLines parses a coordinate pair, and that call
     * overwrites them each time.
     */
    var lng = ""
    var lat = ""
    var currentAddress = ""
    //订单是否可以发车
    var canAutoDeparture = false

    /**
     * Holds true when the evaluation lookup returned a non-null result, and false otherwise.
     */
    var isEvaluateEd =  MutableLiveData<RemoteData<Boolean>>()


    /**
     * 发起司机端自动发车接口逻辑
     */
    fun requestAutoDepartureSubmit() {
        // The coordinates and address come from the last requestOrderLines call, while
        // locationTime is read from LocationManager at the moment of submission.
        val params = mutableMapOf(
            "orderNumber" to orderNumber,
            "lng" to lng,
            "lat" to lat,
            "currentAddress" to currentAddress,
            "locationTime" to LocationManager.get().formatLocationTime
        )
        fullRemoteByScope(
            scope = viewModelScope,
            liveData = autoDepartureResult
        ) { mOrderDepository.requestAutoDepartureSubmit(params) }
    }

    /**
     * 根据订单号 判断该笔订单是否被评价过
     */
    fun initEvaluateState() {
        fullRemoteByScope(
            scope = viewModelScope,
            liveData = isEvaluateEd
        ) {
            // runCatching turns any failure of multiByOrderNum into null, so an error and an empty
            // lookup both give false rather than an error state.
            kotlin.runCatching {
                mOrderDepository.multiByOrderNum(
                    requestBody = mapOf(
                        "associatedCode" to orderNumber,
                        "orderType" to "wholeCar",
                        "evaluate" to "driver",
                        "beEvaluate" to "shipper"
                    )
                )
            }.getOrNull() != null
        }

    }


    /**
     * The order number argument is sent instead of the saved-state field, so the two can differ.
     */
    fun requestNeedSigned(orderNumber: String, cargoSourceNumber: String) {
        fullRemoteByScope(scope = viewModelScope, liveData = signConfig) {
            mOrderDepository.requestNeedSigned(orderNumber, cargoSourceNumber)
        }
    }

    fun requestReceivedFee(orderNumber: String) {
        fullRemoteByScope(scope = viewModelScope, liveData = receiveFeeResult) {
            mOrderDepository.requestReceivedFee(orderNumber)
        }
    }

    fun requestGetSignedUrl(contractInfos: List<SignConfigInfo>, businessCompanyCode: String) {
        fullRemoteByScope(scope = viewModelScope, liveData = signUrlConfig) {
            mOrderDepository.requestGetSignedUrl(contractInfos, businessCompanyCode)
        }
    }

    /**
     * 获取订单详情
     */
    fun orderDetail() {
        fullRemoteByScope(scope = viewModelScope, liveData = orderDetailLD) {
            // The await follows the async at once, so this check finishes before getOrderDetail
            // starts. The flag only records whether the check call threw: if it throws,
            // canAutoDeparture becomes false and the detail is still fetched.
            canAutoDeparture = async {
                try {
                    mOrderDepository.requestCheckAutoDeparture(orderNumber)
                    true
                } catch (e: Exception) {
                    false
                }
            }.await()
            // The value of this call is the result of the block, so it is what goes to
            // orderDetailLD.
            mOrderDepository.getOrderDetail(orderNumber)
        }
    }


    /**
     * 接单
     */
    fun getTakeDriver(params: Map<String, Any>) {
        fullRemoteByScope(scope = viewModelScope, liveData = takeDriver) {
            mOrderDepository.getTakeDriver(params)
        }
    }

    /**
     * 投诉
     */
    fun requestComplaint() {
        fullRemoteByScope(viewModelScope, complaintResult) {
            mOrderDepository.requestComplaint(orderNumber)
        }
    }

    /**
     * 用户配置
     */
    fun requestUseConfig(code: String) {
        fullRemoteByScope(viewModelScope, userConfigResult) {
            mOrderDepository.requestUserConfig(code)
        }
    }


    /**
     * 轨迹信息
     */
    fun requestOrderLines(lngAndLat: String, currentAddress: String = "") {
        // For example, "116.39,39.90" gives lng "116.39" and lat "39.90". A string with no comma
        // makes list[1] throw before any request starts. Any parts after the second are ignored
        // here, but the whole string is still sent.
        val list = lngAndLat.split(",")
        lng = list[0]
        lat = list[1]
        // The default empty address replaces any earlier address when the caller omits it.
        this.currentAddress = currentAddress
        fullRemoteByScope(scope = viewModelScope, liveData = orderLineS) {
            mOrderDepository.requestOrderLines(orderNumber, lngAndLat)
        }
    }
    /**
     * 根據訂單號獲取接單司機信息
     */
    fun getTakeDriverByOrderNumber(orderNumber: String) {
        // Like the refund and agreement calls, this uses the order number argument rather than the
        // saved-state field.
        fullRemoteByScope(scope = viewModelScope, liveData = driverEntity) {
            recRepository.getTakeDriverByOrderNumber(orderNumber)
        }
    }

    fun driverAgree(params: Map<String, Any>) {
        fullRemoteByScope(scope = viewModelScope, liveData = agreeResult) {
            recRepository.driverAgree(params)
        }
    }

    fun driverDisagree(params: Map<String, Any>) {
        fullRemoteByScope(scope = viewModelScope, liveData = disagreeResult) {
            recRepository.driverDisagree(params)
        }
    }

    /**
     * 获取履约保证金退款类型
     */
    fun requestPerformanceBondRefundType(orderNumber: String) {
        fullRemoteByScope(scope = viewModelScope, liveData = refundType) {
            recRepository.requestPerformanceBondRefundType(orderNumber)
        }
    }

    /**
     * 订单详情页的运输责任险条件判断
     * @param orderNumber 订单号
     */
    fun getDriverInsuranceCheckShow(orderNumber: String) {
        // The screen reads the string result from driverInsuranceCheckShow, and the purchase check
        // below posts to its own LiveData, so the two answers arrive separately and in no fixed
        // order.
        fullRemoteByScope(scope = viewModelScope, liveData = driverInsuranceCheckShow) {
            mOrderDepository.getDriverInsuranceCheckShow(orderNumber)
        }

    }

    /**
     * 订单详情页的运输责任险是否可购买
     *  @param orderNumber 订单号
     */
    fun getDriverInsuranceCheckCanBuy(orderNumber: String) {
        fullRemoteByScope(scope = viewModelScope, liveData = driverInsuranceCheckCanBuy) {
            mOrderDepository.getDriverInsuranceCheckCanBuy(orderNumber)
        }

    }

}
