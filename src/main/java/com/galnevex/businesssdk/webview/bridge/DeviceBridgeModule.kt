/*
 * Receives web page calls to open the player or an album detail page and forwards them to the host
 * through CommonActionManager. handleCall requires a callback and picks a handler by method name.
 * Each handler parses its params, notifies the host, then replies with a success map. Bad names or
 * a missing albumId get error 1004, and exceptions get 1000.
 */
package com.galnevex.businesssdk.webview.bridge

import android.content.Context
import com.google.gson.Gson
import com.galnevex.businesssdk.service.CommonActionManager
import com.galnevex.businesssdk.service.PlayerRequestData
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.IWebView
import org.json.JSONObject

/**
 * 设备功能模块
 * 处理设备相关功能，如播放器打开
 */
class DeviceBridgeModule(private val webView: IWebView) : JSBridgeModule {
    
    companion object {
        private const val MODULE_NAME = "DeviceBridge"
        private const val TAG = "DeviceBridgeModule"
        
        // 支持的方法列表
        private val SUPPORTED_METHODS = listOf(
            "openPlayer",
            "openAlbumDetail"
        )
    }

    private val context: Context = webView.getContext()
    /**
     * One Gson instance is reused by parsePlayerData for every openPlayer call.
     */
    private val gson: Gson = Gson()
    
    override fun getModuleName(): String = MODULE_NAME
    
    override fun getSupportedMethods(): List<String> = SUPPORTED_METHODS
    
    override fun initialize() {
        Logger.d(TAG, "Device module initialized")
    }
    
    override fun release() {
        Logger.d(TAG, "Device module released")
    }
    
    override fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?) {
        try {
            // 如果没有callback，说明这是同步调用，这个接口只支持异步
            if (callback == null) {
                // Without a callback the call is dropped after logging: no handler runs, the host
                // is not notified and the page gets no reply.
                Logger.e(TAG, "该接口只支持异步调用，请提供callback参数")
                return
            }

            // Names must match exactly, so "openplayer" in lower case falls to the else branch and
            // gets 1004.
            when (methodName) {
                "openPlayer" -> handleOpenPlayer(params, callback)
                "openAlbumDetail" -> handleOpenAlbumDetail(params, callback)
                else -> callback.onError(1004, "不支持的方法: $methodName")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Method call failed: $methodName", e)
            // Only exceptions that escape the handlers arrive here, because each handler catches
            // its own. The ?. operator is needed since callback is a nullable parameter and the
            // catch block is outside the smart cast made by the null check.
            callback?.onError(1000, "方法调用失败: ${e.message}")
        }
    }
    
    /**
     * 处理打开播放器 - 异步调用
     */
    private fun handleOpenPlayer(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "openPlayer被调用: $params")

        // Gson parse errors and exceptions from notifyPlayerRequest are caught here and sent as
        // 1000. Because the host is notified before onSuccess, a throwing notification gives an
        // error reply instead of success.
        try {
            // 解析参数
            val playerData = parsePlayerData(params)

            // 打印解析后各对象的字段
            playerData.album?.let { album ->
                Logger.d(TAG, "Album解析: albumId=${album.albumId}, title=${album.title}, payType=${album.payType}, trackCount=${album.trackCount}, announcer=${album.announcer?.nickname}, payInfo price=${album.payInfo?.price}")
            }

            playerData.track?.let { track ->
                Logger.d(TAG, "Track解析: trackId=${track.trackId}, title=${track.title}, duration=${track.duration}, isAuthorized=${track.isAuthorized}")
            }

            Logger.d(TAG, "breakSecond=${playerData.breakSecond}")

            // 通过CommonActionManager通知宿主
            CommonActionManager.notifyPlayerRequest(playerData)

            // 返回成功
            callback.onSuccess(mapOf("success" to true))

        } catch (e: Exception) {
            Logger.e(TAG, "打开播放器失败", e)
            callback.onError(1000, "打开播放器失败: ${e.message}")
        }
    }

    /**
     * 处理打开专辑详情页
     */
    private fun handleOpenAlbumDetail(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "openAlbumDetail被调用: $params")

        // optString returns the "" fallback when albumId is absent and turns a numeric albumId
        // such as 123 into "123", so both cases reach the empty check as strings.
        try {
            // 解析参数
            val albumId = params.optString("albumId", "")

            // 验证albumId
            if (albumId.isEmpty()) {
                // An empty id ends the call with 1004 before the host is notified.
                callback.onError(1004, "albumId不能为空")
                return
            }

            // 通知宿主
            CommonActionManager.notifyAlbumDetailRequested(albumId)

            // 返回成功
            callback.onSuccess(mapOf("success" to true))

        } catch (e: Exception) {
            Logger.e(TAG, "打开专辑详情页失败", e)
            callback.onError(1000, "打开专辑详情页失败: ${e.message}")
        }
    }

    /**
     * 解析播放器数据
     */
    private fun parsePlayerData(params: JSONObject): PlayerRequestData {
        // 使用Gson直接解析JSON到PlayerRequestData对象
        return gson.fromJson(params.toString(), PlayerRequestData::class.java)
    }
}
