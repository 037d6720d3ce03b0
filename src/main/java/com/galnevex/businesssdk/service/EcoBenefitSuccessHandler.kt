/*
 * Handles a successful eco-benefit eligibility query: it logs the code, ret and status, then
 * forwards the whole response to the optional callback.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.EcoBenefitData
import com.galnevex.businesssdk.utils.Logger

/**
 * 查询生态权益资格接口成功处理器
 */
internal class EcoBenefitSuccessHandler(
    private val callback: Callback<ApiResponse<EcoBenefitData>>?
) : (ApiResponse<EcoBenefitData>) -> Unit {

    override fun invoke(data: ApiResponse<EcoBenefitData>) {
        // status is read through data?, so a response without data logs null.
        Logger.d("BusinessServiceImpl", "查询生态权益资格成功: code=${data.code}, ret=${data.ret}, status=${data.data?.status}")
        callback?.onSuccess(data)
    }
}
