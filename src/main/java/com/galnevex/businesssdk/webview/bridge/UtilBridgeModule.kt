/*
 * Exposes utility calls to JavaScript in the web page through the bridge. handleCall routes each
 * method name to a private handler, and that handler answers through the supplied
 * JSBridgeCallback. The handlers cover the clipboard, closing the host activity, device and VIP
 * data, a theme colour taken from an image, event forwarding to the host, and trace reporting. The
 * only state kept is the webView and the context captured at construction. The VIP provider and
 * the event callback are looked up again on each call. Bad input is rejected with 1004, handler
 * exceptions go to BridgeErrorReporter, and the theme-colour and VIP handlers reply later from
 * asynchronous callbacks.
 */
package com.galnevex.businesssdk.webview.bridge

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.fragment.bridge.BridgeErrorLogger
import com.galnevex.businesssdk.trace.TraceManager
import com.galnevex.businesssdk.utils.ColorUtil
import com.galnevex.businesssdk.utils.DeviceUtils
import com.galnevex.businesssdk.utils.GsonHelper
import com.galnevex.businesssdk.utils.ImageUtils
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.BusinessWebView
import com.galnevex.businesssdk.webview.IWebView
import com.galnevex.businesssdk.webview.bridge.callback.VipTicketProvider
import org.json.JSONObject

/**
 * 工具桥接模块
 *
 * 提供通用的工具方法，包括复制文本到剪贴板、获取设备信息、退出WebView、
 * 获取VIP设备信息等功能。
 */
class UtilBridgeModule(private val webView: IWebView) : JSBridgeModule {

    /**
     * getModuleName returns MODULE_NAME and getSupportedMethods returns SUPPORTED_METHODS. Each of
     * these eleven names has its own branch in handleCall. A name added here without a matching
     * branch falls into the else branch and is answered with error 1004.
     */
    companion object {
        private const val TAG = "UtilBridgeModule"
        private const val MODULE_NAME = "UtilBridge"

        // 支持的方法列表
        private val SUPPORTED_METHODS = listOf(
            "copyToClipboard",
            "exitWebView",
            "getDeviceInfo",
            "onSchemeData",
            "getThemeColor",
            "getVipTicket",
            "getVipDeviceInfo",
            "getThirdDeviceInfo",
            "onVipClaimResult",
            "reportEvent",
            "trackEvent"
        )
    }

    /**
     * Read once at construction. The clipboard service, Glide loading and the Activity cast in
     * exitWebView all use this same context, so exitWebView can only close the host when this
     * context is itself an Activity.
     */
    private val context: Context = webView.context

    override fun getModuleName(): String = MODULE_NAME

    override fun getSupportedMethods(): List<String> = SUPPORTED_METHODS

