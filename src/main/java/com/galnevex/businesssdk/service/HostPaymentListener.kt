package com.galnevex.businesssdk.service

/**
 * 宿主支付监听器
 * 业务 SDK 在需要支付时回调此接口，由宿主负责实际支付流程
 */
interface HostPaymentListener {
    /**
     * 请求宿主完成支付
     * @param paymentParamsJson 透传的支付参数（JSON 字符串）
     * @param callback 支付结果回调
     */
    fun onHostPaymentRequired(paymentParamsJson: String, callback: HostPaymentCallback)
}
