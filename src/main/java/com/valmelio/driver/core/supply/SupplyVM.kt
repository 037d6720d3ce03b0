/*
 * Turns each supply-screen request into a coroutine on the view model's scope. It hands the
 * repository result to fullRemoteByScope together with the LiveData that should receive it.
 * Screens call a request method and observe the matching field. Every method except getCarrierInfo
 * is a single repository call that passes its arguments through unchanged. Several LiveData fields
 * are fed by more than one method, so an observer of a shared field sees whichever request
 * finished last, with nothing marking which call produced it.
 */
package com.valmelio.driver.core.supply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.EmptyCarShowMsg
import com.valmelio.driver.data.entity.OfferDetail
import com.valmelio.driver.data.entity.OrderResult
import com.valmelio.driver.data.entity.ReportPriceItem
import com.valmelio.driver.data.entity.RewardConfig
import com.valmelio.driver.data.entity.ShipperPriceDetail
import com.valmelio.driver.data.entity.SignConfig
import com.valmelio.driver.data.entity.SignConfigInfo
import com.valmelio.driver.data.entity.SignStrConfig
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.data.entity.SourceDistanceDetail
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.TakePopConfig
import kotlinx.coroutines.async

class SupplyVM : JBaseViewModel() {

    val sourceDetail: MutableLiveData<RemoteData<SourceDetail>> = MutableLiveData()
    /**
     * Shared by reportSourcePrice and acceptOrderAssign, so an observer cannot tell from the value
     * alone which of the two requests it answers; running both from one screen at once makes the
     * field ambiguous.
     */
    val result: MutableLiveData<RemoteData<Any>> = MutableLiveData()
    /**
     * This field receives the result of requestCancelPrice, the cancel-bid call; no other method
     * writes to it.
     */
    val priceId: MutableLiveData<RemoteData<String>> = MutableLiveData()
    val orderResult: MutableLiveData<RemoteData<OrderResult>> = MutableLiveData()
    /**
     * Written by getTakeDriver, getTakeDriverBySourceNumber and getCarrierInfo; whichever finishes
     * last decides what the observer sees.
     */
    val driverEntity: MutableLiveData<RemoteData<TakeDriverEntity>> = MutableLiveData()
    /**
     * Holds either the current bid list or the cancelled-bid list, depending on which of
     * getReportPriceList and getCancelReportPriceList ran last.
     */
    val reportPriceList: MutableLiveData<RemoteData<List<ReportPriceItem>>> = MutableLiveData()
    val distanceList: MutableLiveData<RemoteData<List<DistanceMsg>>> = MutableLiveData()
    val priceDetail: MutableLiveData<RemoteData<List<OfferDetail>>> = MutableLiveData()
    val shipperPriceDetail: MutableLiveData<RemoteData<ShipperPriceDetail>> = MutableLiveData()
    val sourceDistanceDetail: MutableLiveData<RemoteData<SourceDistanceDetail>> = MutableLiveData()
    val protocolUrl: MutableLiveData<RemoteData<Any>> = MutableLiveData()
    val ratingStarConfig: MutableLiveData<RemoteData<Any>> = MutableLiveData()
    val takeOrdersVerification: MutableLiveData<RemoteData<Any>> = MutableLiveData()
    val judgingOrderAcceptance: MutableLiveData<RemoteData<OrderResult>> = MutableLiveData()
    /**
     * This field and getPopTextConfig are filled by the same repository call. Keeping them apart
     * lets two pop-up configs be fetched at the same time without one overwriting the other.
     */
    val getPopConfig: MutableLiveData<RemoteData<TakePopConfig>> = MutableLiveData()
    val getPopTextConfig: MutableLiveData<RemoteData<TakePopConfig>> = MutableLiveData()
    val signConfig: MutableLiveData<RemoteData<SignConfig>> = MutableLiveData()
    val signUrlConfig: MutableLiveData<RemoteData<SignStrConfig>> = MutableLiveData()
    /**
     * This field and rewardConfig wrap nullable types, unlike the other fields, so observers must
     * handle a null payload.
     */
    val emptyCarPrompt: MutableLiveData<RemoteData<EmptyCarShowMsg?>> = MutableLiveData()
    val rewardConfig: MutableLiveData<RemoteData<RewardConfig?>> = MutableLiveData()
    val sourceRecordUnread: MutableLiveData<RemoteData<Int>> = MutableLiveData()

