/*
 * Backs the order screens. Each public request method builds its parameters and hands a repository
 * call to fullRemoteByScope on viewModelScope, together with the LiveData the screen observes for
 * that answer. Most requests have their own LiveData. The departure submit, arrival submit and
 * bulk pound upload all share result, so an observer of result cannot tell which of them answered.
 * The upload methods create a new LiveData on every call and return it. getConfigSignTime keeps
 * its answer in a private LiveData and reuses it once it holds data.
 */
package com.valmelio.driver.core.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.order.data.OrderDepository
import com.valmelio.driver.data.entity.AppealReason
import com.valmelio.driver.data.entity.ArrivalsConfirmSubmitRequestBody
import com.valmelio.driver.data.entity.ArrivalsEntity
import com.valmelio.driver.data.entity.BulkPoundInfo
import com.valmelio.driver.data.entity.DepartureConfirmSubmitRequestBody
import com.valmelio.driver.data.entity.DepartureEntity
import com.valmelio.driver.data.entity.OrderAppealDetail
import com.valmelio.driver.data.entity.OrderPendingItem
import com.valmelio.driver.data.entity.OrderTimeEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.entity.UploadFileBean
import com.valmelio.driver.generic.CommonDepository

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * type and isReceipt are read from the SavedStateHandle only on first access, because they are
 * lazy. Later changes to the saved state do not reach them. The second argument to get, 1 and 0,
 * is the default supplied for each key.
 */
class OrderVM(savedStateHandle: SavedStateHandle) : JBaseViewModel(savedStateHandle) {

    /**
     * 订单类型
     */
    val type: Int by lazy {
        get("type", 1)
    }

    /*收 / 发货*/
    val isReceipt: Int by lazy {
        get("isReceipt", 0)
    }

    /**
     * Each view model instance builds its own repositories instead of receiving them from outside.
     */
    val mOrderDepository = OrderDepository()

    val commonDepository = CommonDepository()

    /**
     * 获取是否需要提示用户购买运输综合险
     */
    val driverInsuranceCheckShow: MutableLiveData<RemoteData<String>> =
        MutableLiveData<RemoteData<String>>()
    val mDepartureEntity: MutableLiveData<RemoteData<DepartureEntity>> =
        MutableLiveData<RemoteData<DepartureEntity>>()

    val mArrivalsEntity: MutableLiveData<RemoteData<ArrivalsEntity>> =
        MutableLiveData<RemoteData<ArrivalsEntity>>()

    /**
     * Shared target for departureConfirmSubmit, arrivalsConfirmSubmit and
     * requestUploadBulkPoundInfo. Whatever the last of them posts is what observers see.
     */
    val result = MutableLiveData<RemoteData<Any>>()

    val submitAppealResult = MutableLiveData<RemoteData<Any>>()
    val cancelAppealResult = MutableLiveData<RemoteData<Any>>()
    val cancelBulkOrderResult = MutableLiveData<RemoteData<Any>>()

    val orderAppealDetail = MutableLiveData<RemoteData<OrderAppealDetail>>()

    val bulkPoundInfo = MutableLiveData<RemoteData<BulkPoundInfo>>()

    /**
     * The LiveData is created on first access. Either observing it or calling fetchReasonList
     * brings it into existence.
     */
    val reasonList by lazy {
        MutableLiveData<RemoteData<List<AppealReason>>>()
    }

    val orderPendingList: MutableLiveData<RemoteData<List<OrderPendingItem>>> =
        MutableLiveData<RemoteData<List<OrderPendingItem>>>()
    val licensePlate: MutableLiveData<RemoteData<List<String>>> =
        MutableLiveData<RemoteData<List<String>>>()

    val licensePlateConfig: MutableLiveData<RemoteData<String>> =
        MutableLiveData<RemoteData<String>>()

    val driverInsuranceCheckCanBuy: MutableLiveData<RemoteData<String>> =
        MutableLiveData<RemoteData<String>>()

    fun getOrderPendingList(params: Map<String, Any>) {
        fullRemoteByScope(
            viewModelScope,
            orderPendingList,
        ) {
            mOrderDepository.getOrderPendingList(params)
        }
    }

    fun requestOrderAppealDetail(orderNumber: String) {
        fullRemoteByScope(
            viewModelScope,
            orderAppealDetail,
        ) {
            mOrderDepository.requestOrderAppealDetail(orderNumber)
        }
    }

    fun fetchReasonList() {
        fullRemoteByScope(
            viewModelScope,
            reasonList,
        ) {
            mOrderDepository.getReasonList()
        }
    }

    fun requestCancelOrderAppeal(orderNumber: String) {
        // The cancel request carries only the order number.
        val params = mutableMapOf(
            "orderNumber" to orderNumber,
        )
        fullRemoteByScope(
            viewModelScope,
            cancelAppealResult,
        ) {
            mOrderDepository.requestCancelOrderAppeal(params)
        }
    }

