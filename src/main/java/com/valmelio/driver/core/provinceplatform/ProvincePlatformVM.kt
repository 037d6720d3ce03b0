/*
 * Gives the UI three province-platform requests. Each public method passes its arguments to
 * ProvincePlatformDepository inside fullRemoteByScope, together with viewModelScope and the
 * LiveData field for that request, so observers watch provinceInfoList, provinceInfo or
 * sendInfoResult. The repository is created lazily on the first request.
 */
package com.valmelio.driver.core.provinceplatform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.data.entity.ProvincePlatformInfo

class ProvincePlatformVM : JBaseViewModel() {

    private val provincePlatformDepository by lazy { ProvincePlatformDepository() }

    // 获取省平台列表
    var provinceInfoList: MutableLiveData<RemoteData<List<ProvincePlatformInfo>>> =
        MutableLiveData()

    // 获取省平台信息
    var provinceInfo: MutableLiveData<RemoteData<ProvincePlatformInfo>> =
        MutableLiveData()

    // 同步SDK上传给省平台状态
    var sendInfoResult: MutableLiveData<RemoteData<Any>> =
        MutableLiveData()

    //获取省平台列表
    fun requestProvinceSendInfoByDriver(driverCode: String, appType: Int) {
        fullRemoteByScope(viewModelScope, provinceInfoList) {
            provincePlatformDepository.requestProvinceSendInfoByDriver(driverCode, appType)
        }
    }

    //获取省平台信息
    fun requestProvinceSendInfoByOrder(orderNumber: String, appType: Int) {
        fullRemoteByScope(viewModelScope, provinceInfo) {
            provincePlatformDepository.requestProvinceSendInfoByOrder(orderNumber, appType)
        }
    }

    //同步SDK上传给省平台状态
    fun requestSendSDKLocationState(orderNumber: String, type: Int) {
        // The endpoint takes a list of maps, and here it always holds exactly one entry:
        // orderNumber "A1" with type 2 gives [{orderNumber=A1, type=2}].
        val params = mutableListOf<MutableMap<String, Any>>()
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["orderNumber"] = orderNumber
        paramsMap["type"] = type
        params.add(paramsMap)
        // params is fully built before this call, and the block captures that finished list.
        fullRemoteByScope(viewModelScope, sendInfoResult) {
            provincePlatformDepository.requestSendSDKLocationState(params)
        }
    }
}
