/*
 * Waits 500 ms, then seeks the player to the break position in milliseconds; a seek exception is
 * logged as a warning and not rethrown.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.utils.Logger
import kotlinx.coroutines.delay

suspend fun seekToBreakSecond(playerManager: FxPlayerManager, breakPositionMs: Int, breakSecond: Double) {
    delay(500L)
    try {
        playerManager.seekTo(breakPositionMs)
        Logger.d("AudioServiceImpl", "已自动跳转到指定位置: ${breakSecond}s (${breakPositionMs}ms)")
    } catch (e: Exception) {
        Logger.w("AudioServiceImpl", "自动跳转到指定位置失败: ${e.message}", e)
    }
}
