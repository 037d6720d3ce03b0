/*
 * Fans out login results, pay requests and player requests to registered UcActionListener
 * instances. Listeners live in a CopyOnWriteArrayList, so each notification loop walks a snapshot
 * and tolerates add/remove calls made during it. Each listener call sits in its own try/catch, so
 * an Exception from one listener is logged and the rest still run. Player requests arrive either
 * directly through notifyUcPlayerRequest or from a HaobaiBridgeManager once registerBridgeManager
 * has attached the shared internal callback to its "onUcPlayerRequested" event.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.fragment.FragmentEventCallback
import com.galnevex.businesssdk.fragment.HaobaiBridgeManager
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

object UcActionManager {

    private val ucActionListeners = CopyOnWriteArrayList<UcActionListener>()
    /**
     * A single shared instance, so unregisterBridgeManager removes the same object that
     * registerBridgeManager added. Only "onUcPlayerRequested" is handled, and other event names
     * are ignored.
     */
    private val internalEventCallback = object : FragmentEventCallback {
        override fun onEvent(eventName: String, vararg params: Any?) {
            when (eventName) {
                "onUcPlayerRequested" -> {
                    if (params.isNotEmpty()) {
                        // The safe cast yields null for a missing, null or differently typed first
                        // parameter, and such events are dropped without logging.
                        val playerData = params[0] as? PlayerRequestData
                        if (playerData != null) {
                            notifyUcPlayerRequested(playerData)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun addUcActionListener(listener: UcActionListener) {
        // The contains check means a listener added twice is still notified only once per event.
        if (!ucActionListeners.contains(listener)) {
            ucActionListeners.add(listener)
            Logger.d("UcActionManager", "添加UC动作监听器")
        }
    }

    @JvmStatic
    fun clearAllUcActionListeners() {
        ucActionListeners.clear()
        Logger.d("UcActionManager", "清除所有UC动作监听器")
    }

    @JvmStatic
    fun notifyLoginFailed(errorCode: ExternalLoginError) {
        Logger.d("UcActionManager", "通知登录失败: ${errorCode.message}, 错误码: ${errorCode.code}")
        ucActionListeners.forEach { listener ->
            try {
                listener.onLoginFailed(errorCode)
            } catch (e: Exception) {
                Logger.e("UcActionManager", "通知UC动作监听器登录失败时发生错误", e)
            }
        }
    }

    @JvmStatic
    fun notifyLoginSuccess() {
        Logger.d("UcActionManager", "通知登录成功")
        ucActionListeners.forEach { listener ->
            try {
                listener.onLoginSuccess()
            } catch (e: Exception) {
                Logger.e("UcActionManager", "通知UC动作监听器登录成功时发生错误", e)
            }
        }
    }

    @JvmStatic
    fun notifyUcPayRequested(albumId: String) {
        Logger.d("UcActionManager", "通知UC支付页面请求: albumId=$albumId")
        ucActionListeners.forEach { listener ->
            try {
                listener.onUcPayRequested(albumId)
            } catch (e: Exception) {
                Logger.e("UcActionManager", "通知UC动作监听器支付页面请求时发生错误", e)
            }
        }
    }

    /**
     * Public entry for callers that have PlayerRequestData directly. It reaches listeners exactly
     * like the bridge path and differs only in its log text.
     */
    @JvmStatic
    fun notifyUcPlayerRequest(playerData: PlayerRequestData) {
        Logger.d("UcActionManager", "直接通知UC播放器请求: playerData=$playerData")
        ucActionListeners.forEach { listener ->
            try {
                listener.onUcPlayerRequested(playerData)
            } catch (e: Exception) {
                Logger.e("UcActionManager", "通知UC动作监听器失败", e)
            }
        }
    }

    private fun notifyUcPlayerRequested(playerData: PlayerRequestData) {
        Logger.d("UcActionManager", "通知UC播放器请求: playerData=$playerData")
        ucActionListeners.forEach { listener ->
            try {
                listener.onUcPlayerRequested(playerData)
            } catch (e: Exception) {
                Logger.e("UcActionManager", "通知UC动作监听器失败", e)
            }
        }
    }

    @JvmStatic
    fun registerBridgeManager(bridgeManager: HaobaiBridgeManager) {
        bridgeManager.addEventListener("onUcPlayerRequested", internalEventCallback)
        Logger.d("UcActionManager", "UC动作管理器已注册到 HaobaiBridgeManager")
    }

    @JvmStatic
    fun removeUcActionListener(listener: UcActionListener) {
        // remove returns false for a listener that was never added, so nothing is logged in that
        // case.
        if (ucActionListeners.remove(listener)) {
            Logger.d("UcActionManager", "移除UC动作监听器")
        }
    }


    @JvmStatic
    fun unregisterBridgeManager(bridgeManager: HaobaiBridgeManager?) {
        // A null manager is accepted and nothing is detached, yet the unregister message is still
        // logged.
        bridgeManager?.removeEventListener("onUcPlayerRequested", internalEventCallback)
        Logger.d("UcActionManager", "UC动作管理器已从 HaobaiBridgeManager 注销")
    }

}
