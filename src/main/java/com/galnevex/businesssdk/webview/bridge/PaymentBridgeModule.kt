/*
 * Bridges payment calls between the web page and the host app. The page can read the current
 * payment type or hand a payment request to the host, and the host's payment result is pushed back
 * to the page as an event. Results reach this module through PaymentManager only while it is
 * registered as the notifier, so initialize and release must bracket its lifetime. Every call must
 * supply a callback, and replies go out through onSuccess or onError with numeric codes.
 */
package com.galnevex.businesssdk.webview.bridge

import com.google.gson.Gson
import com.galnevex.businesssdk.service.HostPaymentResult
import com.galnevex.businesssdk.service.PaymentManager
import com.galnevex.businesssdk.service.PaymentResultNotifier
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.IWebView
import org.json.JSONObject

/**
 * 支付桥接模块
 *
 * 负责处理与支付相关的JS桥接方法
 * 包括获取支付类型、通知他方支付请求、处理支付结果等
 * callbackId作为JS回调的关键字，不返回给API方
 */
internal class PaymentBridgeModule(
    private val webView: IWebView
) : JSBridgeModule, PaymentResultNotifier {

    companion object {
        private const val TAG = "PaymentBridgeModule"
        private const val MODULE_NAME = "PaymentBridge"
        /**
         * Every host result handed to notifyHostPaymentResult is sent to the page under this event
         * name.
         */
        private const val EVENT_HOST_PAYMENT_RESULT = "onHostPaymentResult"

        // 支持的方法列表
        private val SUPPORTED_METHODS = listOf(
            "getPaymentType",
            "notifyHostPaymentRequired"
        )
    }

    override fun getModuleName(): String = MODULE_NAME

    override fun getSupportedMethods(): List<String> = SUPPORTED_METHODS

    override fun initialize() {
        // 注册支付结果通知接口
        PaymentManager.registerPaymentResultNotifier(this)
        Logger.d(TAG, "Payment module initialized")
    }

    override fun release() {
        // 取消注册支付结果通知接口
        PaymentManager.unregisterPaymentResultNotifier(this)
        Logger.d(TAG, "Payment module released")
    }

    /**
     * Dispatches by method name. Without a callback the call is only logged and dropped, because
     * there is no channel to answer on. Names other than the two handled ones get 1004, and any
     * exception thrown while handling becomes 1000.
     */
    override fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?) {
        try {
            // 所有接口都通过callback返回结果
            if (callback == null) {
                Logger.e(TAG, "该接口只支持异步调用，请提供callback参数")
                return
            }

            when (methodName) {
                "getPaymentType" -> handleGetPaymentType(callback)
                "notifyHostPaymentRequired" -> handleNotifyHostPaymentRequired(params, callback)
                else -> callback.onError(1004, "不支持的方法: $methodName")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Method call failed: $methodName", e)
            callback?.onError(1000, "方法调用失败: ${e.message}")
        }
    }

    /**
     * 获取支付类型
     */
    private fun handleGetPaymentType(callback: JSBridgeCallback) {
        val paymentType = PaymentManager.getPaymentType()

        Logger.d(TAG, "getPaymentType被调用: paymentType=$paymentType")

        callback.onSuccess(mapOf(
            "paymentType" to paymentType
        ))
    }

    /**
     * 通知他方支付请求
     */
    private fun handleNotifyHostPaymentRequired(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "notifyHostPaymentRequired被调用: $params")

        try {
            // 检查当前是否为他方支付模式
            if (PaymentManager.getPaymentType() != 1) {
                callback.onError(5006, "当前不是他方支付模式")
                return
            }

            val paymentParams = buildPaymentParams(params)
            // After the callback keys are stripped, an object that held nothing else has length 0
            // and is refused with 1004. For example, {"callbackId":"cb1"} is refused this way.
            if (paymentParams.length() == 0) {
                callback.onError(1004, "支付参数不能为空")
                return
            }

            // The stripped parameters go to the host as one JSON string. A false return means no
            // host listener took the request, and it is answered with the same 5006 code as the
            // wrong-mode case.
            val accepted = PaymentManager.notifyHostPaymentRequired(paymentParams.toString())
            if (accepted) {
                callback.onSuccess(mapOf(
                    "accepted" to true,
                    "paymentType" to PaymentManager.getPaymentType()
                ))
            } else {
                callback.onError(5006, "未设置接入方支付监听器")
            }

        } catch (e: Exception) {
            Logger.e(TAG, "处理他方支付请求失败", e)
            callback.onError(5000, "处理他方支付请求失败: ${e.message}")
        }
    }

    /**
     * 将接入方的支付结果作为事件通知给WebView
     */
    override fun notifyHostPaymentResult(result: HostPaymentResult) {
        // A linked map keeps the keys in the order code, message, data. Data is added only when
        // the host supplied it, so a null data leaves the key out instead of sending null.
        val payload = linkedMapOf<String, Any?>(
            "code" to result.code,
            "message" to result.message
        )
        result.data?.let { payload["data"] = parseDataField(it) }
        notifyEvent(webView, EVENT_HOST_PAYMENT_RESULT, "PaymentModule", payload)
    }

    private fun buildPaymentParams(params: JSONObject): JSONObject {
        // The string round-trip makes a copy, so the removals below do not change the caller's
        // params object. For example, {"callbackId":"cb1","orderId":"9"} becomes {"orderId":"9"}.
        val payload = JSONObject(params.toString())
        payload.remove("callbackId")
        payload.remove("callback")
        return payload
    }

    // JSON对象或数组解析为Map/List，否则返回原始字符串
    private fun parseDataField(data: String): Any {
        // Trimming only decides which parse to try. The untrimmed original is returned whenever
        // parsing is skipped, yields null or throws. Malformed text such as "{abc" is logged and
        // returned as a plain string.
        val trimmed = data.trim()
        return try {
            when {
                trimmed.startsWith("{") -> Gson().fromJson(trimmed, Map::class.java) ?: data
                trimmed.startsWith("[") -> Gson().fromJson(trimmed, List::class.java) ?: data
                else -> data
            }
        } catch (e: Exception) {
            Logger.w(TAG, "parseDataField fallback to raw string: ${e.message}")
            data
        }
    }

}
