/*
 * Handles a successful device VIP info request: it logs the response code and the
 * subscribeActivity field, then forwards the whole response to the optional callback.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.DeviceVipInfo
import com.galnevex.businesssdk.utils.Logger

/**
 * 设备VIP信息请求成功处理器
 */
internal class DeviceVipInfoSuccessHandler(
    private val callback: Callback<ApiResponse<DeviceVipInfo>>?
) : (ApiResponse<DeviceVipInfo>) -> Unit {

    override fun invoke(data: ApiResponse<DeviceVipInfo>) {
        // When data is null, subscribeActivity logs as null rather than throwing.
        Logger.d("BusinessServiceImpl", "获取设备VIP信息成功: code=${data.code}, subscribeActivity=${data.data?.subscribeActivity}")
        callback?.onSuccess(data)
    }
}
