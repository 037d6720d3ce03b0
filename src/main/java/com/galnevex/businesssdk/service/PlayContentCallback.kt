/*
 * Completion handler for a play-content request. On success it configures the shared player for
 * the album and then tells the service that the playlist is set; on failure it only logs. Sort
 * order, speed and the break-point seek each sit in their own guard, so a failure in one is logged
 * without skipping the others or the playlist notification. The seek is launched on the main
 * scope, so it takes effect after this handler has already returned.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.util.PlayerSetting
import com.galnevex.businesssdk.utils.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PlayContentCallback(
    private val service: AudioServiceImpl,
    private val albumId: String,
    private val breakSecond: Double,
    private val enableLocalBreakpointResume: Boolean
) : (Boolean, String?, Int?) -> Unit {
    override fun invoke(success: Boolean, errorMessage: String?, errorCode: Int?) {
        if (success) {
            val playerManager = FxPlayerManager.getInstance(service.context)

            // 在播放开始时应用专辑排序设置
            try {
                val isAsc = service.albumSortManager.getAlbumSort(albumId)
                // The album's stored ascending flag becomes the player's playback mode, so the
                // album's order holds from the first track.
                val mode = service.albumSortManager.convertToPlaybackMode(isAsc)
                playerManager.setPlaybackMode(mode)
                Logger.d("AudioServiceImpl", "已应用专辑 $albumId 的排序设置: isAsc=$isAsc, mode=$mode")
            } catch (e: Exception) {
                Logger.w("AudioServiceImpl", "应用专辑排序设置失败", e)
            }

            // ✅ 在播放开始时应用专辑的倍速设置
            try {
                val speedInfo = service.playbackSpeedManager.getPlaybackSpeedInfo(albumId)
                // Album speed wins whenever enabled, 1.0 included. Otherwise the global speed
                // applies, and a global 1.0 is neither set nor notified.
                if (speedInfo.useCurrentAlbum) {
                    // 如果启用了专辑专属倍速，应用专辑倍速
                    playerManager.setSpeed(speedInfo.rate)
                    service.notifyPlaybackSpeedChanged(speedInfo.rate)
                    Logger.d("AudioServiceImpl", "已应用专辑 $albumId 的专属倍速设置: rate=${speedInfo.rate}")
                } else {
                    // 否则应用 PlayerSetting 的全局倍速
                    val playerSetting = PlayerSetting.getInstance(BusinessSDK.context)
                    val globalSpeed = playerSetting.speed
                    if (globalSpeed != 1.0f) {
                        playerManager.setSpeed(globalSpeed)
                        service.notifyPlaybackSpeedChanged(globalSpeed)
                        Logger.d("AudioServiceImpl", "已应用PlayerSetting全局倍速设置: rate=$globalSpeed")
                    }
                }
            } catch (e: Exception) {
                Logger.w("AudioServiceImpl", "应用专辑倍速设置失败", e)
            }

            // ✅ 自动跳转到指定位置：在播放准备完成后执行
            if (breakSecond > 0.0 && !enableLocalBreakpointResume) {
                // Example: 12.75 s becomes 12750 ms, and toInt drops any fraction of a
                // millisecond.
                val breakPositionMs = (breakSecond * 1000).toInt()
                // This catch covers only launching the coroutine; seek errors are caught inside
                // seekToBreakSecond.
                try {
                    MainScope().launch {
                        seekToBreakSecond(playerManager, breakPositionMs, breakSecond)
                    }
                } catch (e: Exception) {
                    Logger.w("AudioServiceImpl", "处理breakSecond参数失败: ${e.message}", e)
                }
            }

            // Sent right after setup, without waiting for the delayed seek.
            service.notifyPlaylistSet(albumId)
            Logger.d("AudioServiceImpl", "播放内容成功")
        } else {
            Logger.e("AudioServiceImpl", "播放内容失败: errorCode=$errorCode, errorMessage=$errorMessage")
        }
    }
}
