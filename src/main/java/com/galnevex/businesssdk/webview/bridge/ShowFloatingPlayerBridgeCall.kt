/*
 * Shows or hides the floating player through BusinessSDK for a bridge request. Only when the SDK
 * call returns true does it notify the module of the new state and echo show back. A false result
 * and an exception both answer with code 2022.
 */
package com.galnevex.businesssdk.webview.bridge

import android.app.Activity
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.utils.Logger

class ShowFloatingPlayerBridgeCall(private val show: Boolean, private val activity: Activity, private val module: AudioBridgeModule, private val callback: JSBridgeCallback) : Function0<Unit> {
    override fun invoke() {
        try {
            // 调用SDK接口来控制浮动播放器
            val sdk = BusinessSDK.getInstance()

            val result = if (show) {
                // 显示浮动播放器
                sdk.showFloatingPlayer(activity)
            } else {
                // 隐藏浮动播放器
                sdk.hideFloatingPlayer(activity)
            }

            // The state notification is sent before the reply and only on success, so listeners
            // hear nothing of a failed toggle.
            if (result) {
                // 通知浮动播放器状态变更
                module.notifyFloatingPlayerStateChanged(show)
                callback.onSuccess(mapOf("show" to show))
            } else {
                Logger.w("AudioBridgeModule", "showFloatingPlayer failed: SDK返回false, " +
                        "可能未启用或未初始化")
                callback.onError(2022, "悬浮窗控制失败，可能未启用或未初始化")
            }

        } catch (e: Exception) {
            Logger.e("AudioBridgeModule", "设置浮动播放器失败", e)
            BridgeErrorReporter.report(
                e,
                MessageBuilder.build("设置浮动播放器失败: "),
                callback,
                2022
            )
        }
    }
}
