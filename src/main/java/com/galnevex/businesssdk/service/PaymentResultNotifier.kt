/*
 * Channel that receives host payment results dispatched by PaymentManager's weakly held notifier
 * list.
 */
package com.galnevex.businesssdk.service

/**
 * 支付结果通道通知器。
 */
internal interface PaymentResultNotifier {
    fun notifyHostPaymentResult(result: HostPaymentResult)
}
