/*
 * Handles a next-track request where "next" follows the album's sort order: ascending albums move
 * forward in the playlist and descending ones move backward. At a page boundary it hands the
 * request, with its callback, to page loading if the album-wide position shows more tracks;
 * otherwise it reports NEXT_ERROR. Exceptions are also reported as NEXT_ERROR.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.util.NativePlaybackGate
import com.galnevex.businesssdk.utils.Logger

fun AudioServiceImpl.playNextTrack(callback: AudioServiceCallback<AudioOperationResult>?) {
    try {
        Logger.d("AudioServiceImpl", "播放下一首")

        if (NativePlaybackGate.shouldBlockNativePlayback()) {
            callback?.onError(
                "2600",
                NativePlaybackGate.interruptMessage()
            )
            // With no callback, the onError call above does nothing, so the block is reported
            // through the service instead.
            if (callback == null) {
                notifyGateBlocked("next")
            }
            return
        }

        // ✅ 记录用户手动操作
        notifyUserManualOperation()

        val playerManager = FxPlayerManager.getInstance(context)

        // 检测当前播放列表类型和排序设置
        val currentAlbumId = playerManager.getCurrentPlayable()?.albumId
        val currentIndex = playerManager.currentPosition
        val totalSize = playerManager.playlistSize

        if (currentAlbumId != null) {
            val isAsc = albumSortManager.getAlbumSort(currentAlbumId)
            Logger.d("AudioServiceImpl", "  - isAsc: $isAsc")

            if (isAsc) {
                // 正序：播放下一首（向后）
                if (currentIndex >= totalSize - 1) {
                    val totalCount = totalCountFromPlayer
                    // Example: global position 39 with a totalCount of 40 is the album's last
                    // track, so the request falls through to NEXT_ERROR instead of loading.
                    if (
                        currentGlobalPosition < totalCount - 1
                    ) {
                        // 播放列表末尾，自动获取下一页数据并播放第一首
                        loadNextPageAndPlayFirst(currentAlbumId, callback)
                        return
                    }
                    callback?.onError("NEXT_ERROR", "已经是最后一首")
                    return
                }
                playerManager.next()
                callback?.onSuccess(AudioOperationResult.nextSuccess())
            } else {
                // 倒序：播放下一首（向前，即调用prev()）
                if (!isAsc) {
                    // In descending order, index 0 is the page boundary, and a global position
                    // above 0 means earlier tracks remain.
                    if (currentIndex <= 0) {
                        if (
                            currentGlobalPosition > 0
                        ) {
                            // 播放列表开头，自动获取上一页数据并播放最后一首
                            loadPreviousPageAndPlayLast(currentAlbumId, callback)
                            return
                        }
                        callback?.onError("NEXT_ERROR", "已经是第一首")
                        return
                    }
                    playerManager.prev()
                    callback?.onSuccess(AudioOperationResult.nextSuccess())
                } else {
                    playerManager.next()
                    callback?.onSuccess(AudioOperationResult.nextSuccess())
                }
            }
        } else {
            // With no current album id there is no sort setting to consult, so it steps forward.
            playerManager.next()
            callback?.onSuccess(AudioOperationResult.nextSuccess())
        }

        Logger.d("AudioServiceImpl", "播放下一首完成")
    } catch (e: Exception) {
        Logger.e("AudioServiceImpl", "播放下一首异常", e)
        callback?.onError("NEXT_ERROR", "播放下一首失败: ${e.message}")
    }
}