    /**
     * Created on first use by a request method, so constructing the view model does no repository
     * setup; every method below shares this one instance.
     */
    private val supplyDepository by lazy {
        SupplyDepository()
    }


    /**
     * 获取货源详情
     */
    fun getSourceDetail(number: String, priceId: String, businessType: String) {
        fullRemoteByScope(viewModelScope, sourceDetail) {
            supplyDepository.getSourceDetail(
                number, priceId, businessType
            )
        }
    }

    /**
     * 请求评分
     */
    fun getRatingStarConfig() {
        fullRemoteByScope(viewModelScope, ratingStarConfig) {
            // The config key is fixed here, so this request always asks for the same user-config
            // entry and callers pass nothing.
            supplyDepository.requestUserConfig("SHIPPER_SCORE_DISPLAY")
        }
    }

    /**
     * 获取接单弹窗配置项目
     */
    fun getTakePopConfig(code: String, userCode: String) {
        fullRemoteByScope(viewModelScope, getPopConfig) {
            supplyDepository.requestGetPopConfig(code, userCode)
        }
    }

    fun getPopTextConfig(code: String, userCode: String) {
        // Same repository call and arguments as getTakePopConfig, posted to a separate LiveData.
        fullRemoteByScope(viewModelScope, getPopTextConfig) {
            supplyDepository.requestGetPopConfig(code, userCode)
        }
    }

