/*
 * Answers a page's is-playing query by reading the player manager's isPlaying flag and returning
 * it under the key data; any exception is logged and passed to BridgeErrorReporter with code 2000.
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.utils.Logger

class IsPlayingBridgeCall(private val callback: JSBridgeCallback, private val module: AudioBridgeModule) : Function0<Unit> {
    override fun invoke() {
        try {
            val isPlaying = module.playerManager.isPlaying
            callback.onSuccess(mapOf("data" to isPlaying))

        } catch (e: Exception) {
            Logger.e("AudioBridgeModule", "检查播放状态失败", e)
            BridgeErrorReporter.report(
                e,
                MessageBuilder.build("检查播放状态失败: "),
                callback,
                2000
            )
        }
    }
}
