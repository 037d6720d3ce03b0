/*
 * Passes two page requests on to UcActionManager. handleCall requires a callback and dispatches by
 * method name. openUcPlayer deserializes the whole parameter object into PlayerRequestData with
 * Gson, logs its album, track and breakSecond, and hands it over. openUcPayPage forwards only a
 * non-empty albumId. Both reply success as soon as the notification call returns, so the page
 * learns only that the request was handed off. Unknown methods and a missing albumId yield 1004;
 * any thrown exception yields 1000.
 */
package com.galnevex.businesssdk.webview.bridge

import android.content.Context
import com.google.gson.Gson
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.fragment.bridge.BridgeErrorLogger
import com.galnevex.businesssdk.service.PlayerRequestData
import com.galnevex.businesssdk.service.UcActionManager
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.IWebView
import org.json.JSONObject

/**
 * UC Bridge Module
 * Handles UC player and UC payment page method calls
 *
 */
class UcBridgeModule(
    private val webView: IWebView
) : JSBridgeModule {

    private val context: Context = webView.context
    /**
     * One Gson instance is reused for every parsePlayerData call.
     */
    private val gson = Gson()

    companion object {
        private const val TAG = "UcBridgeModule"
        private const val MODULE_NAME = "UcBridge"

        private val SUPPORTED_METHODS = listOf(
            "openUcPlayer",
            "openUcPayPage"
        )
    }

    override fun getModuleName(): String = MODULE_NAME

    override fun getSupportedMethods(): List<String> = SUPPORTED_METHODS


    override fun handleCall(
        methodName: String,
        params: JSONObject,
        callback: JSBridgeCallback?
    ) {
        try {
            // Both handlers reply only through the callback, so a call without one is logged and
            // dropped.
            if (callback == null) {
                Logger.e(TAG, "该接口只支持异步调用，请提供callback参数")
                return
            }

            when (methodName) {
                "openUcPlayer" -> {
                    handleOpenUcPlayer(params, callback)
                }
                "openUcPayPage" -> {
                    handleOpenUcPayPage(params, callback)
                }
                else -> {
                    // Reached for any name other than the two listed in SUPPORTED_METHODS.
                    callback.onError(1004, "不支持的方法: $methodName")
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Method call failed: $methodName", e)
            callback?.let {
                BridgeErrorReporter.reportError(e, MessageBuilder.begin("方法调用失败: "), it, 1000)
            }
        }
    }

    override fun initialize() {
        Logger.d(TAG, "UC module initialized")
    }

    override fun release() {
        Logger.d(TAG, "UC module released")
    }

    /**
     * Handle open UC player
     */
    private fun handleOpenUcPlayer(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "openUcPlayer被调用: $params")

        try {
            val requestData = parsePlayerData(params)

            // album and track may be absent after parsing; each is logged only when present, and
            // nested nulls print as "null".
            requestData.album?.let { album ->
                Logger.d(TAG, "Album解析: albumId=${album.albumId}, title=${album.title}, " +
                        "payType=${album.payType}, trackCount=${album.trackCount}, " +
                        "announcer=${album.announcer?.nickname}, payInfo price=${album.payInfo?.price}")
            }
            requestData.track?.let { track ->
                Logger.d(TAG, "Track解析: trackId=${track.trackId}, title=${track.title}, " +
                        "duration=${track.duration}, isAuthorized=${track.isAuthorized}")
            }
            Logger.d(TAG, "breakSecond=${requestData.breakSecond}")

            // Success is reported right after this returns, so whatever the manager does with the
            // request later is not reflected in the reply.
            UcActionManager.notifyUcPlayerRequest(requestData)

            callback.onSuccess(mapOf("success" to true))
        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                BridgeErrorLogger.logError(TAG, "打开UC播放器失败", e, "打开UC播放器失败: "),
                callback,
                1000
            )
        }
    }

    /**
     * Handle open UC payment page
     */
    private fun handleOpenUcPayPage(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "openUcPayPage被调用: $params")

        try {
            // A missing albumId and an explicit empty string both end up as "" and are rejected
            // below with 1004.
            val albumId = params.optString("albumId", "")

            // 校验参数
            if (albumId.isEmpty()) {
                callback.onError(1004, "albumId不能为空")
                return
            }

            // 通知打开UC支付页面
            UcActionManager.notifyUcPayRequested(albumId)

            callback.onSuccess(mapOf("success" to true))
        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                BridgeErrorLogger.logError(TAG, "打开UC支付页面失败", e, "打开UC支付页面失败: "),
                callback,
                1000
            )
        }
    }

    /**
     * 从通用 JSON 参数中解析 PlayerRequestData
     * 使用 Gson 反序列化
     */
    private fun parsePlayerData(params: JSONObject): PlayerRequestData {
        // Converts the JSONObject back to text so Gson can bind it; a value whose type does not
        // match a field makes fromJson throw, which handleOpenUcPlayer reports as error 1000.
        return gson.fromJson(params.toString(), PlayerRequestData::class.java)
    }
}