    /**
     * Every handler replies through the callback, either at once or from an asynchronous provider
     * or Glide callback. A handler returns no value, so the page learns the outcome only through
     * onSuccess or onError.
     */
    override fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?) {
        try {
            // A call without a callback is only logged and dispatches nothing, so no handler ever
            // sees a null callback.
            if (callback == null) {
                Logger.e(TAG, "该接口只支持异步调用，请提供callback参数")
                return
            }
            when (methodName) {
                "copyToClipboard" -> {
                    handleCopyToClipboard(params, callback)
                }
                "exitWebView" -> {
                    handleExitWebView(callback)
                }
                "getDeviceInfo" -> {
                    handleGetDeviceInfo(callback)
                }
                "getThemeColor" -> {
                    handleGetThemeColor(params, callback)
                }
                "getVipTicket" -> {
                    handleGetVipTicket(callback)
                }
                "getVipDeviceInfo" -> {
                    handleGetVipDeviceInfo(callback)
                }
                "getThirdDeviceInfo" -> {
                    handleGetThirdDeviceInfo(callback)
                }
                "onSchemeData" -> {
                    handleOnSchemeData(params, callback)
                }
                "onVipClaimResult" -> {
                    handleOnVipClaimResult(params, callback)
                }
                "reportEvent" -> {
                    handleReportEvent(params, callback)
                }
                "trackEvent" -> {
                    handleTrackEvent(params, callback)
                }
                else -> {
                    // Reached for any name without a branch, including names that are not in
                    // SUPPORTED_METHODS.
                    callback.onError(1004, "不支持的方法: $methodName")
                }
            }
        } catch (e: Exception) {
            // Catches whatever escapes dispatch or a handler's own try block and reports it with
            // the generic code 1000.
            Logger.e(TAG, "Method call failed: $methodName", e)
            callback?.let {
                BridgeErrorReporter.report(e, MessageBuilder.of("方法调用失败: "), it, 1000)
            }
        }
    }

    /**
     * 处理复制到剪贴板
     */
    private fun handleCopyToClipboard(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "copyToClipboard被调用: $params")

        try {
            // optString falls back to "" when the key is absent, so a missing "text" and an empty
            // "text" are both rejected by the check below.
            val text = params.optString("text", "")
            val label = params.optString("label", "复制内容")

            // The check runs before the clipboard is touched, so a rejected call leaves the
            // current clip unchanged.
            if (text.isEmpty()) {
                callback.onError(1004, "复制文本不能为空")
                return
            }

            // 获取剪贴板管理器
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // 创建剪贴板数据
            val clipData = ClipData.newPlainText(label, text)

            // 设置到剪贴板
            clipboardManager.setPrimaryClip(clipData)

            // 发送复制成功事件
            notifyEvent(webView, "onCopiedToClipboard", "UtilModule")

            // Success is reported only after the clip is set and the event is sent. If either step
            // throws, the catch below reports it instead.
            callback.onSuccess("复制成功")

        } catch (e: Exception) {
            // logError logs the failure and builds the message that report sends with code 4000.
            // Most handlers here use this same pattern, while onVipClaimResult, reportEvent and
            // trackEvent use 1000.
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "复制到剪贴板失败", e, "复制到剪贴板失败: "),
                callback,
                4000
            )
        }
    }

    /**
     * 处理退出WebView
     */
    private fun handleExitWebView(callback: JSBridgeCallback) {
        Logger.d(TAG, "exitWebView被调用")

        try {
            // 发送退出事件
            notifyEvent(webView, "onWebViewExited", "UtilModule")

            // 关闭宿主Activity
            webView.post {
                // post defers finish() to the view's message queue, so the onSuccess below reaches
                // the page before the activity closes. If the context is not an Activity, nothing
                // is finished, but success is still reported.
                val activity = context as? Activity
                activity?.finish()
            }

            callback.onSuccess("退出请求已发送")

        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "退出WebView失败", e, "退出WebView失败: "),
                callback,
                4000
            )
        }
    }

    /**
     * 处理获取设备信息
     */
    private fun handleGetDeviceInfo(callback: JSBridgeCallback) {
        Logger.d(TAG, "getDeviceInfo被调用")

        try {
            // Whatever DeviceUtils returns is passed to the page unchanged, with no validation or
            // conversion here.
            val deviceInfo = DeviceUtils.getDeviceInfo()
            callback.onSuccess(deviceInfo)
            
        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "获取设备信息失败", e, "获取设备信息失败: "),
                callback,
                4000
            )
        }
    }

    /**
     * 处理获取主题色
     * 参数格式：{"url": "图片地址"}
     * 返回格式：{"color": "#XXXXXX"}
     */
    private fun handleGetThemeColor(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "getThemeColor被调用: $params")

        try {
            val imageUrl = params.optString("url", "")

            // A missing "url" key also ends up here, because optString falls back to "".
            if (imageUrl.isEmpty()) {
                callback.onError(1004, "图片URL不能为空")
                return
            }

            // 验证URL格式
            if (!isValidImageUrl(imageUrl)) {
                // isValidImageUrl checks only the scheme and keywords in the text, so a URL that
                // passes can still fail in Glide and be answered with 1001.
                callback.onError(1004, "无效的图片URL格式")
                return
            }

            // 使用Glide加载图片
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    // The callback is answered inside the getDomainColor lambda, not directly in
                    // this method. If ImageUtils never calls the lambda back, the page gets no
                    // reply.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The fixed integer is handed to getDomainColor as its default colour. The
                        // value that reaches the lambda is then converted with
                        // convertColorToDarkMuted before formatting.
                        ImageUtils.getDomainColor(resource, 0xFFA0A4A8.toInt()) { color ->
                            val darkMutedColor = ColorUtil.convertColorToDarkMuted(color)
                            // The mask drops the alpha byte so that six hex digits are printed
                            // even for a negative int. For example, 0xFF336699 becomes 0x336699
                            // and is sent as "#336699".
                            val colorHex = String.format("#%06X", darkMutedColor and 0xFFFFFF)
                            Logger.d(TAG, "主题色提取成功: $colorHex")
                            callback.onSuccess(mapOf("color" to colorHex))
                        }
                    }

                    // Clearing the load does not reply to the page. If the load is cleared before
                    // it succeeds or fails, the callback is never answered.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        Logger.d(TAG, "图片加载已清理")
                    }

                    // The only path that reports a load failure, using code 1001, which is
                    // distinct from the 1004 validation errors above.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Logger.e(TAG, "图片加载失败: $imageUrl")
                        callback.onError(1001, "图片加载失败")
                    }
                })

        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "获取主题色失败", e, "获取主题色失败: "),
                callback,
                4000
            )
        }
    }

    /**
     * 处理获取VIP设备信息
     */
    private fun handleGetVipDeviceInfo(callback: JSBridgeCallback) {
        Logger.d(TAG, "getVipDeviceInfo被调用")

        try {
            // The provider is fetched from BusinessSDK on every call, so a provider registered
            // after this module was built is still used.
            val vipTicketProvider = BusinessSDK.getInstance().getVipTicketProvider()

            // A missing provider is an error with code 4000 here. onVipClaimResult, by contrast,
            // treats the same case as success.
            if (vipTicketProvider == null) {
                Logger.w(TAG, "VipTicketProvider未设置，无法获取VIP设备信息")
                callback.onError(
                    4000,
                    "VipTicketProvider未设置，请接入方先调用BusinessSDK.setVipTicketProvider()注册提供者"
                )
                return
            }

            // The reply to the page is sent from whichever provider callback fires. Nothing here
            // enforces a timeout or guards against a second reply.
            vipTicketProvider.getVipDeviceInfo(object : VipTicketProvider.VipDeviceInfoCallback {
                override fun onSuccess(deviceInfo: String) {
                    Logger.d(TAG, "获取三方设备信息成功")

                    // 解析为JSONObject，验证必填字段
                    val jsonObj: JSONObject? = try {
                        // A blank reply becomes an empty object, so every required field counts as
                        // missing. The page then receives 1004 listing
                        // "device_id,model,ticket,app_version".
                        if (deviceInfo.isBlank()) JSONObject() else JSONObject(deviceInfo)
                    } catch (e: Exception) {
                        Logger.e(TAG, "三方设备信息格式错误，非合法JSON: $deviceInfo", e)
                        null
                    }

                    if (jsonObj == null) {
                        callback.onError(1004, "三方设备信息格式错误，应为合法JSON字符串")
                        return
                    }

                    // 验证device_id、model、ticket、app_version字段
                    val requiredFields = listOf("device_id", "model", "ticket","app_version")
                    // isBlank treats whitespace-only values as missing. A numeric field passes,
                    // because optString turns a number such as 3 into "3".
                    val missingFields = requiredFields.filter { field ->
                        jsonObj.optString(field, "").isBlank()
                    }

                    if (missingFields.isNotEmpty()) {
                        Logger.w(TAG, "三方设备信息缺少必填字段: $missingFields")
                        callback.onError(1004, "三方设备信息缺少必填字段: ${missingFields.joinToString(",")}")
                        return
                    }

                    // 转换为Map返回给H5
                    val resultMap = try {
                        val type = object : TypeToken<Map<String, Any>>() {}.type
                        // The map is parsed again from the original string rather than taken from
                        // jsonObj. Gson turns JSON numbers in a Map<String, Any> into Double, so 3
                        // reaches the page as 3.0.
                        GsonHelper.getGson().fromJson<Map<String, Any>>(deviceInfo, type)
                    } catch (e: Exception) {
                        Logger.e(TAG, "解析三方设备信息失败", e)
                        null
                    }

                    callback.onSuccess(resultMap)
                }

                // Provider errors are forwarded with their own code and message. They are not
                // remapped to this module's codes.
                override fun onError(errorCode: Int, errorMessage: String) {
                    Logger.e(TAG, "获取三方设备信息失败: code=$errorCode, msg=$errorMessage")
                    callback.onError(errorCode, errorMessage)
                }
            })

        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "获取VIP设备信息失败", e, "获取VIP设备信息失败: "),
                callback,
                4000
            )
        }
    }

    /**
     * 处理获取VIP票据
     */
    private fun handleGetVipTicket(callback: JSBridgeCallback) {
        Logger.d(TAG, "getVipTicket被调用")

        try {
            val vipTicketProvider = BusinessSDK.getInstance().getVipTicketProvider()

            if (vipTicketProvider == null) {
                Logger.w(TAG, "VipTicketProvider未设置，无法获取VIP票据")
                callback.onError(
                    4000,
                    "VipTicketProvider未设置，请接入方先调用BusinessSDK.setVipTicketProvider()注册提供者"
                )
                return
            }

            // The ticket reply goes through the same JSON parse, the same four required fields and
            // the same Gson conversion as getVipDeviceInfo. A reply without device_id, model,
            // ticket or app_version is therefore rejected with 1004.
            vipTicketProvider.getVipTicket(object : VipTicketProvider.VipTicketCallback {
                override fun onSuccess(deviceInfo: String) {
                    Logger.d(TAG, "获取三方设备信息成功")

                    // 解析为JSONObject，验证必填字段
                    val jsonObj: JSONObject? = try {
                        if (deviceInfo.isBlank()) JSONObject() else JSONObject(deviceInfo)
                    } catch (e: Exception) {
                        Logger.e(TAG, "三方设备信息格式错误，非合法JSON: $deviceInfo", e)
                        null
                    }

                    if (jsonObj == null) {
                        callback.onError(1004, "三方设备信息格式错误，应为合法JSON字符串")
                        return
                    }

                    // 验证device_id、model、ticket、app_version字段
                    val requiredFields = listOf("device_id", "model", "ticket","app_version")
                    val missingFields = requiredFields.filter { field ->
                        jsonObj.optString(field, "").isBlank()
                    }

                    if (missingFields.isNotEmpty()) {
                        Logger.w(TAG, "三方设备信息缺少必填字段: $missingFields")
                        callback.onError(1004, "三方设备信息缺少必填字段: ${missingFields.joinToString(",")}")
                        return
                    }

                    // 转换为Map返回给H5
                    val resultMap = try {
                        val type = object : TypeToken<Map<String, Any>>() {}.type
                        GsonHelper.getGson().fromJson<Map<String, Any>>(deviceInfo, type)
                    } catch (e: Exception) {
                        Logger.e(TAG, "解析三方设备信息失败", e)
                        null
                    }

                    callback.onSuccess(resultMap)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Logger.e(TAG, "获取三方设备信息失败: code=$errorCode, msg=$errorMessage")
                    callback.onError(errorCode, errorMessage)
                }
            })

        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "获取VIP票据失败", e, "获取VIP票据失败: "),
                callback,
                4000
            )
        }
    }

    /**
     * 处理获取三方设备信息
     * 其中device_id、model、ticket、app_version为必填项
     */
    private fun handleGetThirdDeviceInfo(callback: JSBridgeCallback) {
        Logger.d(TAG, "getThirdDeviceInfo被调用")

        try {
            val vipTicketProvider = BusinessSDK.getInstance().getVipTicketProvider()

            if (vipTicketProvider == null) {
                Logger.w(TAG, "VipTicketProvider未设置，无法获取三方设备信息")
                callback.onError(
                    4000,
                    "VipTicketProvider未设置，请接入方先调用BusinessSDK.setVipTicketProvider()注册提供者"
                )
                return
            }

            // Follows the same parse, required-field and conversion steps as getVipDeviceInfo, but
            // calls the provider's getThirdDeviceInfo.
            vipTicketProvider.getThirdDeviceInfo(object : VipTicketProvider.ThirdDeviceInfoCallback {
                override fun onSuccess(deviceInfo: String) {
                    Logger.d(TAG, "获取三方设备信息成功")

                    // 解析为JSONObject，验证必填字段
                    val jsonObj: JSONObject? = try {
                        if (deviceInfo.isBlank()) JSONObject() else JSONObject(deviceInfo)
                    } catch (e: Exception) {
                        Logger.e(TAG, "三方设备信息格式错误，非合法JSON: $deviceInfo", e)
                        null
                    }

                    if (jsonObj == null) {
                        callback.onError(1004, "三方设备信息格式错误，应为合法JSON字符串")
                        return
                    }

                    // 验证device_id、model、ticket、app_version字段
                    val requiredFields = listOf("device_id", "model", "ticket","app_version")
                    val missingFields = requiredFields.filter { field ->
                        jsonObj.optString(field, "").isBlank()
                    }

                    if (missingFields.isNotEmpty()) {
                        Logger.w(TAG, "三方设备信息缺少必填字段: $missingFields")
                        callback.onError(1004, "三方设备信息缺少必填字段: ${missingFields.joinToString(",")}")
                        return
                    }

                    // 转换为Map返回给H5
                    val resultMap = try {
                        val type = object : TypeToken<Map<String, Any>>() {}.type
                        GsonHelper.getGson().fromJson<Map<String, Any>>(deviceInfo, type)
                    } catch (e: Exception) {
                        Logger.e(TAG, "解析三方设备信息失败", e)
                        null
                    }

                    callback.onSuccess(resultMap)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Logger.e(TAG, "获取三方设备信息失败: code=$errorCode, msg=$errorMessage")
                    callback.onError(errorCode, errorMessage)
                }
            })

        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "获取三方设备信息失败", e, "获取三方设备信息失败: "),
                callback,
                4000
            )
        }
    }

    /**
     * 处理Scheme数据
     * 参数格式：{"data": "{json字符串}"}
     */
    private fun handleOnSchemeData(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "onSchemeData被调用: $params")

        try {
            // "data" must be a string holding JSON text. A nested object under "data" is read by
            // optString as its serialized text.
            val data = params.optString("data", "")

            if (data.isEmpty()) {
                callback.onError(1004, "Scheme数据不能为空")
                return
            }

            // 验证JSON格式
            try {
                // This parse only validates the text and its result is discarded. Text for an
                // array such as "[1,2]" throws here and is rejected, because only an object is
                // accepted.
                JSONObject(data)
            } catch (e: Exception) {
                callback.onError(1004, "Scheme数据格式错误")
                return
            }

            // The original string is passed to notifyEvent, not the parsed object, so the event
            // carries exactly the text the page sent.
            notifyEvent(webView, "onSchemeData", "UtilModule", data)
            
            callback.onSuccess("Scheme数据已处理")

        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "处理Scheme数据失败", e, "处理Scheme数据失败: "),
                callback,
                4000
            )
        }
    }

    /**
     * 处理VIP领取结果同步
     * 参数格式：{"result": "{领取结果JSON字符串}"}
     */
    private fun handleOnVipClaimResult(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "onVipClaimResult被调用: $params")

        try {
            // The provider is looked up on each call, as in the other VIP handlers.
            val vipTicketProvider = BusinessSDK.getInstance().getVipTicketProvider()

            if (vipTicketProvider == null) {
                Logger.w(TAG, "VipTicketProvider未设置，忽略VIP领取结果同步")
                // A missing provider is answered with success, so the page does not treat an
                // unregistered host as a failure.
                callback.onSuccess("VipTicketProvider not registered")
                return
            }

            // 提取领取结果参数
            val result = params.optString("result", params.toString())

            // 调用VipTicketProvider的onVipClaimResult方法
            vipTicketProvider.onVipClaimResult(result)
            
            // Reached only if the provider call did not throw. When "result" is absent, the whole
            // params object text was forwarded as the result.
            callback.onSuccess("success")

        } catch (e: Exception) {
            // A failure inside the provider is reported with code 1000, not the 4000 used by the
            // getter handlers.
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "处理onVipClaimResult失败", e, "处理领取结果失败: "),
                callback,
                1000
            )
        }
    }

    /**
     * 处理事件上报
     * 将参数回传给接入方的WebViewEventCallback
     */
    private fun handleReportEvent(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "reportEvent被调用: $params")

        try {
            // The local names shadow the webView property and the params argument. If the view is
            // not a BusinessWebView, eventCallback is null and the call takes the no-callback path
            // below.
            val webView = this.webView as? BusinessWebView
            val eventCallback = webView?.getWebViewEventCallback()

            // No registered callback counts as success, so the page cannot tell whether the event
            // was delivered.
            if (eventCallback == null) {
                Logger.w(TAG, "未设置WebViewEventCallback，忽略该事件上报")
                callback.onSuccess("No callback registered")
                return
            }

            // 将JSON参数转换为Map<String, Any>
            val params = try {
                // The whole params object is converted to a map, with numbers becoming Double
                // under Gson. A null result or a parse failure yields an empty map, so onEvent is
                // still called, just with no entries.
                val jsonString = params.toString()
                GsonHelper.getGson().fromJson<Map<String, Any>>(
                    jsonString,
                    object : TypeToken<Map<String, Any>>() {}.type
                ) ?: emptyMap()
            } catch (e: Exception) {
                Logger.e(TAG, "解析事件参数失败", e)
                emptyMap()
            }

            // 调用接入方的回调
            eventCallback.onEvent(params)

            // Sent after onEvent returns. An exception thrown by the host callback goes to the
            // catch below with code 1000.
            callback.onSuccess("success")

        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "处理reportEvent失败", e, "事件处理失败: "),
                callback,
                1000
            )
        }
    }

    /**
     * 验证图片URL格式
     */
    private fun isValidImageUrl(url: String): Boolean {
        // A blank URL never reaches the keyword checks.
        if (url.isBlank()) return false

        return try {
            val lowerUrl = url.lowercase()
            (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) &&
                    (lowerUrl.contains(".jpg") || lowerUrl.contains(".jpeg") ||
                            lowerUrl.contains(".png") || lowerUrl.contains(".gif") ||
                            lowerUrl.contains(".webp") || lowerUrl.contains(".bmp") ||
                            lowerUrl.contains("image") || lowerUrl.contains("img"))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 处理埋点事件上报
     * 调用TraceManager的相应方法上报埋点数据
     * 参数格式：{"metaId": 100, "eventName": "事件名", "properties": {"key": "value"}}
     */
    private fun handleTrackEvent(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "trackEvent被调用: $params")

        try {
            // 必填参数
            val metaId = params.optInt("metaId", 0)
            // optInt returns 0 when "metaId" is absent or not numeric, so both cases are rejected.
            // A numeric string such as "100" is coerced and accepted.
            if (metaId == 0) {
                callback.onError(1004, "metaId不能为空或0")
                return
            }

            val eventName = params.optString("eventName", "")
            // A missing "eventName" is also rejected here, because optString falls back to "".
            if (eventName.isEmpty()) {
                callback.onError(1004, "eventName不能为空")
                return
            }

            // 可选扩展属性
            val propertiesMap: Map<String, String>? = params.optJSONObject("properties")?.let { propsJson ->
                val map = mutableMapOf<String, String>()
                // Every property value is turned into a string with optString, so a number 5
                // becomes "5" and a nested object becomes its JSON text. Without a "properties"
                // object, propertiesMap stays null.
                propsJson.keys().forEach { key ->
                    val value = propsJson.optString(key, "")
                    map[key] = value
                }
                map
            }

            // 根据eventName调用不同的TraceManager方法
            // 常用场景：曝光事件、点击事件、页面展示、页面离开
            when (eventName) {
                "点击事件" -> {
                    // Only these three exact labels pick a specific TraceManager method. Any other
                    // eventName, including a misspelled one, is reported as an exposure.
                    TraceManager.trackClickEvent(metaId, extraProps = propertiesMap)
                }
                "页面展示" -> {
                    TraceManager.trackPageView(metaId, extraProps = propertiesMap)
                }
                "页面离开" -> {
                    TraceManager.trackPageExit(metaId, extraProps = propertiesMap)
                }
                else -> {
                    // 默认使用通用曝光事件上报方法
                    TraceManager.trackExposure(metaId, extraProps = propertiesMap)
                }
            }

            // The reply says only that TraceManager accepted the call. An exception from
            // TraceManager is sent to the page as error 1000 instead.
            callback.onSuccess("success")

        } catch (e: Exception) {
            BridgeErrorReporter.report(
                e,
                BridgeErrorLogger.logError(TAG, "处理trackEvent失败", e, "埋点上报失败: "),
                callback,
                1000
            )
        }
    }

    /**
     * Only logs. The module keeps no resources that need setting up.
     */
    override fun initialize() {
        Logger.d(TAG, "Util module initialized")
    }

    /**
     * Only logs. Pending Glide loads and provider callbacks are not cancelled here.
     */
    override fun release() {
        Logger.d(TAG, "Util module released")
    }
}
