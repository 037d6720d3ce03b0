/*
 * Waits 500 ms, then releases the player completion guard; it runs in a coroutine launched after
 * track-completion handling.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.player.util.PlayerCompletionGuard
import com.galnevex.businesssdk.utils.Logger
import kotlinx.coroutines.delay

suspend fun releaseCompletionGuardLater() {
    delay(500L)
    PlayerCompletionGuard.release()
    Logger.d("AudioServiceImpl", "延迟释放完成处理守卫")
}