    /**
     * 是否需要签约
     */
    fun requestNeedSigned(orderNumber: String, cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, signConfig) {
            supplyDepository.requestNeedSigned(orderNumber, cargoSourceNumber)
        }
    }

    /**
     * 获取签约字段配置
     */
    fun requestGetSignedUrl(contractInfos: List<SignConfigInfo>, businessCompanyCode: String) {
        fullRemoteByScope(viewModelScope, signUrlConfig) {
            supplyDepository.requestGetSignedUrl(contractInfos, businessCompanyCode)
        }
    }

    /**
     * 撤单
     * params: number(出价单号)
     */
    fun requestCancelPrice(number: String) {
        // The bid number goes to the cancel call unchanged; its result lands in the priceId field,
        // not in result.
        fullRemoteByScope(viewModelScope, priceId) {
            supplyDepository.requestCancelPrice(number)
        }
    }

    /**
     * 货源报价
     */
    fun reportSourcePrice(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, result) {
            supplyDepository.reportSourcePrice(params)
        }
    }

    /**
     * 请求货源距离详情
     */
    fun requestSourceDistanceDetail(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, sourceDistanceDetail) {
            supplyDepository.requestSourceDistanceDetail(params)
        }
    }

    /**
     * 立即接单
     * params:货源相关参数
     */
    fun acceptOrderNow(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, orderResult) {
            supplyDepository.acceptOrderNow(params)
        }
    }

    /**
     * 接受订单指派
     */
    fun acceptOrderAssign(params: Map<String, Any>) {
        // Shares result with reportSourcePrice, so the two answers overwrite each other.
        fullRemoteByScope(viewModelScope, result) {
            supplyDepository.acceptOrderAssign(params)
        }
    }

    /**
     * 获取报价列表
     */
    fun getReportPriceList(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, reportPriceList) {
            supplyDepository.getReportPriceList(params)
        }
    }

    /**
     * 获取撤单记录列表
     */
    fun getCancelReportPriceList(params: Map<String, Any>) {
        // Posts into reportPriceList, replacing any active bid list an observer is showing.
        fullRemoteByScope(viewModelScope, reportPriceList) {
            supplyDepository.getCancelReportPriceList(params)
        }
    }

    /**
     * 获取选择关联司机信息
     */
    fun getTakeDriver(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, driverEntity) {
            supplyDepository.getTakeDriver(params)
        }
    }

    /**
     * 根据货源码返回选择司机信息
     */
    fun getTakeDriverBySourceNumber(number: String) {
        // The same repository call also serves as the fallback inside getCarrierInfo when no
        // carrier code is found.
        fullRemoteByScope(viewModelScope, driverEntity) {
            supplyDepository.getTakeDriverBySourceNumber(number)
        }
    }

    /**
     * 获取司机距离装货/任务点
     */
    fun getDistanceBatch(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, distanceList) {
            supplyDepository.getDistanceBatch(params)
        }
    }

    /**
     * 获取司机报价详情
     */
    fun getDriverPriceDetail(number: String, priceId: String) {
        fullRemoteByScope(viewModelScope, priceDetail) {
            supplyDepository.getDriverPriceDetail(number, priceId)
        }
    }

    /**
     * 获取货主的报价单详情
     */
    fun getShipperPriceDetail(number: String) {
        fullRemoteByScope(viewModelScope, shipperPriceDetail) {
            supplyDepository.getShipperPriceDetail(number)
        }
    }

    /**
     * 获取车队信息
     */
    fun getCarrierInfo(number: String) {

        // The same number serves as the carrier lookup key and, in the fallback, as the source
        // number.
        fullRemoteByScope(viewModelScope, driverEntity) {
            // Built up front but returned only on the carrier branch; the fallback branch returns
            // the repository's own entity instead.
            val takeDriverEntity = TakeDriverEntity()
            // The carrier lookup is awaited at once, so the two lookups run one after the other,
            // never in parallel, because the fallback depends on the carrier result. The fallback is
            // called directly: its failure is posted as a failure, not thrown from a child job.
            val carrierInfo = async {
                try {
                    supplyDepository.getCarrierInfo(number)
                } catch (e: Exception) {
                    // Any Exception from the carrier lookup, such as a network failure, becomes
                    // null, so the code falls back to the source-number lookup instead of failing
                    // the whole request.
                    null
                }
            }.await()
            // Falls back when the carrier lookup threw or returned a blank code. For example,
            // carrierCode null or "" sends the same number to getTakeDriverBySourceNumber, while a
            // code such as "C1" builds an entity from the carrier record.
            val takeDriver = if (carrierInfo == null || carrierInfo.carrierCode.isNullOrEmpty())
                supplyDepository.getTakeDriverBySourceNumber(number)
            else {
                // The carrier branch sets fixed type and uid values and maps the admin's phone and
                // name into username and realname, so driverEntity observers receive a carrier in
                // the same shape as a driver.
                takeDriverEntity.type = 2
                takeDriverEntity.driverCode = carrierInfo.carrierCode
                takeDriverEntity.uid = 1
                takeDriverEntity.username = carrierInfo.adminPhone
                takeDriverEntity.realname = carrierInfo.adminName
                takeDriverEntity.authType = carrierInfo.authType
                takeDriverEntity.carrierName = carrierInfo.name
                takeDriverEntity
            }

            // Whichever branch ran, this value is the lambda's result handed to fullRemoteByScope
            // for driverEntity.
            takeDriver
        }
    }

    /**
     * 接单前协议预览
     * unionNo:意向单编号
     *contractCode:合同编号
     *takerUid : 用户ID
     */
    fun contractUnPreview(unionNo: String, contractCode: String, takerUid: String) {
        // Arguments pass through in the order unionNo, contractCode, takerUid; the result is typed
        // Any, so observers must cast it.
        fullRemoteByScope(viewModelScope, protocolUrl) {
            supplyDepository.contractUnPreview(unionNo, contractCode, takerUid)
        }
    }

    /**
     * 接单权限校验
     */
    fun takeOrdersVerification(params: Map<String, Any>) {
        // The result is typed Any, so the field carries no parsed payload type for observers.
        fullRemoteByScope(viewModelScope, takeOrdersVerification) {
            supplyDepository.takeOrdersVerification(params)
        }
    }


    /**
     *  判断是否为可接单货源
     */
    fun judgingOrderAcceptance(cargoSourceNumber: String) {
        // This result is typed OrderResult, the same type acceptOrderNow posts, but it goes into
        // its own field.
        fullRemoteByScope(viewModelScope, judgingOrderAcceptance) {
            supplyDepository.judgingOrderAcceptance(cargoSourceNumber)
        }
    }


    fun getEmptyCarPrompt() {
        fullRemoteByScope(viewModelScope, emptyCarPrompt) {
            supplyDepository.getEmptyCarPrompt()
        }
    }

    fun getSourceRecordUnread() {
        // Takes no arguments; the unread count arrives as an Int in sourceRecordUnread.
        fullRemoteByScope(viewModelScope, sourceRecordUnread) {
            supplyDepository.getSourceRecordUnread()
        }
    }

    fun getRewardConfig() {
        // The payload may be null, as the field's type allows, so observers must handle a missing
        // reward config.
        fullRemoteByScope(viewModelScope, rewardConfig) {
            supplyDepository.getRewardConfig()
        }
    }

}