    fun requestSubmitOrderAppeal(
        orderNumber: String,
        files: String,
        remark: String,
        appealTypes: List<Int>
    ) {
        // The type entry is the same fixed label on every submission. The caller's chosen appeal
        // kinds travel as a list under appealType.
        val params = mutableMapOf<String, Any>(
            "orderNumber" to orderNumber,
            "files" to files,
            "remark" to remark,
            "type" to "申诉类型",
            "appealType" to appealTypes,
        )
        fullRemoteByScope(
            viewModelScope,
            submitAppealResult,
        ) {
            mOrderDepository.requestSubmitOrderAppeal(params)
        }
    }

    fun requestCancelBulkOrder(
        orderNumber: String,
        cancelReason: String = "",
        cancelReasonDesc: String = "",
    ) {
        // Reasons default to empty strings, so both keys are sent even when the caller omits them.
        val params = mutableMapOf(
            "orderNumber" to orderNumber,
            "cancelReason" to cancelReason,
            "cancelReasonDesc" to cancelReasonDesc
        )
        fullRemoteByScope(
            viewModelScope,
            cancelBulkOrderResult,
        ) {
            mOrderDepository.requestCancelBulkOrder(params)
        }
    }

    /**
     * 离开始发地确认信息
     * @param orderNumber String 订单号
     * @param lng String 位置经度
     * @param lat String 位置纬度
     * @param currentAddress String 当前所在地
     */
    fun departureConfirmInfo(
        orderNumber: String,
        lng: String,
        lat: String,
        currentAddress: String,
    ) {
        // Unlike the submit methods, the confirm-info requests take coordinates as strings and
        // pass them to the repository without JSON encoding.
        fullRemoteByScope(
            viewModelScope,
            mDepartureEntity,
        ) {
            mOrderDepository.departureConfirmInfo(
                orderNumber,
                lng,
                lat,
                currentAddress
            )
        }
    }

    /**
     * 获取车牌配置校验
     */
    fun licensePlateConfig(orderNumber: String) {
        fullRemoteByScope(
            viewModelScope,
            licensePlateConfig,
        ) {
            mOrderDepository.licensePlateConfig(orderNumber)
        }
    }

    /**
     * 到达目的地确认信息
     * @param orderNumber String 订单号
     * @param lng String 位置经度
     * @param lat String 位置纬度
     * @param currentAddress String 当前所在地
     */
    fun arrivalsConfirmInfo(
        orderNumber: String,
        lng: String,
        lat: String,
        currentAddress: String
    ) {
        fullRemoteByScope(
            viewModelScope,
            mArrivalsEntity,
        ) {
            mOrderDepository.arrivalsConfirmInfo(
                orderNumber,
                lng,
                lat,
                currentAddress
            )
        }
    }

    fun licensePlate(params: MutableMap<String, String>) {
        fullRemoteByScope(
            viewModelScope, licensePlate
        ) {
            mOrderDepository.licensePlate(params)
        }
    }

