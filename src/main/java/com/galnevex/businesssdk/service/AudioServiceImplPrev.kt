/*
 * Handles a "previous track" request. It first checks NativePlaybackGate and stops there if
 * playback is blocked; otherwise it marks the action as a manual user operation. It then reads the
 * current playable, the index in the loaded playlist and the playlist size from FxPlayerManager.
 * For an album, the sort order from albumSortManager decides the direction, and at a page edge it
 * hands off to page-loading helpers driven by currentGlobalPosition. Outcomes go to resultCallback
 * when one is given, and exceptions are reported as PREV_ERROR.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.util.NativePlaybackGate
import com.galnevex.businesssdk.utils.Logger

/** 播放上一首；专辑为降序时按播放列表顺序切到下一条 */
internal suspend fun AudioServiceImpl.prevTrack(resultCallback: AudioServiceCallback<AudioOperationResult>?) {
    try {
        Logger.d("AudioServiceImpl", "播放上一首")
        if (NativePlaybackGate.shouldBlockNativePlayback()) {
            resultCallback?.onError("2600", NativePlaybackGate.interruptMessage())
            // Without a callback, the block is reported through notifyGateBlocked so the refusal
            // is not silent.
            if (resultCallback == null) {
                notifyGateBlocked("prev")
            }
            return
        }
        notifyUserManualOperation()

        val fxPlayerManager = FxPlayerManager.getInstance(context)
        val currentPlayable = fxPlayerManager.getCurrentPlayable()
        val albumId = currentPlayable?.getAlbumId()
        val currentIndex = fxPlayerManager.getCurrentPosition()
        val roomSize = fxPlayerManager.getPlaylistSize()

        if (albumId != null) {
            val isAsc = albumSortManager.getAlbumSort(albumId)
            Logger.d("AudioServiceImpl", "  - isAsc: $isAsc")

            if (isAsc) {
                // At index 0, only an earlier page (currentGlobalPosition > 0) can supply a
                // previous track. For example, index 0 with global position 20 loads the prior
                // page and plays its last item.
                if (currentIndex <= 0) {
                    if (currentGlobalPosition > 0) {
                        loadPreviousPageAndPlayLast(albumId, resultCallback)
                        return
                    } else {
                        resultCallback?.onError("PREV_ERROR", "已经是第一首")
                        return
                    }
                } else {
                    fxPlayerManager.prev()
                    resultCallback?.onSuccess(AudioOperationResult.prevSuccess())
                }
            } else if (!isAsc) {
                // In descending order "previous" is the next list item. At the last loaded index
                // (for example 19 of 20), the next page loads only while currentGlobalPosition <
                // totalCount - 1.
                if (currentIndex >= roomSize - 1) {
                    val totalCount = getTotalCountFromPlayer()
                    if (currentGlobalPosition < totalCount - 1) {
                        loadNextPageAndPlayFirst(albumId, resultCallback)
                        return
                    } else {
                        resultCallback?.onError("PREV_ERROR", "已经是最后一首")
                        return
                    }
                } else {
                    fxPlayerManager.next()
                    resultCallback?.onSuccess(AudioOperationResult.prevSuccess())
                }
            } else {
                fxPlayerManager.prev()
                resultCallback?.onSuccess(AudioOperationResult.prevSuccess())
            }
        } else {
            // With no album id, including when nothing is playing, this falls back to the player's
            // plain prev().
            fxPlayerManager.prev()
            resultCallback?.onSuccess(AudioOperationResult.prevSuccess())
        }
        Logger.d("AudioServiceImpl", "播放上一首完成")
    } catch (e: Exception) {
        Logger.e("AudioServiceImpl", "播放上一首异常", e)
        resultCallback?.onError("PREV_ERROR", "播放上一首失败: ${e.message}")
    }
}
