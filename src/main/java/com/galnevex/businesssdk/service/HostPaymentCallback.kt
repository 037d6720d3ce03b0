package com.galnevex.businesssdk.service

/**
 * 宿主支付回调接口
 */
interface HostPaymentCallback {
    /**
     * 宿主支付完成后调用
     * @param result 支付结果
     *               - code=0 表示成功，data 为宿主透传的结果数据
     *               - code≠0 表示失败
     */
    fun onPaymentResult(result: HostPaymentResult)
}