    /**
     * 离开始发地提交信息
     * @param lng Double 经度
     * @param lat Double 纬度
     * @param departureTime String? 出发时间
     * @param orderNumber String 运单号
     * @param imgList List<UploadBean> 上传图片集合
     * @param remark String 任务说明
     * @param currentAddress String 当前所在地
     */
    fun departureConfirmSubmit(
        lng: Double,
        lat: Double,
        departureTime: String?,
        orderNumber: String,
        imgList: List<UploadBean>,
        remark: String,
        currentAddress: String,
        ocrCarNumber: List<String>,
    ) {
        // The body is built with positional arguments, so the order must match the
        // DepartureConfirmSubmitRequestBody constructor. formatLocationTime is read from the
        // LocationManager singleton at call time, not supplied by the caller.
        val bodyString = Gson().toJson(
            DepartureConfirmSubmitRequestBody(
                lng, lat, departureTime, orderNumber,
                imgList, remark, currentAddress, LocationManager.get().formatLocationTime,
                ocrCarNumber
            )
        )
        // The JSON string is wrapped as an application/json body so the repository can send it as
        // is.
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), bodyString)
        fullRemoteByScope(
            viewModelScope, result
        ) {
            mOrderDepository.departureConfirmSubmit(requestBody)
        }
    }

    /**
     * 到达目的地提交信息
     * @param remark String 任务说明
     * @param lat 纬度
     * @param lng 经度
     * @param orderNumber 运单号
     * @param receiptImgList 回单图片上传
     * @param currentAddress 当前所在地
     */
    fun arrivalsConfirmSubmit(
        lng: Double,
        lat: Double,
        arrivalsTime: String?,
        orderNumber: String,
        imgList: List<UploadBean>,
        remark: String,
        currentAddress: String,
        unloadWeight: Double? = null,
        unloadVolume: Double? = null,
        ocrCarNumber: List<String>,
        receiptImgList: List<String> = emptyList(),
    ) {
        // The argument order differs from the departure body: the time follows remark here.
        // Swapping positions would put values into the wrong fields. With Gson's default settings,
        // a null unloadWeight or unloadVolume is left out of the JSON instead of being written as
        // null.
        val bodyString = Gson().toJson(
            ArrivalsConfirmSubmitRequestBody(
                lng, lat, orderNumber,
                imgList, remark, arrivalsTime, currentAddress, LocationManager.get().formatLocationTime,
                unloadWeight, unloadVolume, ocrCarNumber, receiptImgList
            )
        )
        // Built the same way as the departure body and posted to the shared result LiveData.
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), bodyString)
        fullRemoteByScope(
            viewModelScope, result
        ) {
            mOrderDepository.arrivalsConfirmSubmit(requestBody)
        }
    }

    fun requestLoadBulkPoundInfo(orderNumber: String) {
        fullRemoteByScope(
            viewModelScope,
            bulkPoundInfo,
        ) {
            mOrderDepository.requestLoadBulkPoundInfo(orderNumber)
        }
    }

    fun requestUploadBulkPoundInfo(
        orderNumber: String,
        loadingImgList: MutableList<String>,
        receiptImgList: MutableList<String>,
        loadWeight: String,
        loadVolume: String,
        unloadWeight: String,
        unloadVolume: String,
    ) {
        // Each path is wrapped in an UploadFileBean. An empty list produces an empty array in the
        // request.
        val loadingImgListMap = loadingImgList.map {
            UploadFileBean(it)
        }
        val receiptImgListMap = receiptImgList.map {
            UploadFileBean(it)
        }
        // upgradeFlag is always true. Weights and volumes are sent as the strings the caller gave,
        // with no parsing or checking.
        val params = mutableMapOf<String, Any>(
            "orderNumber" to orderNumber,
            "loadingImgList" to loadingImgListMap,
            "receiptImgList" to receiptImgListMap,
            "upgradeFlag" to true,
            "loadWeight" to loadWeight,
            "loadVolume" to loadVolume,
            "unloadWeight" to unloadWeight,
            "unloadVolume" to unloadVolume,
        )
        fullRemoteByScope(
            viewModelScope,
            result,
        ) {
            mOrderDepository.requestUploadBulkPoundInfo(params)
        }
    }

    /**
     * Private cache for getConfigSignTime. It lives as long as this view model, so every caller
     * gets the same instance.
     */
    private val mOrderTimeEntity = MutableLiveData<RemoteData<OrderTimeEntity>>()

    /**
     * 上传文件
     * @param path 文件路径
     * @return MutableLiveData<RemoteData<List<UploadBean>>>
     */
    fun upload(path: String): MutableLiveData<RemoteData<List<UploadBean>>> {
        // A fresh LiveData per call keeps parallel uploads from overwriting each other. The caller
        // must observe the returned object, not a field. The directory code is fixed for single
        // uploads.
        val data = MutableLiveData<RemoteData<List<UploadBean>>>()
        fullRemoteByScope(
            viewModelScope,
            data,
        ) {
            commonDepository.upload("1028", path)
        }
        return data
    }

    /**
     * 上传文件多张
     * @param pathList MutableList<String>
     * @param dirCode String
     * @return MutableLiveData<RemoteData<List<UploadBean>>>
     */
    fun uploadFileList(
        pathList: List<String>, dirCode: String = "1023"
    ): MutableLiveData<RemoteData<List<UploadBean>>> {
        // Same pattern as upload but for several paths. The directory code can be overridden, and
        // "1023" is used when it is not.
        val data = MutableLiveData<RemoteData<List<UploadBean>>>()
        fullRemoteByScope(
            viewModelScope,
            data,
        ) {
            commonDepository.uploadFile(pathList, dirCode)
        }
        return data
    }

    /**
     * 获取订单时间
     * @return MutableLiveData<RemoteData<OrderTimeEntity>>
     */
    fun getConfigSignTime(): MutableLiveData<RemoteData<OrderTimeEntity>> {
        // Once a value with non-null data is stored, the same LiveData is returned without a new
        // request.
        if (mOrderTimeEntity.value?.data != null) {
            return mOrderTimeEntity
        }
        // The fallback is built with obtainSccessData, so observers receive it like a normal
        // answer rather than an error. If it is stored in the cache, the check above skips later
        // requests.
        fullRemoteByScope(
            viewModelScope,
            mOrderTimeEntity,
            onError = {
                // on failure fall back to a default value of 5
                obtainSccessData(OrderTimeEntity().also {
                    it.value = 5
                })
            }
        ) {
            mOrderDepository.getConfigSignTime()
        }
        return mOrderTimeEntity
    }

    /**
     * 获取是否需要提示用户购买运输综合险
     */
    fun getDriverInsuranceCheckShow(orderNumber: String) {
        // Whether to prompt for insurance and whether it can be bought are fetched separately into
        // two LiveData. A screen needing both must trigger both.
        fullRemoteByScope(
            viewModelScope, driverInsuranceCheckShow,
        ) {
            mOrderDepository.getDriverInsuranceCheckShow(orderNumber)
        }
    }

    /**
     * 获取是否可以购买运输综合险
     */
    fun getDriverInsuranceCheckCanBuy(orderNumber: String) {
        fullRemoteByScope(
            viewModelScope, driverInsuranceCheckCanBuy,
        ) {
            mOrderDepository.getDriverInsuranceCheckCanBuy(orderNumber)
        }
    }

}
