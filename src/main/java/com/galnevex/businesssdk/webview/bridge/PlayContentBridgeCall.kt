/*
 * Starts playback of an album for a bridge request, then applies per-album settings once loading
 * succeeds. AlbumPlayerLoader.playAlbumInfo does the loading and calls back with a success flag, a
 * message and a code. On success, the saved sort order becomes the playback mode, the album or
 * global speed is set, and an optional start offset is scheduled; the request is then answered
 * with its own arguments. On failure, the loader's code (or 2007) goes to the page.
 * notifyPlaylistSet is sent after the loader call, and any exception thrown synchronously is
 * reported with 2007.
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.ExceptionMessageFormatter
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.player.util.AlbumPlayerLoader
import com.galnevex.businesssdk.player.util.PlayerSetting
import com.galnevex.businesssdk.utils.Logger
import kotlinx.coroutines.launch

/**
 * breakSecond is a start offset in seconds; zero or a negative value means no seek is scheduled.
 */
class PlayContentBridgeCall(private val albumId: String, private val trackId: String, private val listenPackageId: String, private val module: AudioBridgeModule, private val callback: JSBridgeCallback, private val breakSecond: Double): Function0<Unit> {    override fun invoke() {
        try {
            // An empty trackId is passed as null, so the loader receives no track rather than an
            // empty string.
            AlbumPlayerLoader.playAlbumInfo(
                albumId = albumId,
                trackId = trackId.takeIf { it.isNotEmpty() },
                listenPackageId = listenPackageId,
                callback = { success, errorMsg, errorCode ->
                    if (success) {
                        // 应用专辑排序设置
                        try {
                            // Sort and speed each sit in their own try block, so a failure in
                            // either is only logged and stops neither the seek nor the success
                            // reply.
                            val savedSort = module.albumSortManager.getAlbumSort(albumId)
                            val playbackMode = module.albumSortManager.convertToPlaybackMode(savedSort)
                            module.playerManager.setPlaybackMode(playbackMode)
                            Logger.d("AudioBridgeModule", "已应用专辑 $albumId 的排序设置: isAsc=$savedSort, mode=$playbackMode")
                        } catch (e: Exception) {
                            Logger.w("AudioBridgeModule", "应用专辑排序设置失败", e)
                        }

                        // 应用专辑倍速设置
                        try {
                            val speedInfo = module.playbackSpeedManager.getPlaybackSpeedInfo(albumId)
                            // The album's own rate applies whenever useCurrentAlbum is set,
                            // including 1.0. Otherwise the global PlayerSetting rate is used.
                            // A global rate of 1.0 causes no setSpeed call and no notification.
                            if (speedInfo.useCurrentAlbum) {
                                module.playerManager.setSpeed(speedInfo.rate)
                                module.notifyPlaybackSpeedChanged(speedInfo.rate)
                                Logger.d("AudioBridgeModule", "已应用专辑 $albumId 的专属倍速设置: rate=${speedInfo.rate}")
                            } else {
                                // 如果没有专属倍速或使用全局倍速，应用PlayerSetting中的全局倍速
                                val globalRate = PlayerSetting.getInstance(BusinessSDK.context).speed
                                if (globalRate != 1.0f) {
                                    module.playerManager.setSpeed(globalRate)
                                    module.notifyPlaybackSpeedChanged(globalRate)
                                    Logger.d("AudioBridgeModule", "已应用PlayerSetting全局倍速设置: rate=$globalRate")
                                }
                            }
                        } catch (e: Exception) {
                            Logger.w("AudioBridgeModule", "应用专辑倍速设置失败", e)
                        }

                        // 处理breakSecond参数：在开始播放后自动跳转到指定位置
                        if (breakSecond > 0) {
                            try {
                                // Seconds become whole milliseconds with truncation: 12.5 gives
                                // 12500, and 0.0009 passes the check but gives 0.
                                val targetPositionMs = (breakSecond * 1000).toInt()
                                // 使用协程延迟500ms后执行seek
                                kotlinx.coroutines.MainScope().launch {
                                    kotlinx.coroutines.delay(500)
                                    try {
                                        module.playerManager.seekTo(targetPositionMs)
                                        Logger.d("AudioBridgeModule", "已自动跳转到指定位置: ${breakSecond}s (${targetPositionMs}ms)")
                                    } catch (e: Exception) {
                                        Logger.w("AudioBridgeModule", ExceptionMessageFormatter.format(e, MessageBuilder.build(
                                            "自动跳转到指定位置失败: "
                                        )), e)
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.w("AudioBridgeModule", ExceptionMessageFormatter.format(e, MessageBuilder.build(
                                    "处理breakSecond参数失败: "
                                )), e)
                            }
                        }

                        // 返回成功时携带数据
                        callback.onSuccess(
                            mapOf(
                                "albumId" to albumId,
                                "trackId" to trackId,
                                "listenPackageId" to listenPackageId,
                                "status" to "playing",
                                "breakSecond" to breakSecond
                            )
                        )
                    } else {
                        // 使用精确错误码（第三参数），未提供时默认 2007
                        val finalErrorCode = errorCode ?: 2007
                        // A null message falls back to a fixed text, while the debug log below
                        // still shows the raw, possibly null, message.
                        callback.onError(finalErrorCode, errorMsg ?: "播放失败")
                        Logger.d("AudioBridgeModule", "播放失败: errorCode=$finalErrorCode, errorMessage=$errorMsg")
                    }
                }
            )

            // 通知已设置新播放列表
            module.notifyPlaylistSet(albumId)
        } catch (e: Exception) {
            Logger.e("AudioBridgeModule", "播放请求异常", e)
            // Exceptions thrown directly by playAlbumInfo or notifyPlaylistSet are reported here
            // with the same code 2007 used for loader failures.
            BridgeErrorReporter.report(
                e,
                MessageBuilder.build("播放请求异常: "),
                callback,
                2007
            )
        }
    }
}
