/*
 * Connects the SDK's shared native audio player to a fragment page. Page commands (play, pause,
 * seek, speed, volume, mode and list queries) run on the bridge manager's coroutine scope, call
 * the player on the main dispatcher, and answer through an optional FragmentCallback. Player and
 * album-loader events go back to the page as named events through bridgeManager.notifyEvent.
 * initialize registers the player listener and this object as an album error callback, and release
 * removes both, so the two calls must be paired. Most control calls first pass NativePlaybackGate,
 * which can refuse them, and currentListenPackageId is state shared by playContent, stop, release
 * and getPlaylistInfo.
 */
package com.galnevex.businesssdk.fragment.bridge

import android.content.Context

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.ExceptionMessageFormatter
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.fragment.FragmentCallback
import com.galnevex.businesssdk.fragment.HaobaiBridgeManager
import com.galnevex.businesssdk.network.bean.PlayListInfo
import com.galnevex.businesssdk.player.core.PlayerListener
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.entity.PlaybackMode
import com.galnevex.businesssdk.player.util.AlbumPlayerErrorCallback
import com.galnevex.businesssdk.player.util.AlbumPlayerLoader
import com.galnevex.businesssdk.player.util.NativePlaybackGate
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.bridge.ErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment背景音频系统Bridge
 * 处理播放控制、进度管理、播放列表管理等功能
 */
