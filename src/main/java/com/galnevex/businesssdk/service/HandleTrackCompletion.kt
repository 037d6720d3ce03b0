/*
 * Advances playback after a track finishes. In descending mode it steps back through the playlist,
 * otherwise it steps forward, and then it schedules the completion guard's release.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun handleTrackCompletion(isAsc: Boolean, playerManager: FxPlayerManager) {
    try {
        if (!isAsc) {
            Logger.d("AudioServiceImpl", "倒序模式：异步调用prev()")
            playerManager.prev()
            Logger.d("AudioServiceImpl", "倒序模式：prev()调用完成")
        } else {
            Logger.d("AudioServiceImpl", "顺序模式：异步调用next()，确保排序感知")
            playerManager.next()
            Logger.d("AudioServiceImpl", "顺序模式：next()调用完成")
        }
    } catch (e: Exception) {
        Logger.e("AudioServiceImpl", "播放切换调用异常", e)
    } finally {
        // The finally block launches this whether or not the step threw, and the 500 ms wait runs
        // outside this call.
        MainScope().launch {
            releaseCompletionGuardLater()
        }
    }
}
