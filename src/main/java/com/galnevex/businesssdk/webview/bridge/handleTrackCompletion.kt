/*
 * Advances playback when a track ends, calling prev() on the module's player manager when isAsc is
 * false and next() otherwise, then schedules PlayerCompletionGuard.release() on a new main scope.
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.player.util.PlayerCompletionGuard
import com.galnevex.businesssdk.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 处理音轨完成时的切换逻辑
 * 根据播放模式选择合适的切换方法，并在完成后释放处理守卫
 */
internal fun handleTrackCompletion(isAsc: Boolean, module: AudioBridgeModule) {
    try {
        if (!isAsc) {
            // 倒序模式：调用prev()播放上一首
            Logger.d("AudioBridgeModule", "倒序模式：异步调用prev()")

            module.playerManager.prev()

            Logger.d("AudioBridgeModule", "倒序模式：prev()调用完成")
        } else {
            // 顺序模式：调用next()播放下一首
            Logger.d("AudioBridgeModule", "顺序模式：异步调用next()，确保排序感知")

            module.playerManager.next()

            Logger.d("AudioBridgeModule", "顺序模式：next()调用完成")
        }
    } catch (e: Exception) {
        // Errors from prev() or next() are logged and not rethrown.
        Logger.e("AudioBridgeModule", "播放切换调用异常", e)
    } finally {
        // 在finally中延迟释放完成处理守卫
        MainScope().launch {
            // The release runs 500 ms after the finally block schedules it, even if the switch
            // threw.
            delay(500)
            PlayerCompletionGuard.release()
            Logger.d("AudioBridgeModule", "延迟释放完成处理守卫")
        }
    }
}