internal class FragmentAudioBridge(
    private val context: Context,
    private val bridgeManager: HaobaiBridgeManager
) : AlbumPlayerErrorCallback {

    /**
     * Taken from the BusinessSDK singleton when the bridge is built, so other SDK code uses the
     * same player; anything registered on it here is removed again in release.
     */
    private val playerManager: FxPlayerManager = BusinessSDK.getInstance().getPlayerManager()
    /**
     * Empty string means no package. playContent sets it (a null argument becomes ""), stop and
     * release clear it, and getPlaylistInfo passes it to the play list helper.
     */
    private var currentListenPackageId: String = ""

    // 播放器监听器实现
    private val playerListener = object : PlayerListener {
        // Sent when the whole list has finished, separate from the per-track onPlaybackCompleted
        // event below.
        override fun onListCompletion() {
            bridgeManager.notifyEvent("onPlaybackListCompleted")
        }

        override fun onTrackBuffering(percent: Int) {
            bridgeManager.notifyEvent("onBufferingUpdate", percent)
        }

        // isLocalPlay is not forwarded; the page gets the fixed tag "changed" plus the new
        // playable.
        override fun onTrackChanged(playable: Playable, isLocalPlay: Boolean) {
            bridgeManager.notifyEvent("onPlaybackChanged", "changed", playable)
        }

        // Returns true in every case once the event has been sent; the player receives that value.
        override fun onTrackCompletion(): Boolean {
            bridgeManager.notifyEvent("onPlaybackCompleted")
            return true
        }

        override fun onTrackPause() {
            bridgeManager.notifyEvent("onPlaybackPaused")
        }

        // bufferPercent is dropped. Seconds become milliseconds (42 s is sent as 42000L), and the
        // duration is read from the player at the time of the tick and widened to Long.
        override fun onTrackProgress(bufferPercent: Int, seconds: Int) {
            val currentDuration = playerManager.getCurrentPlayDuration()
            bridgeManager.notifyEvent("onPlaybackProgressUpdate", seconds * 1000L, currentDuration.toLong())
        }

        // onPlaybackStarted is sent only when the player has a current playable whose id is
        // non-null; otherwise nothing is sent, but true is still returned.
        override fun onTrackStart(): Boolean {
            val currentPlayable = playerManager.getCurrentPlayable()
            if (currentPlayable != null) {
                currentPlayable.id?.let { id ->
                    bridgeManager.notifyEvent("onPlaybackStarted", id, currentPlayable)
                }
            }
            return true
        }

        override fun onTrackStop() {
            bridgeManager.notifyEvent("onPlaybackStopped")
        }

        // The error code comes from both what and extra, but the message text depends on extra
        // alone. For example, extra 9999 gives the "no content" text, while an unmatched pair such
        // as what=1, extra=5 gives the generic text with both numbers in it.
        override fun onTrackStreamError(what: Int, extra: Int) {
            val errorCode = ErrorHandler.mapPlayerErrorCode(what, extra)
            val errorMessage = when (extra) {
                // Uses the same interrupt text the gate gives to refused commands, so the page
                // shows one message for both paths.
                2600 -> NativePlaybackGate.interruptMessage()
                9999 -> "当前暂无播放内容"
                10086 -> {
                    // 根据Playable对象判断是否为试听模式，返回动态提示消息
                    val currentPlayable = playerManager.getCurrentPlayable()
                    if (currentPlayable != null) {
                        // A failing extra lookup counts as not preview, so this branch always ends
                        // with one of the fallback texts and never throws.
                        val isPreviewMode = try {
                            currentPlayable.getExtraBoolean("fzs_preview_mode")
                        } catch (_: Exception) {
                            false
                        }

                        // Four texts come from preview flag × type 4098. If there is no current
                        // playable, the plain default text is used.
                        if (isPreviewMode) {
                            // 试听模式
                            if (currentPlayable.type == 4098) {
                                "试听时长已用完，需要购买后继续收听"
                            } else {
                            "免费试听时长已用完，需要购买后继续收听"
                            }
                        } else {
                            // 非试听模式
                            if (currentPlayable.type == 4098) {
                                "试听音频播放完成"
                            } else {
                            "试听播放完成"
                            }
                        }
                    } else {
                        // 无Playable对象时使用默认消息
                    "试听播放完成"
                    }
                }
                else -> "播放出错 (错误码: $what, $extra)"
            }

            // Logs the raw pair and the mapped code, then sends only the text and the mapped code
            // to the page.
            Logger.e("FragmentAudioBridge", "播放错误: $errorMessage, what=$what, extra=$extra, mappedCode=$errorCode")
            bridgeManager.notifyEvent("onPlaybackError", errorMessage, errorCode)
        }
    }
    
    /**
     * 初始化播放器监听器
     */
    fun initialize() {
        // Without this call, no player or album-loader events reach the page. Each registration
        // here has a matching removal in release.
        playerManager.addListener(playerListener)
        // Lets AlbumPlayerLoader report list failures to this bridge through onPlaylistError and
        // onPlaylistEmpty.
        com.galnevex.businesssdk.player.util.AlbumPlayerErrorCallbackManager.addCallback(this)
        Logger.d("FragmentAudioBridge", "FragmentAudioBridge初始化完成")
    }
    
    /**
     * 播放音频内容
     * @param albumId 专辑ID
     * @param trackId 音轨ID
     * @param callback 回调
     */
    fun playContent(
        albumId: String,
        trackId: String? = null,
        listenPackageId: String? = null,
        callback: FragmentCallback<Boolean>? = null
    ) {
        // An empty album id fails at once, before the gate is checked, and the callback gets only
        // a message with no code.
        if (albumId.isEmpty()) {
            callback?.onError("专辑ID不能为空")
            return
        }
        // If the gate refuses, the callback gets the gate's message and code and no coroutine is
        // started.
        if (rejectNativePlayback(callback)) return

        // 添加调试日志
        Logger.d("FragmentAudioBridge", "开始播放内容: albumId=$albumId, trackId=$trackId, listenPackageId=$listenPackageId")
        
        // Set synchronously before the coroutine starts, and not reset if loading fails, so
        // getPlaylistInfo uses this value from now on.
        currentListenPackageId = listenPackageId ?: ""
        bridgeManager.coroutineScope.launch {
            try {
                // 1. 先设置当前收听套餐ID（用于播放进度上报）
                launch {
                    // This runs in a child coroutine that is not awaited, so the load below can
                    // start before the package id is stored. Its exceptions are caught here, so
                    // they neither fail nor cancel the parent.
                    try {
                        com.galnevex.businesssdk.BusinessSDK.setCurrentListenPackageId(listenPackageId, albumId)
                        Logger.d("FragmentAudioBridge", "设置当前收听套餐ID成功: $listenPackageId")
                    } catch (e: Exception) {
                        Logger.w("FragmentAudioBridge", "设置当前收听套餐ID失败", e)
                    }
                }

                // 2. 设置播放器状态监听（在协程中更新 UI，避免后台线程触发 UI）
                com.galnevex.businesssdk.player.util.AlbumPlayerLoader.setPlayerReadyCallback {
                    // Posted to the SDK handler when the player is ready. Together with the notify
                    // after the load request, the page can receive onPlaylistSet twice for one
                    // call.
                    BusinessSDK.getHandler().post {
                        bridgeManager.notifyEvent("onPlaylistSet", albumId)
                    }
                }

                // 3. 使用AlbumPlayerLoader加载播放内容
                withContext(Dispatchers.Main) {
                    // The loader is called on Main, and a null package id is passed as "".
                    com.galnevex.businesssdk.player.util.AlbumPlayerLoader.playAlbumInfo(albumId, trackId, listenPackageId ?: "")
                }
                Logger.d("FragmentAudioBridge", "调用AlbumPlayerLoad成功")

                Logger.d("FragmentAudioBridge", "音频加载请求已发送，等待数据准备完成...")

                // 5. 通知JavaScript端播放内容已设置
                bridgeManager.notifyEvent("onPlaylistSet", albumId)
                // Success here only means the load request was sent; readiness and failures come
                // later as events or through onPlaylistError.
                withContext(Dispatchers.Main) {
                    callback?.onSuccess(true)
                }

            } catch (e: Exception) {
                // On failure the page event carries the code mapped from (-1, 0), while the
                // callback gets the code mapped from (0, 0).
                Logger.e("FragmentAudioBridge", "播放内容失败", e)

                // 6.1 通知JavaScript端播放失败
                bridgeManager.notifyEvent(
                    "onPlaylistError",
                    ExceptionMessageFormatter.format(
                        e,
                        MessageBuilder.build("播放内容失败: ")
                    ),
                    ErrorHandler.mapPlayerErrorCode(-1, 0)
                )

                withContext(Dispatchers.Main) {
                    callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("播放内容失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
                }
            }
        }
    }

    /**
     * 加载并播放音频
     * @param albumId 专辑ID
     * @param trackId 音轨ID（可选）
     * @param listenPackageId 收听套餐ID（可选）
     */
    private fun loadAndPlayAudioByIds(albumId: String?, trackId: String?, listenPackageId: String?) {
        // Unlike playContent, this helper has no callback. A gate refusal or a null album id ends
        // it silently, and loader exceptions are logged and rethrown to the caller.
        Logger.d("FragmentAudioBridge", "开始加载音频信息: albumId=$albumId, trackId=$trackId, listenPackageId=$listenPackageId")

        if (NativePlaybackGate.shouldBlockNativePlayback()) {
            Logger.w("FragmentAudioBridge", "loadAndPlayAudioByIds blocked by native playback gate")
            return
        }

        try {
            // The elvis return leaves before the loader runs, so onPlaylistSet is sent only for a
            // non-null album id whose load call did not throw.
            AlbumPlayerLoader.playAlbumInfo(albumId ?: return, trackId, listenPackageId ?: "")
            bridgeManager.notifyEvent("onPlaylistSet", albumId)
        } catch (e: Exception) {
            Logger.e("FragmentAudioBridge", "加载音频数据失败", e)
            // Rethrown after logging so the caller decides how to report it; onPlaylistSet has not
            // been sent at this point.
            throw e
        }
    }
    
    /**
     * 暂停播放
     * @param callback 回调
     */
    fun pause(callback: FragmentCallback<Boolean>? = null) {
        if (rejectNativePlayback(callback)) return
        bridgeManager.coroutineScope.launch {
            try {
                // Only the player call moves to Main; the progress read and the callback below run
                // on the scope's own dispatcher.
                withContext(Dispatchers.Main) {
                    playerManager.pause()
                }
                // 暂停后立即上报一次进度，提升前端刷新实时性
                try {
                    // Reads the position right after pausing so the page can update without
                    // waiting for the next tick. A failure here is logged at debug level and does
                    // not fail the pause.
                    val pos = playerManager.getCurrentPlayPosition()
                    val dur = playerManager.getCurrentPlayDuration()
                    bridgeManager.notifyEvent("onPlaybackProgressUpdate", pos.toLong(), dur.toLong())
                } catch (e: Exception) {
                    Logger.d("FragmentAudioBridge", "暂停后进度上报失败: ${e.message}")
                }
                // Unlike playContent, the callback is not switched to Main here.
                callback?.onSuccess(true)
                
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "暂停失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("暂停失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 恢复播放
     * @param callback 回调
     */
    fun resume(callback: FragmentCallback<Boolean>? = null) {
        if (rejectNativePlayback(callback)) return
        bridgeManager.coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    // Resumes through play(), the same call toggle uses when the player is not
                    // playing.
                    playerManager.play()
                }
                // 恢复播放后立即上报一次进度
                try {
                    val pos = playerManager.getCurrentPlayPosition()
                    val dur = playerManager.getCurrentPlayDuration()
                    bridgeManager.notifyEvent("onPlaybackProgressUpdate", pos.toLong(), dur.toLong())
                } catch (e: Exception) {
                    Logger.d("FragmentAudioBridge", "恢复播放后进度上报失败: ${e.message}")
                }
                callback?.onSuccess(true)
                
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "恢复播放失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("恢复播放失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 停止播放
     * @param callback 回调
     */
    fun stop(callback: FragmentCallback<Boolean>? = null) {
        if (rejectNativePlayback(callback)) return
        bridgeManager.coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    playerManager.stop()
                }
                // 停止后进度归零上报，保持UI一致
                try {
                    // Sends 0 and 0 instead of reading the player, so the page resets its progress
                    // after a stop.
                    bridgeManager.notifyEvent("onPlaybackProgressUpdate", 0L, 0L)
                } catch (e: Exception) {
                    Logger.d("FragmentAudioBridge", "停止播放后进度上报失败: ${e.message}")
                }
                // Cleared only after stop() succeeds; if stop throws, the package id stays.
                currentListenPackageId = ""
                callback?.onSuccess(true)
                
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "停止播放失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("停止播放失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 下一首
     * @param callback 回调
     */
    fun next(callback: FragmentCallback<Boolean>? = null) {
        if (rejectNativePlayback(callback)) return
        bridgeManager.coroutineScope.launch {
            try {
                // Checked before switching to Main. When there is no next track, the player is not
                // touched and the callback gets code 3000.
                val hasNext = playerManager.hasNext()
                if (hasNext) {
                    withContext(Dispatchers.Main) {
                        playerManager.playNext()
                    }
                    // 切换下一首后立即上报进度（通常会从0开始）
                    try {
                        val pos = playerManager.getCurrentPlayPosition()
                        val dur = playerManager.getCurrentPlayDuration()
                        bridgeManager.notifyEvent("onPlaybackProgressUpdate", pos.toLong(), dur.toLong())
                    } catch (e: Exception) {
                        Logger.d("FragmentAudioBridge", "切换下一首后进度上报失败: ${e.message}")
                    }
                    callback?.onSuccess(true)
                } else {
                    callback?.onError("没有下一首", 3000)
                }
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "切换下一首失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("切换下一首失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 上一首
     * @param callback 回调
     */
    fun prev(callback: FragmentCallback<Boolean>? = null) {
        if (rejectNativePlayback(callback)) return
        bridgeManager.coroutineScope.launch {
            try {
                // Same flow as next, but with hasPre/playPre and code 3001 when there is nothing
                // before.
                val hasPrevious = playerManager.hasPre()
                if (hasPrevious) {
                    withContext(Dispatchers.Main) {
                        playerManager.playPre()
                    }
                    // 切换上一首后立即上报进度（通常会从0开始）
                    try {
                        val pos = playerManager.getCurrentPlayPosition()
                        val dur = playerManager.getCurrentPlayDuration()
                        bridgeManager.notifyEvent("onPlaybackProgressUpdate", pos.toLong(), dur.toLong())
                    } catch (e: Exception) {
                        Logger.d("FragmentAudioBridge", "切换上一首后进度上报失败: ${e.message}")
                    }
                    callback?.onSuccess(true)
                } else {
                    callback?.onError("没有上一首", 3001)
                }
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "切换上一首失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("切换上一首失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 设置播放模式
     * @param mode 播放模式
     * @param callback 回调
     */
    fun setPlaybackMode(mode: PlaybackMode, callback: FragmentCallback<Boolean>? = null) {
        // No gate check here. The mode is set through AlbumPlayerLoader, while getPlaybackMode
        // reads it back from playerManager.
        bridgeManager.coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    AlbumPlayerLoader.setPlaybackMode(mode)
                }

                // 通知播放模式变更
                bridgeManager.notifyEvent("onPlaybackModeChanged", mode.code)
                Logger.d("FragmentAudioBridge", "设置播放模式: ${mode.code}")
                callback?.onSuccess(true)

            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "设置播放模式失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("设置播放模式失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 获取当前播放模式
     * @return 播放模式
     */
    fun getPlaybackMode(): PlaybackMode {
        return try {
            // If the read throws, the result falls back to PlaybackMode.NORMAL, so callers cannot
            // tell a failed read from a real NORMAL mode.
            playerManager.getPlaybackMode()
        } catch (e: Exception) {
            Logger.e("FragmentAudioBridge", "获取当前播放模式失败", e)
            PlaybackMode.NORMAL
        }
    }
    
    /**
     * 获取当前播放信息
     * @param callback 回调
     */
    fun getCurrentPlayable(callback: FragmentCallback<Playable>) {
        bridgeManager.coroutineScope.launch {
            try {
                // The player is read on Main, and whatever value it holds is passed to onSuccess
                // unchanged.
                val playable = withContext(Dispatchers.Main) {
                    playerManager.currentPlayable
                }
                callback.onSuccess(playable)
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "获取当前播放信息失败", e)
                callback.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("获取当前播放信息失败: ")))
            }
        }
    }
    
    /**
     * 获取播放列表信息
     * @param callback 回调
     */
    fun getPlaylistInfo(callback: FragmentCallback<PlayListInfo>) {
        bridgeManager.coroutineScope.launch {
            try {
                val currentPlayable = withContext(Dispatchers.Main) {
                    playerManager.currentPlayable
                }

                if (currentPlayable != null) {
                    // A non-numeric id throws here; the catch below turns that into a callback
                    // error.
                    val trackId = currentPlayable.id.toLong()
                    // The album is looked up only for positive track ids; trackId 0 or a failed
                    // lookup gives 0L.
                    val albumId = trackId.takeIf { it > 0L }?.let { resolveAlbumIdByTrackId(it) } ?: 0L

                    val currentListSize = playerManager.playList.size
                    // A null result means the helper did not treat the track as part of an album
                    // list, and a fallback object is sent instead.
                    val playlistInfo = AlbumPlayListInfoHelper.buildPlayListInfoForTrack(
                        trackId = trackId,
                        listenPackageId = currentListenPackageId,
                        albumId = albumId,
                        playerManager = playerManager,
                        currentListSize = currentListSize
                    )

                    if (playlistInfo != null) {
                        callback.onSuccess(playlistInfo)
                    } else {
                        // The fallback reports the track id in two slots and -1 or empty values
                        // elsewhere, and is still sent through onSuccess.
                        callback.onSuccess(PlayListInfo(0, "未识别为专辑播单", trackId ?: -1L, trackId ?: -1L, -1L, -1L, 0, emptyList(), "Audio", "", "", -1L, -1L))
                    }
                } else {
                    // When nothing is loaded the callback gets code 9999, the same number that
                    // selects the listener's "no content" text.
                    callback.onError("当前无播放内容", 9999)
                }

            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "获取播放列表信息失败", e)
                callback.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("获取播放列表信息失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }

    
    /**
     * 跳转到指定位置
     * @param position 位置（毫秒）
     * @param callback 回调
     */
    fun seekTo(position: Long, callback: FragmentCallback<Boolean>? = null) {
        if (rejectNativePlayback(callback)) return
        bridgeManager.coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    // The Long is cut to Int, so a value above Int.MAX_VALUE wraps: 2147483648L
                    // becomes -2147483648.
                    playerManager.seekTo(position.toInt())
                }
                // 立即上报一次进度，提升前端刷新实时性
                try {
                    // Reports the position right after the seek so the page shows the new time at
                    // once; a failed read is logged and ignored.
                    val pos = playerManager.getCurrentPlayPosition()
                    val dur = playerManager.getCurrentPlayDuration()
                    bridgeManager.notifyEvent("onPlaybackProgressUpdate", pos.toLong(), dur.toLong())
                } catch (e: Exception) {
                    Logger.d("FragmentAudioBridge", "跳转进度后立即上报失败: ${e.message}")
                }
                callback?.onSuccess(true)
                
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "跳转位置失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("跳转位置失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 设置播放速度
     * @param speed 播放速度（必须大于0，1.0为正常速度）
     * @param callback 回调
     */
    fun setPlaybackSpeed(speed: Float, callback: FragmentCallback<Boolean>? = null) {
        // The gate check comes before the range check. Only values of 0 or less are rejected, so
        // there is no upper limit, and NaN passes because NaN <= 0 is false.
        if (rejectNativePlayback(callback)) return
        // 验证播放速度范围
        if (speed <= 0) {
            callback?.onError("播放速度必须大于0")
            return
        }

        bridgeManager.coroutineScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    playerManager.setSpeed(speed)
                }

                // 通知播放速度变更
                bridgeManager.notifyEvent("onSpeedChanged", speed)
                Logger.d("FragmentAudioBridge", "设置播放速度成功: $speed")
                callback?.onSuccess(true)

            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "设置播放速度失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("设置播放速度失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }

    /**
     * 获取当前播放速度
     * @return 播放速度
     */
    fun getSpeed(): Float {
        // Returns -1f when the gate blocks and 1.0f when the read throws, so callers can tell a
        // blocked read from a failed one.
        if (NativePlaybackGate.shouldBlockNativePlayback()) {
            return -1f
        }
        return try {
            playerManager.getSpeed()
        } catch (e: Exception) {
            Logger.e("FragmentAudioBridge", "获取播放速度失败", e)
            1.0f // 返回默认速度
        }
    }

    /**
     * 设置音量
     * @param volume 音量（0.0-1.0）
     */
    fun setVolume(volume: Float): Boolean {
        // Uses its own gate tag and returns false with no callback or event, since this call is
        // synchronous.
        if (NativePlaybackGate.rejectPlaybackOperation("FragmentAudioBridge.setVolume")) {
            Logger.w("FragmentAudioBridge", "setVolume blocked by native playback gate")
            return false
        }
        // Both ends are inclusive: 0f and 1f are accepted, and 1.01f is rejected.
        if (volume < 0f || volume > 1f) {
            Logger.e("FragmentAudioBridge", "音量值必须在0.0-1.0范围内")
            return false
        }

        return try {
            // Called on the caller's thread, not on Main, and the same value is passed for both
            // arguments.
            playerManager.setVolume(volume, volume)
            bridgeManager.notifyEvent("onVolumeChanged", volume)
            Logger.d("FragmentAudioBridge", "设置音量成功: $volume")
            true

        } catch (e: Exception) {
            Logger.e("FragmentAudioBridge", "设置音量失败", e)
            false
        }
    }

    /**
     * 获取当前音量
     * @return 音量（0.0-1.0）
     */
    fun getVolume(): Float {
        // Same sentinels as getSpeed: -1f when blocked and 1.0f when the read fails.
        if (NativePlaybackGate.shouldBlockNativePlayback()) {
            return -1f
        }
        return try {
            playerManager.getVolume()
        } catch (e: Exception) {
            Logger.e("FragmentAudioBridge", "获取音量失败", e)
            1.0f // 返回默认音量
        }
    }
    
    /**
     * 切换播放/暂停状态
     * @param callback 回调
     */
    fun toggle(callback: FragmentCallback<Boolean>? = null) {
        if (rejectNativePlayback(callback)) return
        bridgeManager.coroutineScope.launch {
            try {
                // The state is read before switching to Main, and only one of pause() or play()
                // runs based on that read.
                val isPlaying = playerManager.isPlaying()
                if (isPlaying) {
                    withContext(Dispatchers.Main) {
                        playerManager.pause()
                    }
                    try {
                        val pos = playerManager.getCurrentPlayPosition()
                        val dur = playerManager.getCurrentPlayDuration()
                        bridgeManager.notifyEvent("onPlaybackProgressUpdate", pos.toLong(), dur.toLong())
                    } catch (e: Exception) {
                        Logger.d("FragmentAudioBridge", "切换暂停后进度上报失败: ${e.message}")
                    }
                    // Here the Boolean is the new state, false for paused and true for playing,
                    // not a success flag as in the other methods.
                    callback?.onSuccess(false) // 返回暂停状态
                } else {
                    withContext(Dispatchers.Main) {
                        playerManager.play()
                    }
                    try {
                        val pos = playerManager.getCurrentPlayPosition()
                        val dur = playerManager.getCurrentPlayDuration()
                        bridgeManager.notifyEvent("onPlaybackProgressUpdate", pos.toLong(), dur.toLong())
                    } catch (e: Exception) {
                        Logger.d("FragmentAudioBridge", "切换播放后进度上报失败: ${e.message}")
                    }
                    callback?.onSuccess(true) // 返回播放状态
                }
                
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "切换播放状态失败", e)
                callback?.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("切换播放状态失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 获取播放状态
     * @param callback 回调
     */
    fun isPlaying(callback: FragmentCallback<Boolean>) {
        // No gate check, so the state can be queried even while control calls are being refused.
        bridgeManager.coroutineScope.launch {
            try {
                val isPlaying = playerManager.isPlaying()
                callback.onSuccess(isPlaying)
                
            } catch (e: Exception) {
                Logger.e("FragmentAudioBridge", "获取播放状态失败", e)
                callback.onError(ExceptionMessageFormatter.format(e, MessageBuilder.build("获取播放状态失败: ")), ErrorHandler.mapPlayerErrorCode(0, 0))
            }
        }
    }
    
    /**
     * 释放资源
     */
    fun release() {
        // 移除播放器监听器
        playerManager.removeListener(playerListener)
        // Clears the package id as well, so a later getPlaylistInfo sends "" to the helper.
        com.galnevex.businesssdk.player.util.AlbumPlayerErrorCallbackManager.removeCallback(this)
        currentListenPackageId = ""
        Logger.d("FragmentAudioBridge", "FragmentAudioBridge已释放")
    }

    /**
     * 实现AlbumPlayerErrorCallback接口，处理播放列表错误
     */
    override fun onPlaylistError(albumId: String, message: String, errorCode: Int, throwable: Throwable?) {
        // The loader failure is forwarded under onPlaybackError, the same event name used for
        // stream errors, with the loader's own message and code.
        Logger.e("FragmentAudioBridge", "播放列表加载失败: $message, 专辑ID: $albumId", throwable)

        // 通知JavaScript端播放列表加载失败
        bridgeManager.notifyEvent("onPlaybackError", message, errorCode)
    }

    /**
     * 实现AlbumPlayerErrorCallback接口，处理播放列表为空
     */
    override fun onPlaylistEmpty(albumId: String, message: String, errorCode: Int) {
        // An empty list is logged at debug level but reaches the page as the same onPlaybackError
        // event as a real failure.
        Logger.d("FragmentAudioBridge", "播放列表为空: $message, 专辑ID: $albumId")

        // 通知JavaScript端播放列表为空
        bridgeManager.notifyEvent("onPlaybackError", message, errorCode)
    }

    /**
     * Returns true when the gate refuses the operation, after passing the gate's message and code
     * to the callback if one is given; callers must return at once when it is true.
     */
    private fun <T> rejectNativePlayback(callback: FragmentCallback<T>?): Boolean {
        if (NativePlaybackGate.rejectPlaybackOperation("FragmentAudioBridge")) {
            callback?.onError(NativePlaybackGate.interruptMessage(), NativePlaybackGate.interruptErrorCode())
            return true
        }
        return false
    }

    companion object
}
