/*
 * Handles a successful common-subscribe request: it logs the total from the response and hands the
 * response unchanged to the optional callback.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.CommonSubscribeResponse
import com.galnevex.businesssdk.utils.Logger

/**
 * 通用订阅请求成功处理器
 */
internal class CommonSubscribeSuccessHandler(
    private val callback: Callback<CommonSubscribeResponse>?
) : (CommonSubscribeResponse) -> Unit {

    override fun invoke(response: CommonSubscribeResponse) {
        Logger.d("BusinessServiceImpl", "获取通用订阅列表成功: total=${response.total}")
        // With a null callback, the result is only logged.
        callback?.onSuccess(response)
    }
}
