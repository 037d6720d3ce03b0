/*
 * Bridges H5 audio calls to the native player and pushes player events back to the page.
 * handleCall first requires a callback, then routes the method name to a handler. Most handlers do
 * their work in a new MainScope coroutine and answer through callback.onSuccess or an error code.
 * Handlers that change playback first pass rejectIfNativePlaybackBlocked. The playerListener
 * object and the album error callbacks turn player activity into notifyEvent calls on the web
 * view; initialize must run to register them and wire the timer manager, and release undoes most
 * of it.
 */
package com.galnevex.businesssdk.webview.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.cache.CacheManager
import com.galnevex.businesssdk.fragment.bridge.ErrorLogHelper
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.repository.TrackRepository
import com.galnevex.businesssdk.player.core.PlayerListener
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.entity.PlayerSleepStyle
import com.galnevex.businesssdk.player.util.AlbumPlayerErrorCallback
import com.galnevex.businesssdk.player.util.AlbumPlayerErrorCallbackManager
import com.galnevex.businesssdk.player.util.AlbumSortManager
import com.galnevex.businesssdk.player.util.NativePlaybackGate
import com.galnevex.businesssdk.player.util.PlaybackSpeedManager
import com.galnevex.businesssdk.player.util.PlayerCompletionGuard
import com.galnevex.businesssdk.player.util.PlayerSetting
import com.galnevex.businesssdk.player.util.PlayerTimerManager
import com.galnevex.businesssdk.player.util.RxHelper
import com.galnevex.businesssdk.player.util.SkipPlayManager
import com.galnevex.businesssdk.trace.PlayTraceHelper
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.IWebView
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 音频播放JSBridge模块
 * 为H5提供完整的音频播放API接口，支持与播放器的深度集成
 *
 * 支持的API方法：
 * 播放控制：
 * - playContent          : 播放指定内容
 * - pause                : 暂停当前播放
 * - resume               : 恢复播放
 * - stop                 : 停止播放
 * - prev                 : 播放上一首
 * - toggle               : 切换播放/暂停状态
 * - next                 : 播放下一首
 * - seekTo              : 跳转到指定位置
 *
 * 播放设置：
 * - setPlaybackSpeed     : 设置播放速度
 * - setVolume            : 设置音量大小
 * - setSkipPlay          : 设置跳过片头片尾
 * - setAlbumSort         : 设置专辑排序
 * - playerTimedStop      : 设置播放定时停止参数
 *
 * 设置查询：
 * - getSpeed             : 获取当前播放速度
 * - getPlaybackSpeed     : 获取指定专辑的播放速度设置
 * - getVolume            : 获取当前音频音量
 * - getSkipPlay          : 获取指定专辑的跳过片头片尾设置
 * - getAlbumSort         : 获取指定专辑的排序设置
 * - getPlayerTimedStop   : 获取当前定时停止状态
 *
 * 信息获取：
 * - isPlaying            : 检查播放状态
 * - getCurrentPlayable   : 获取当前播放信息
 * - getPlaylist          : 获取当前播放列表
 * - getPlaylistInfo      : 获取播放列表信息
 * - hasPreAndNextTrack   : 检查是否有上一首/下一首
 *
 * 界面控制：
 * - showFloatingPlayer   : 显示/隐藏悬浮播放器
 *
 * 支持的事件通知：
 * - onPlaybackStarted    : 播放开始
 * - onPlaybackPaused     : 播放暂停
 * - onPlaybackStopped    : 播放停止
 * - onPlaybackCompleted  : 播放完成
 * - onPlaybackProgressUpdate : 播放进度更新
 * - onPlaybackError      : 播放错误
 * - onBufferingUpdate    : 播放缓冲进度更新
 * - onPlaylistCompleted  : 播放列表完成
 * - onPlaybackChanged    : 播放内容变更
 * - onPlaybackSpeedChanged : 播放速度变更
 * - onVolumeChanged      : 音量变更
 * - onPlaylistSet        : 播放列表设置
 * - onFloatingPlayerStateChanged : 悬浮播放器状态变更
 */
class AudioBridgeModule(
    private val webView: IWebView,
    internal val playerManager: FxPlayerManager
) : JSBridgeModule, AlbumPlayerErrorCallback {

    /**
     * Read once at construction. Every lazy manager below and findActivity use this context, so
     * the web view must already return a usable context when the module is created.
     */
    private val context: Context = webView.getContext()

    /**
     * Shared instance fetched on first use. Only handleGetCurrentPlayable touches it, to record
     * the playing track or to read back the most recent one when nothing is playing.
     */
    private val cacheManager: CacheManager by lazy {
        CacheManager.getInstance(context)
    }

    /**
     * Internal visibility lets other classes in the module reach it. It holds the per-album
     * ascending flag that decides which way prev and next move, which bounds hasPreAndNextTrack
     * tests, and what onTrackCompletion passes to handleTrackCompletion.
     */
    internal val albumSortManager: AlbumSortManager by lazy {
        AlbumSortManager.getInstance(context)
    }

    /**
     * Per-album speed store. setPlaybackSpeed writes or clears it, and getPlaybackSpeed reads it
     * to choose between the album rate and the global default. Internal like albumSortManager.
     */
    internal val playbackSpeedManager: PlaybackSpeedManager by lazy {
        PlaybackSpeedManager.getInstance(context)
    }

    /**
     * Store of per-album skip seconds. setSkipPlay writes it and then asks the player to reload,
     * and getSkipPlay reads it back.
     */
    private val skipPlayManager: SkipPlayManager by lazy {
        SkipPlayManager.getInstance(context)
    }

    /**
     * Created on first access from both context and playerManager. The completion check,
     * playerTimedStop, the manual-operation hook used by prev, next and playerTimedStop, the pause
     * callback set in initialize, and release all go through this single instance.
     */
    private val timerManager: PlayerTimerManager by lazy {
        PlayerTimerManager.getInstance(context, playerManager)
    }

    // 存储当前播放的listenPackageId，用于broadcast发送
    private var currentListenPackageId: String = ""

    // 播放器事件监听器
    private val playerListener = object : PlayerListener {
        // Each callback of playerListener forwards one player event to JS through a notify helper.
        // The listener is attached in initialize and detached in release, so events reach the page
        // only between those two calls.
        override fun onListCompletion() {
            notifyPlaybackListCompleted()
        }

        // The buffer percentage is forwarded unchanged as the onBufferingUpdate payload, with no
        // scaling or range check here.
        override fun onTrackBuffering(percent: Int) {
            notifyBufferingUpdate(percent)
        }

        override fun onTrackChanged(playable: Playable, isLocalPlay: Boolean) {
            // Sends onPlaybackChanged with desc "changed" plus a state update carrying the new
            // track. It then frees the completion guard, which onTrackCompletion leaves held after
            // it starts asynchronous sort handling, so the next natural completion can acquire it
            // again.
            notifyPlaybackChanged("changed", playable)
            
            // 播放变更表示上一个音频已完成，释放完成处理守卫
            PlayerCompletionGuard.release()
            Logger.d(TAG, "音频切换，释放完成处理守卫")
        }

        override fun onTrackCompletion(): Boolean {
            // The completed event goes to JS before any checks. The method returns true when the
            // timer says playback should stop after this track, when the track has no albumId, or
            // when the sort handling throws. It returns false when another completion already
            // holds PlayerCompletionGuard, or after handleTrackCompletion has been launched with
            // the album's isAsc flag.
            notifyPlaybackCompleted()

            // 检查是否需要定时停止
            if (timerManager.shouldStopAfterCompletion()) {
                // The guard is never acquired on this path, so nothing needs releasing before
                // returning.
                Logger.d(TAG, "定时器检查：播放完成后应该停止播放，返回true让定时器处理")
                return true // 让定时器处理，不恢复排序
            }

            Logger.d(TAG, "定时器检查：播放完成后可以继续播放，进行排序处理")

            // 播放完成后根据isAsc状态处理
            // 防止重复调用（多播放器冲突控制）
            if (!com.galnevex.businesssdk.player.util.PlayerCompletionGuard.tryAcquire()) {
                // tryAcquire failed, so a completion is already being handled. This call returns
                // false without reading the sort order and without touching the guard, which stays
                // owned by the first caller.
                Logger.d(TAG, "全局播放完成正在处理中，跳过重复调用")
                return false
            }

            try {
                // The album and its sort flag are read synchronously from the track that just
                // completed. Only the follow-up work in handleTrackCompletion is deferred to the
                // main dispatcher, so a track change in between cannot alter the isAsc value it
                // receives.
                val currentPlayable = playerManager.getCurrentPlayable()
                val albumId = currentPlayable?.albumId
                if (albumId != null) {
                    val currentIsAsc = albumSortManager.getAlbumSort(albumId)
                    Logger.d(TAG, "自然播放完成，检查排序设置: albumId=$albumId, isAsc=$currentIsAsc")

                    // 异步执行排序恢复逻辑
                    kotlinx.coroutines.MainScope().launch {
                        // The guard is left held on this path and is not released before returning
                        // false; onTrackChanged releases it when the next track starts.
                        handleTrackCompletion(currentIsAsc, this@AudioBridgeModule)
                    }

                    return false  // 恢复逻辑已异步启动
                } else {
                    // 无albumId，释放守卫
                    com.galnevex.businesssdk.player.util.PlayerCompletionGuard.release()
                }
            } catch (e: Exception) {
                Logger.e(TAG, "播放完成处理异常", e)
                // 异常时释放守卫
                com.galnevex.businesssdk.player.util.PlayerCompletionGuard.release()
            }

            // Reached only when there was no albumId or an exception occurred. In both cases the
            // guard has already been released above, so a later completion can proceed.
            return true
        }

        override fun onTrackPause() {
            notifyPlaybackPaused()
        }

        override fun onTrackProgress(bufferPercent: Int, seconds: Int) {
            // seconds is sent as the position. The player duration is divided by 1000 with integer
            // division, so for example 125900 becomes 125 before both values go to
            // notifyPlaybackProgressUpdate.
            notifyPlaybackProgressUpdate(seconds.toLong(), playerManager.getCurrentPlayDuration() / 1000L)
        }

        override fun onTrackStart(): Boolean {
            // Always returns true, after sending onPlaybackStarted and onPlaybackStateUpdated with
            // the current track.
            notifyPlaybackStarted()
            return true
        }

        override fun onTrackStop() {
            notifyPlaybackStopped()
        }

        override fun onTrackStreamError(what: Int, extra: Int) {
            // The JS event carries only this mapped code and the current track. The text chosen by
            // the when below is written to the log and is never sent to the page.
            val errorCode = ErrorHandler.mapPlayerErrorCode(what, extra)
            val errorMsg = when (extra) {
                // The message is chosen by extra alone; what is used only in the mapped code and
                // in the log line.
                2600 -> NativePlaybackGate.interruptMessage()
                9999 -> "当前暂无播放内容"
                10086 -> {
                    // 检查播放内容类型和付费状态，给出精准提示
                    val currentPlayable = playerManager.getCurrentPlayable()
                    // For this case the text depends on two facts about the current track: its
                    // fzs_preview_mode extra, where a failed read counts as false, and whether its
                    // type equals 4098. With no current track the generic text is used.
                    if (currentPlayable != null) {
                        // 检查是否为付费内容
                        val isPaidContent = try {
                            currentPlayable.getExtraBoolean("fzs_preview_mode")
                        } catch (e: Exception) {
                            false
                        }

                        if (isPaidContent) {
                            // 付费内容的精准提示
                            if (currentPlayable.type == 4098) {
                                "试听时长已用完，需要购买后继续收听"
                            } else {
                                "免费试听时长已用完，需要购买后继续收听"
                            }
                        } else {
                            // 免费内容的播放完成提示
                            if (currentPlayable.type == 4098) {
                                "试听音频播放完成"
                            } else {
                                "试听播放完成"
                            }
                        }
                    } else {
                        "试听播放完成"
                    }
                }
                else -> "播放出错 (错误码: $what, $extra)"
            }
            Logger.e("AudioBridgeModule", "播放错误: $errorMsg, what=$what, extra=$extra")
            notifyTrackStreamErrorEvent(errorCode)
        }
    }

    companion object {
        private const val MODULE_NAME = "AudioBridge"
        private const val TAG = "AudioBridgeModule"

        /**
         * Each of the 25 names here has a matching branch in handleCall, and handleCall has no
         * branch missing from this list. Adding a method means updating both, since an unknown
         * name falls through to error 1004.
         */
        private val SUPPORTED_METHODS = listOf(
            // 播放控制方法
            "isPlaying", "playContent",
            "pause", "resume", "stop", "next", "prev", "toggle", "getCurrentPlayable", "getPlaylistInfo",
            "hasPreAndNextTrack", "seekTo",
            // 设置方法
            "setPlaybackSpeed", "getSpeed", "getPlaybackSpeed",
            "setVolume", "getVolume",
            "setAlbumSort", "getAlbumSort",
            "showFloatingPlayer",
            "getPlaylist",
            "setSkipPlay", "getSkipPlay",
            "playerTimedStop", "getPlayerTimedStop"
        )
    }

    override fun getModuleName(): String = MODULE_NAME

    override fun getSupportedMethods(): List<String> = SUPPORTED_METHODS

    /**
     * Registration order is listener, trace helper, album error callback, timer wiring, then the
     * pause callback. release removes the listener and the error callback and releases the timer,
     * but does not call anything on PlayTraceHelper.
     */
    override fun initialize() {
        // 添加播放器事件监听
        playerManager.addListener(playerListener)
        // 将 playerManager 注册到 PlayTraceHelper
        PlayTraceHelper.attachPlayer(playerManager)

        // 注册专辑播放错误回调
        AlbumPlayerErrorCallbackManager.addCallback(this)

        // 通过反射设置PlayerProgressMonitor的定时器管理器引用
        try {
            // The monitor is read by reflection from the field progressMonitor. getDeclaredField
            // searches only playerManager's concrete class, not superclasses. If the field is
            // absent or of another type, no timer manager is attached, only a warning is logged,
            // and initialization continues.
            val progressMonitorField = playerManager.javaClass.getDeclaredField("progressMonitor")
            progressMonitorField.isAccessible = true
            val progressMonitor = progressMonitorField.get(playerManager) as? com.galnevex.businesssdk.player.core.PlayerProgressMonitor
            progressMonitor?.setTimerManager(timerManager)
            Logger.d(TAG, "设置PlayerProgressMonitor的定时器管理器引用成功")
        } catch (e: Exception) {
            Logger.w(TAG, "设置PlayerProgressMonitor的定时器管理器引用失败", e)
        }

        // 设置定时器管理器的暂停回调
        timerManager.setOnPauseCallback {
            // Pauses started by the timer reach JS through the same notifyPlaybackPaused path as
            // pauses reported by the player.
            notifyPlaybackPaused() // 通知JS侧播放已暂停
        }

        Logger.d(TAG, "Audio module initialized")
    }

    override fun release() {
        // Once the listener is removed, player events are no longer forwarded to JS even if the
        // module object stays alive.
        playerManager.removeListener(playerListener)

        // 取消注册专辑播放错误回调
        AlbumPlayerErrorCallbackManager.removeCallback(this)

        // 清理定时器管理器
        timerManager.release()

        // 清理listenPackageId
        currentListenPackageId = ""

        Logger.d(TAG, "Audio module released")
    }

    override fun handleCall(methodName: String, params: JSONObject, callback: JSBridgeCallback?) {
        try {
            // A missing callback ends the call after logging, and no handler runs. Every handler
            // answers only through the callback, so a call without one would have no way to report
            // a result.
            if (callback == null) {
                Logger.e(TAG, "该接口只支持异步调用，请提供callback参数")
                return
            }

            // Dispatch is by exact name. Handlers that launch a coroutine return at once, and
            // their callback fires from that coroutine rather than from inside this when.
            when (methodName) {
                // 播放控制
                "playContent" -> {
                    handlePlayContent(params, callback)
                }
                "pause" -> {
                    handlePause(callback)
                }
                "resume" -> {
                    handleResume(callback)
                }
                "stop" -> {
                    handleStop(callback)
                }
                "prev" -> {
                    handlePrev(callback)
                }
                "next" -> {
                    handleNext(callback)
                }
                "seekTo" -> {
                    handleSeekTo(params, callback)
                }

                // 播放设置
                "setPlaybackSpeed" -> {
                    handleSetPlaybackSpeed(params, callback)
                }
                "setVolume" -> {
                    handleSetVolume(params, callback)
                }
                "setAlbumSort" -> {
                    handleSetAlbumSort(params, callback)
                }
                "setSkipPlay" -> {
                    handleSetSkipPlay(params, callback)
                }
                "playerTimedStop" -> {
                    handlePlayerTimedStop(params, callback)
                }

                // 设置查询
                "getSpeed" -> {
                    handleGetSpeed(callback)
                }
                "getPlaybackSpeed" -> {
                    handleGetPlaybackSpeed(params, callback)
                }
                "getVolume" -> {
                    handleGetVolume(callback)
                }
                "getSkipPlay" -> {
                    handleGetSkipPlay(params, callback)
                }
                "getAlbumSort" -> {
                    handleGetAlbumSort(params, callback)
                }
                "getPlayerTimedStop" -> {
                    handleGetPlayerTimedStop(callback)
                }

                // 信息获取
                "isPlaying" -> {
                    handleIsPlaying(callback)
                }
                "toggle" -> {
                    handleToggle(callback)
                }
                "getCurrentPlayable" -> {
                    handleGetCurrentPlayable(callback)
                }
                "getPlaylist" -> {
                    handleGetPlaylist(callback)
                }
                "getPlaylistInfo" -> {
                    handleGetPlaylistInfo(callback)
                }
                "hasPreAndNextTrack" -> {
                    handleHasPreAndNextTrack(callback)
                }

                // 界面控制
                "showFloatingPlayer" -> {
                    handleShowFloatingPlayer(params, callback)
                }

                else -> {
                    // Reached only for names outside SUPPORTED_METHODS.
                    callback.onError(1004, "不支持的方法: $methodName")
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously by a handler land here and are reported with
            // code 1000. Failures inside launched coroutines are not seen by this catch.
            Logger.e(TAG, "Method call failed: $methodName", e)
            callback?.let {
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("方法调用失败: "),
                    it,
                    1000
                )
            }
        }
    }

    // ==================== 播放控制 ====================

    private fun handlePlayContent(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "playContent called with params: $params")
        
        try {
            // A blocked native gate returns the gate's own code and message before any parameter
            // is read.
            if (rejectIfNativePlaybackBlocked(callback)) return

            // 解析参数
            val albumId = params.optString("albumId", "")
            val trackId = params.optString("trackId", "")
            val listenPackageId = params.optString("listenPackageId", "")
            // breakSecond falls back to 0.0 when it is absent or not convertible to a number. It
            // is passed on to PlayContentBridgeCall unchanged.
            val breakSecond = params.optDouble("breakSecond", 0.0)
            val traceConfig = params.optJSONObject("traceConfig")

            // 解析 traceConfig 为普通 Map，交给 PlayTraceHelper
            val traceMap: Map<String, String> = buildMap {
                // Every traceConfig value is stored through optString, so a nested object or
                // number becomes its string form. A missing traceConfig yields an empty map, which
                // still replaces any earlier trace config.
                traceConfig?.let { cfg ->
                    cfg.keys()?.forEach { key ->
                        put(key, cfg.optString(key, ""))
                    }
                }
            }
            // The trace config is set before albumId is checked, so a call rejected for an empty
            // albumId still overwrites the previous trace config.
            com.galnevex.businesssdk.trace.PlayTraceHelper.setTraceConfig(traceMap)

            // 验证专辑ID
            if (albumId.isEmpty()) {
                // Code 2013 is also used by the catch below for parse failures, so JS cannot tell
                // the two cases apart by code alone.
                callback.onError(2013, "专辑ID不能为空")
                return
            }

            // currentListenPackageId is overwritten on every accepted call, even with an empty
            // string. onPlaylistEmpty and onPlaylistError later broadcast whatever value it then
            // holds.
            Logger.d("AudioBridgeModule", "开始播放内容: albumId=$albumId, trackId=$trackId, listenPackageId=$listenPackageId, breakSecond=$breakSecond, traceConfig=$traceConfig")

            // 保存listenPackageId用于后续noContent回调
            currentListenPackageId = listenPackageId
            
            // 在协程中执行播放
            kotlinx.coroutines.MainScope().launch {
                // Loading, starting playback and answering the callback are all left to
                // PlayContentBridgeCall. This method only validates the input and records state.
                PlayContentBridgeCall(albumId, trackId, listenPackageId, this@AudioBridgeModule, callback, breakSecond).invoke()
            }
        } catch (e: Exception) {
            // Catches only synchronous failures such as parsing. Failures inside the launched
            // coroutine do not reach this catch.
            BridgeErrorReporter.reportError(
                e,
                ErrorLogHelper.formatError("AudioBridgeModule", "解析内容数据出错", e, "解析内容数据出错: "),
                callback,
                2013
            )
        }
    }

    private fun handlePause(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "pause called")
        if (rejectIfNativePlaybackBlocked(callback)) return

        kotlinx.coroutines.MainScope().launch {
            try {
                // Success is reported as soon as pause() returns; the resulting player state is
                // not checked.
                playerManager.pause()
                callback.onSuccess(mapOf("status" to "paused"))
                
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "暂停播放失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("暂停播放失败: "),
                    callback,
                    2001
                )
            }
        }
    }

    private fun handleResume(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "resume called")
        if (rejectIfNativePlaybackBlocked(callback)) return

        kotlinx.coroutines.MainScope().launch {
            try {
                // play() runs only when isPlayDuration() returns false. In both cases JS receives
                // status resumed.
                if (!playerManager.isPlayDuration()) {
                    playerManager.play()
                }
                callback.onSuccess(mapOf("status" to "resumed"))
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "恢复播放失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("恢复播放失败: "),
                    callback,
                    2011
                )
            }
        }
    }

    private fun handleStop(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "stop called")
        if (rejectIfNativePlaybackBlocked(callback)) return

        kotlinx.coroutines.MainScope().launch {
            try {
                // listenPackageId is cleared only after stop() returns. If stop() throws, the old
                // value stays and error 2005 is sent instead.
                playerManager.stop()

                // 清理listenPackageId，防止数据残留
                currentListenPackageId = ""
                Logger.d(TAG, "已清理listenPackageId")

                callback.onSuccess(mapOf("status" to "stopped"))

            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "停止播放失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("停止播放失败: "),
                    callback,
                    2005
                )
            }
        }
    }

    private fun handlePrev(callback: JSBridgeCallback) {
        if (rejectIfNativePlaybackBlocked(callback)) return

        kotlinx.coroutines.MainScope().launch {
            try {
                // The timer is told about a manual operation before any position checks, so even a
                // call that ends in error 2004 reaches it.
                notifyUserManualOperation()
                val currentPlayable = playerManager.getCurrentPlayable()
                val albumId = currentPlayable?.albumId
                // currentLocalPosition and playlistSize describe the loaded list only.
                // getCurrentGlobalPosition turns the local index into an album-wide one when a
                // boundary of the loaded list is reached.
                val currentLocalPosition = playerManager.getCurrentPosition()
                val playlistSize = playerManager.getPlaylistSize()

                // 如果是同一个专辑，检查是否已经到达播放列表的第一首
                if (albumId != null) {
                    // In ascending order prev moves to the lower index; in descending order it
                    // moves to the higher one. The boundary checks here mirror those in handleNext
                    // with the directions swapped.
                    val isAsc = albumSortManager.getAlbumSort(albumId)
                    Logger.d("AudioBridgeModule", "  - isAsc: $isAsc")

                    // 根据isAsc状态决定"上一首"的正确方向
                    if (isAsc) { // 正序：真正的上一首是前一集
                        if (currentLocalPosition <= 0) { // 本地已是第一集
                            val currentGlobalPosition = getCurrentGlobalPosition()
                            // Ascending example: local 0 on page 3 gives a global position of
                            // (3-1)*20+0 = 40. Since 40 > 0, page 2 is loaded and its last track
                            // played. On page 1 the global position is 0, and error 2004 follows.
                            if (currentGlobalPosition > 0 ) {
                                // 已经播放到第一首，获取上一页的最后一首
                                loadPreviousPageAndPlayLast(albumId, callback)
                                // return@launch skips the onSuccess below. The page loader's own
                                // handlers answer the callback when the query finishes.
                                return@launch
                            } else {
                                // 已经播放到第一首，无法再播放上一首
                                callback.onError(2004, "已经是第一首")
                                return@launch
                            }
                        } else {
                            playerManager.prev() // 正序时调用真正的上一首（前一个）
                        }
                    } else if (!isAsc) { // 反序：真正的上一首是后一集
                        // Descending example: with playlistSize 20, local 19, totalCount 45 and
                        // page 2, the global position is 39. Because 39 < 44, page 3 is fetched
                        // and its first track played.
                        if (currentLocalPosition >= playlistSize - 1) { // 本地已是最后一首
                            // 检查是否还有下一页：使用全局索引和总数判断
                            val totalCount = getTotalCountFromPlayer()
                            val currentGlobalPosition = getCurrentGlobalPosition()
                            if (currentGlobalPosition < totalCount - 1) {
                                // 还有下一页，获取下一页的第一首
                                loadNextPageAndPlayFirst(albumId, callback)
                                return@launch
                            } else {
                                // 已经播放到最后一首，无法再播放上一首
                                callback.onError(2004, "已经是最后一首")
                                return@launch
                            }
                        } else {
                            playerManager.next() // 反序时调用真正的上一首（后一个）
                        }
                    } else {
                        // 其他情况，直接调用prev
                        playerManager.prev()
                    }
                } else {
                    // 没有专辑ID，直接播放上一首
                    playerManager.prev()
                }

                // Reached only after a direct prev() or next() within the loaded list. The reply
                // does not wait for the new track to start.
                callback.onSuccess(mapOf("status" to "prev"))
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "播放上一首失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("播放上一首失败: "),
                    callback,
                    2004
                )
            }
        }
    }

    /**
     * 获取当前页码
     */
    private fun getCurrentPageIndex(): Int {
        return try {
            val playlistPage = getCurrentPlaylistPage()
            // Falls back to 1 when no page is loaded or the lookup fails.
            // loadPreviousPageAndPlayLast then computes page 0 and reports 2004 without a query.
            playlistPage?.startPageIndex ?: 1
        } catch (e: Exception) {
            Logger.w("AudioBridgeModule", "获取页面索引失败", e)
            1
        }
    }

    private fun handleNext(callback: JSBridgeCallback) {
        if (rejectIfNativePlaybackBlocked(callback)) return
        kotlinx.coroutines.MainScope().launch {
            try {
                // As in handlePrev, the timer hears of a manual operation before the boundary
                // checks, including calls that end in error 2003.
                notifyUserManualOperation()
                val currentPlayable = playerManager.getCurrentPlayable()
                val albumId = currentPlayable?.albumId
                val currentLocalPosition = playerManager.getCurrentPosition()
                val playlistSize = playerManager.getPlaylistSize()

                // 如果是同一个专辑，检查是否已经到达播放列表的末尾
                if (albumId != null) {
                    val isAsc = albumSortManager.getAlbumSort(albumId)
                    Logger.d("AudioBridgeModule", "  - isAsc: $isAsc")

                    // 根据isAsc状态决定"下一首"的正确方向
                    if (isAsc) { // 正序：真正的下一首是后一集
                        // Ascending example: on page 1 with size 20, local 19 and totalCount 20,
                        // the global position is 19. It is not below 19, so error 2003 is returned
                        // instead of a page load.
                        if (currentLocalPosition >= playlistSize - 1) { // 本地已是最后一集
                            // 检查是否还有下一页：使用全局索引和总数判断
                            val totalCount = getTotalCountFromPlayer()
                            val currentGlobalPosition = getCurrentGlobalPosition()
                            if (currentGlobalPosition < totalCount - 1) {
                                // 还有下一页，获取下一页的第一首
                                loadNextPageAndPlayFirst(albumId, callback)
                                return@launch
                            } else {
                                // 已经播放到最后一首，无法再播放下一首
                                callback.onError(2003, "已经是最后一首")
                                return@launch
                            }
                        } else {
                            playerManager.next() // 正序时调用真正的下一首（后一个）
                        }
                    } else if (!isAsc) { // 反序：真正的下一首是前一集
                        // In descending order next moves toward lower indices. At local 0, a
                        // global position above 0 means an earlier page exists and its last track
                        // is played.
                        if (currentLocalPosition <= 0) { // 本地已是第一集
                            val currentGlobalPosition = getCurrentGlobalPosition()
                            if (currentGlobalPosition > 0) {
                                // 已经播放到第一首，获取上一页的最后一首
                                loadPreviousPageAndPlayLast(albumId, callback)
                                return@launch
                            } else {
                                // 已经播放到第一首，无法再播放下一首
                                callback.onError(2003, "已经是第一首")
                                return@launch
                            }
                        } else {
                            playerManager.prev() // 反序时调用真正的下一首（前一个）
                        }
                    } else {
                        // 其他情况，直接调用next
                        playerManager.next()
                    }
                } else {
                    // 没有专辑ID，直接播放下一首
                    playerManager.next()
                }

                // Sent only when the move stayed within the loaded list. Page loads answer through
                // their own handlers.
                callback.onSuccess(mapOf("status" to "next"))
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "播放下一首失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("播放下一首失败: "),
                    callback,
                    2003
                )
            }
        }
    }

    /**
     * 获取PlayerManager当前加载的页面信息（私有辅助方法）
     *
     * @return PlayerManager当前加载的PlaylistPage，如果没有则返回null
     */
    private fun getCurrentPlaylistPage(): com.galnevex.businesssdk.player.entity.PlaylistPage? {
        // Any exception from the player is logged and turned into null. Callers treat null as
        // having no page information.
        return try {
            playerManager.getCurrentPlaylistPage()
        } catch (e: Exception) {
            Logger.w(TAG, "获取PlaylistPage失败", e)
            null
        }
    }

    /**
     * 获取当前播放的绝对位置（私有辅助方法）
     * 将当前页码和页内位置转换为播放列表中的绝对位置
     *
     * @return 绝对位置索引，如果无法计算则返回本地位置
     */
    private fun getCurrentGlobalPosition(): Int {
        return try {
            val currentPlayable = playerManager.getCurrentPlayable()
            val currentTrackId = currentPlayable?.id
            val currentAlbumId = currentPlayable?.albumId

            // Without a current track id or albumId, the local position is returned unchanged.
            if (currentTrackId == null || currentAlbumId == null) {
                return playerManager.getCurrentPosition()
            }

            // If totalCount is 0, the range 0..-1 given to coerceIn below is empty, so coerceIn
            // throws and the catch returns the local position.
            val totalCount = getTotalCountFromPlayer()
            val localPositionInPage = playerManager.getCurrentPosition()

            // 获取当前页码（从PlaylistPage信息中解析）
            val playlistPage = getCurrentPlaylistPage()
            if (playlistPage != null) {
                // 根据页码计算：(页码-1)*20 + 页内位置
                val pageSize = 20
                // Worked example: startPageIndex 3 and local 5 give (3-1)*20+5 = 45, and with
                // totalCount 40 this is clamped to 39. This page size of 20 matches the 20 passed
                // to queryTracks by the page loaders.
                val absolutePosition = (playlistPage.startPageIndex - 1) * pageSize + localPositionInPage
                return absolutePosition.coerceIn(0, totalCount - 1)
            }

            // 默认返回本地位置
            localPositionInPage
        } catch (e: Exception) {
            Logger.e(TAG, "获取全局位置失败", e)
            playerManager.getCurrentPosition()
        }
    }

    /**
     * 获取播放列表总量（私有辅助方法）
     *
     * @return 当前PlaylistPage中的总量，无法获取时返回0
     */
    private fun getTotalCountFromPlayer(): Int {
        return try {
            // Zero stands for an unknown total. hasPreAndNextTrack then falls back to local
            // bounds. In prev and next the test against totalCount - 1 = -1 fails, so they report
            // the end of the list instead of loading a page.
            getCurrentPlaylistPage()?.totalCount ?: 0
        } catch (e: Exception) {
            Logger.w(TAG, "获取总数失败", e)
            0
        }
    }

    /**
     * 加载下一页并播放第一首（私有辅助方法）
     *
     * @param albumId 专辑ID
     * @param callback 回调
     */
    private fun loadNextPageAndPlayFirst(albumId: String, callback: JSBridgeCallback) {
        try {
            // 获取当前页码
            val currentPage = getCurrentPageIndex()
            // nextPage is startPageIndex + 1 and is not checked against a page count here. Callers
            // reach this only after the global position test shows more tracks remain.
            val nextPage = currentPage + 1

            // 加载下一页
            // 获取listenPackageId用于播放队列匹配
            val currentPlayable = playerManager.getCurrentPlayable()
            // The listenPackageId comes from the current track's extras, or is empty, rather than
            // from currentListenPackageId, and is handed to the success handler.
            val listenPackageId = currentPlayable?.getExtraString("listenPackageId") ?: ""

            // A non-numeric albumId is sent as 0. An empty uid becomes 0, but a non-numeric uid
            // makes toLong throw, which the catch reports as 2003. On the normal path this method
            // does not answer the callback itself; the two subscribe handlers receive the
            // callback, page size 20, the page number, albumId, this module and listenPackageId.
            TrackRepository.queryTracks(
                albumId.toLongOrNull() ?: 0L,
                null,
                nextPage,
                20,
                UserManager.getInstance().uid.ifEmpty { "0" }.toLong(),
                0
            )
                .compose(RxHelper.threadScheduler<Any>())
                .subscribe(
                    loadNextPageAndPlayFirstOnSuccess(callback, 20, nextPage, albumId, this@AudioBridgeModule, listenPackageId),
                    loadNextPageAndPlayFirstOnError(callback)
                )

        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                ErrorLogHelper.formatError("AudioBridgeModule", "加载下一页异常", e, "操作异常: "),
                callback,
                2003
            )
        }
    }

    /**
     * 加载上一页并播放最后一首（私有辅助方法）
     *
     * @param albumId 专辑ID
     * @param callback 回调
     */
    private fun loadPreviousPageAndPlayLast(albumId: String, callback: JSBridgeCallback) {
        try {
            // 获取当前页码
            val currentPage = getCurrentPageIndex()
            // prevPage is startPageIndex - 1, so it is 0 both on page 1 and when
            // getCurrentPageIndex fell back to 1.
            val prevPage = currentPage - 1

            // 检查页面有效性
            if (prevPage <= 0) {
                // Ends with 2004 before any query, so the subscribe handlers never run for page 0
                // or below.
                callback.onError(2004, "已经是第一页")
                return
            }

            // 加载上一页
            // 获取listenPackageId用于播放队列匹配
            val currentPlayable = playerManager.getCurrentPlayable()
            val listenPackageId = currentPlayable?.getExtraString("listenPackageId") ?: ""

            // Same parameter handling as loadNextPageAndPlayFirst, except that a non-numeric uid
            // is reported as 2004.
            TrackRepository.queryTracks(
                albumId.toLongOrNull() ?: 0L,
                null,
                prevPage,
                20,
                UserManager.getInstance().uid.ifEmpty { "0" }.toLong(),
                0
            )
                .compose(RxHelper.threadScheduler<Any>())
                .subscribe(
                    loadPreviousPageAndPlayLastOnSuccess(callback, 20, prevPage, albumId, this@AudioBridgeModule, listenPackageId),
                    loadPreviousPageAndPlayLastOnError(callback)
                )

        } catch (e: Exception) {
            BridgeErrorReporter.reportError(
                e,
                ErrorLogHelper.formatError("AudioBridgeModule", "加载上一页异常", e, "操作异常: "),
                callback,
                2004
            )
        }
    }

    private fun handleSeekTo(params: JSONObject, callback: JSBridgeCallback) {
        // duration is read before the gate check and treated as seconds. It is converted to Int
        // and multiplied by 1000, so 90 becomes 90000, the scale onTrackProgress divides by.
        val duration = params.optLong("duration", 0L)
        Logger.d("AudioBridgeModule", "seekTo called with duration: $duration")
        if (rejectIfNativePlaybackBlocked(callback)) return

        kotlinx.coroutines.MainScope().launch {
            try {
                playerManager.seekTo(duration.toInt() * 1000)
                callback.onSuccess(mapOf("success" to true))
                
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "跳转播放位置失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("跳转播放位置失败: "),
                    callback,
                    2002
                )
            }
        }
    }

    // ==================== 播放设置 ====================

    private fun handleSetPlaybackSpeed(params: JSONObject, callback: JSBridgeCallback) {
        if (rejectIfNativePlaybackBlocked(callback)) return

        // rate must be above 0 and at most 3.0. The default 1.0 passes, while 0, negatives and 3.5
        // get 2014.
        val rate = params.optDouble("rate", 1.0).toFloat()
        val albumId = params.optString("albumId", "")
        val useCurrentAlbum = params.optBoolean("useCurrentAlbum", true)
        val apply = params.optBoolean("apply", false)
        Logger.d("AudioBridgeModule", "setPlaybackSpeed called with rate: $rate, albumId: $albumId, useCurrentAlbum: $useCurrentAlbum, apply: $apply")

        // 验证播放速度范围
        if (rate <= 0 || rate > 3.0) {
            callback.onError(2014, "播放速度必须在0.0-3.0范围内")
            return
        }

        // 验证专辑ID
        if (albumId.isEmpty()) {
            // albumId is required even when apply is false, although that path never uses it.
            callback.onError(1004, "albumId不能为空")
            return
        }

        kotlinx.coroutines.MainScope().launch {
            try {
                // 获取当前播放内容的albumId，用于判断是否需要应用到当前播放器
                val currentPlayable = playerManager.getCurrentPlayable()
                val currentAlbumId = currentPlayable?.albumId

                // 根据apply参数和useCurrentAlbum决定如何处理
                if (apply) {
                    // apply=true: 缓存播放速度，修改播放器当前播放速度
                    if (useCurrentAlbum) {
                        // 保存当前专辑的专属倍速设置
                        playbackSpeedManager.setPlaybackSpeed(albumId, rate, true)
                        // The album rate is saved whether or not the album is playing. A later
                        // getPlaybackSpeed for this album returns it.
                        Logger.d("AudioBridgeModule", "apply=true, useCurrentAlbum=true, 已保存专辑 $albumId 的专属倍速设置: $rate")
                        // 如果当前播放的是同一个专辑，立即应用专属倍速
                        if (currentAlbumId == albumId) {
                            playerManager.setSpeed(rate)
                            notifyPlaybackSpeedChanged(rate)
                            Logger.d("AudioBridgeModule", "当前播放专辑匹配，立即应用专辑专属倍速: $rate")
                        }
                    } else {
                        // 不保存专属倍速，直接设置全局默认倍速
                        val playerSetting = com.galnevex.businesssdk.player.util.PlayerSetting.getInstance(
                            com.galnevex.businesssdk.BusinessSDK.getContext()
                        )
                        // The global default is written to the PlayerSetting from BusinessSDK's
                        // context, not from this module's context.
                        playerSetting.setSpeed(rate)
                        Logger.d("AudioBridgeModule", "apply=true, useCurrentAlbum=false, 已设置全局倍速: $rate")

                        // 如果当前播放专辑有专属倍速设置，清除它
                        if (currentAlbumId != null) {
                            // The album checked and cleared is the one now playing, which may
                            // differ from the albumId in params.
                            val specificSpeed = playbackSpeedManager.getPlaybackSpeedInfo(currentAlbumId)
                            // An enabled album rate is cleared whatever its value, 1.0 included,
                            // the same rule getPlaybackSpeed uses.
                            if (specificSpeed.useCurrentAlbum) {
                                // 清除当前专辑的专属倍速，因为用户选择了全局倍速
                                playbackSpeedManager.clearPlaybackSpeed(currentAlbumId)
                                Logger.d("AudioBridgeModule", "已清除专辑 $currentAlbumId 的专属倍速设置，应用全局倍速: $rate")
                            }
                            // 应用全局倍速
                            playerManager.setSpeed(rate)
                            // With nothing playing, or a playing track without albumId, the global
                            // default is saved but the player speed and JS are left unchanged.
                            notifyPlaybackSpeedChanged(rate)
                            Logger.d("AudioBridgeModule", "已应用全局倍速: $rate")
                        }
                    }
                } else {
                    // apply=false: 只设置当前播放倍速，不修改任何缓存配置
                    playerManager.setSpeed(rate, false)
                    // The reply echoes the inputs with rate as a string, for example "1.5", and
                    // carries nothing about the stored settings.
                    notifyPlaybackSpeedChanged(rate)
                    Logger.d("AudioBridgeModule", "apply=false, 只设置当前播放倍速，不修改任何缓存配置: $rate")
                }

                // 返回设置信息
                callback.onSuccess(mapOf(
                    "rate" to rate.toString(),
                    "albumId" to albumId,
                    "useCurrentAlbum" to useCurrentAlbum,
                    "apply" to apply
                ))
                
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "设置播放速度失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("设置播放速度失败: "),
                    callback,
                    2014
                )
            }
        }
    }

    private fun handleSetVolume(params: JSONObject, callback: JSBridgeCallback) {
        if (rejectIfNativePlaybackBlocked(callback)) return

        // volume falls back to 1.0 when absent. Values outside 0.0..1.0 get 2014, the same code as
        // a bad speed, while a runtime failure gets 2016.
        val volume = params.optDouble("volume", 1.0).toFloat()
        Logger.d("AudioBridgeModule", "setVolume called with volume: $volume")

        // 验证音量范围
        if (volume < 0 || volume > 1.0) {
            callback.onError(2014, "音量值必须在0.0-1.0范围内")
            return
        }

        kotlinx.coroutines.MainScope().launch {
            try {
                // 设置音量（左右声道相同）
                playerManager.setVolume(volume, volume)
                // onVolumeChanged is sent before the callback result, with the same value on both
                // channels.
                notifyVolumeChanged(volume)
                
                callback.onSuccess(mapOf("volume" to volume))
                
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "设置音量失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("设置音量失败: "),
                    callback,
                    2016
                )
            }
        }
    }

    private fun handleSetAlbumSort(params: JSONObject, callback: JSBridgeCallback) {
        val albumId = params.optString("albumId", "")
        // isAsc falls back to true when absent. This handler only stores the flag and calls
        // nothing on the player.
        val isAsc = params.optBoolean("isAsc", true)
        Logger.d("AudioBridgeModule", "setAlbumSort called with albumId: $albumId, isAsc: $isAsc")

        if (albumId.isEmpty()) {
            callback.onError(1004, "专辑ID不能为空")
            return
        }

        kotlinx.coroutines.MainScope().launch {
            try {
                // 记录排序方式
                albumSortManager.setAlbumSort(albumId, isAsc)
                // The stored flag takes effect the next time prev, next, hasPreAndNextTrack or a
                // natural completion reads it.
                Logger.d("AudioBridgeModule", "专辑排序设置已保存: albumId=$albumId, isAsc=$isAsc")

                callback.onSuccess(mapOf(
                    "albumId" to albumId,
                    "isAsc" to isAsc
                ))
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "设置专辑排序失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("设置专辑排序失败: "),
                    callback,
                    2023
                )
            }
        }
    }

    private fun handleSetSkipPlay(params: JSONObject, callback: JSBridgeCallback) {
        val albumId = params.optString("albumId", "")
        // Missing skip values fall back to 0. Each must lie in 0..120 inclusive, so 120 passes and
        // 121 gets 1004.
        val skipBeginning = params.optInt("skipBeginning", 0)
        val skipEnding = params.optInt("skipEnding", 0)
        Logger.d("AudioBridgeModule", "setSkipPlay called with albumId: $albumId, skipBeginning: $skipBeginning, skipEnding: $skipEnding")

        if (albumId.isEmpty()) {
            callback.onError(1004, "albumId不能为空")
            return
        }

        // 验证参数范围
        if (skipBeginning < 0 || skipBeginning > 120) {
            callback.onError(1004, "skipBeginning必须在0-120秒范围内")
            return
        }

        if (skipEnding < 0 || skipEnding > 120) {
            callback.onError(1004, "skipEnding必须在0-120秒范围内")
            return
        }

        kotlinx.coroutines.MainScope().launch {
            try {
                // The save comes before reloadSkipSettings for the same album, so the reload
                // follows the stored change. The reply is sent only after both succeed.
                skipPlayManager.setSkipPlay(albumId, skipBeginning, skipEnding)

                // 重新加载播放器中存储的跳过设置
                playerManager.reloadSkipSettings(albumId)

                callback.onSuccess(mapOf(
                    "albumId" to albumId,
                    "skipBeginning" to skipBeginning,
                    "skipEnding" to skipEnding
                ))

                Logger.d("AudioBridgeModule", "专辑 $albumId 的跳过设置已保存: 片头=${skipBeginning}s, 片尾=${skipEnding}s")

            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "设置跳过片头片尾失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("设置跳过片头片尾失败: "),
                    callback,
                    2023
                )
            }
        }
    }

    private fun handlePlayerTimedStop(params: JSONObject, callback: JSBridgeCallback) {
        Logger.d(TAG, "playerTimedStop called with params: $params")

        kotlinx.coroutines.MainScope().launch {
            try {
                // The timer hears of a manual operation before validation, so even a rejected
                // request reaches it.
                notifyUserManualOperation()
                
                // 解析参数（支持部分参数更新）
                val episodes = if (params.has("episodes")) params.getInt("episodes") else null
                // has() separates absent fields from present ones. Absent fields stay null and are
                // passed to updateTimerState as null. A present but mistyped value makes getInt or
                // getBoolean throw, which is answered with 2023.
                val sleepStyleValue = if (params.has("sleepStyle")) params.getInt("sleepStyle") else null
                val second = if (params.has("second")) params.getInt("second") else null
                val playStopEpisodes = if (params.has("playStopEpisodes")) params.getBoolean("playStopEpisodes") else null
                val isOpen = if (params.has("isOpen")) params.getBoolean("isOpen") else null

                // 将sleepStyle数值转换为枚举值
                val sleepStyle = sleepStyleValue?.let { PlayerSleepStyle.fromValue(it) }

                Logger.d(TAG, "定时停止部分更新: episodes=$episodes, sleepStyle=$sleepStyle, second=$second, playStopEpisodes=$playStopEpisodes, isOpen=$isOpen")

                // 验证参数
                if (sleepStyle != null && isOpen == true) {
                    // 使用管理器类已实现的方法进行验证
                    if (PlayerSleepStyle.isTimeStyle(sleepStyle)) {
                        // Style checks run only when a style is given and isOpen is explicitly
                        // true. A preset time style of N minutes is checked as N*60 seconds
                        // against the 7200-second limit.
                        val timeSeconds = when (sleepStyle) {
                            PlayerSleepStyle.CUSTOM_MINS -> {
                                // CUSTOM_MINS needs a positive second. A missing second counts as
                                // 0 and is rejected with 1004.
                                if ((second ?: 0) <= 0) {
                                    callback.onError(1004, "自定义时间必须大于0秒")
                                    return@launch
                                }
                                second ?: 0
                            }
                            else -> {
                                val minutes = PlayerSleepStyle.getMinutes(sleepStyle)
                                minutes * 60 // 将分钟转换为秒
                            }
                        }

                        // 检查最大时间限制（2小时）
                        if (timeSeconds > 7200) {
                            callback.onError(1004, "定时时间不能超过2小时")
                            return@launch
                        }
                    } else if (PlayerSleepStyle.isEpisodeStyle(sleepStyle)) {
                        // An episode style is checked with the given episodes, or with the style's
                        // own count when none is given.
                        if ((episodes ?: PlayerSleepStyle.getEpisodes(sleepStyle)) <= 0) {
                            callback.onError(1004, "集数必须大于0")
                            return@launch
                        }
                    } else if (sleepStyle != PlayerSleepStyle.NONE) {
                        // 不支持的样式
                        callback.onError(1004, "不支持的定时样式: $sleepStyle")
                        return@launch
                    }
                }

                // 验证second参数范围（即使没有sleepStyle，也验证数值有效性）
                if (second != null) {
                    // Applied to any given second, whatever the style or isOpen. 0 and 7201 are
                    // rejected, while 1 and 7200 are accepted.
                    if (second <= 0 || second > 7200) {
                        callback.onError(1004, "自定义时间必须在1-7200秒之间")
                        return@launch
                    }
                }

                // 验证episodes参数范围
                if (episodes != null) {
                    // episodes must lie in 1..10. This also applies when no style is given.
                    if (episodes <= 0 || episodes > 10) {
                        callback.onError(1004, "集数必须在1-10之间")
                        return@launch
                    }
                }

                // 智能判断定时器开关状态
                val shouldEnableTimer = isOpen ?: when {
                    // 如果明确指定了参数，根据它们判断
                    sleepStyle != null && sleepStyle != PlayerSleepStyle.NONE -> true
                    // When isOpen is absent the switch is inferred. By this point any given second
                    // or episodes has passed the range checks, so their presence alone turns the
                    // timer on. With nothing to go on, null is passed.
                    second != null && second > 0 -> true
                    episodes != null && episodes > 0 -> true
                    else -> null // 无法判断
                }

                Logger.d(TAG, "智能判断定时器开关: shouldEnableTimer=$shouldEnableTimer")

                // 使用部分更新方式更新定时器状态
                timerManager.updateTimerState(
                    sleepStyle,
                    second,
                    episodes,
                    playStopEpisodes,
                    shouldEnableTimer
                )

                // 返回当前完整定时器状态
                val currentState = timerManager.getTimerState()
                // The reply reports the timer's full state after the update, not the request.
                // second and episodes are the remaining amounts the timer reports.
                val result = mapOf(
                    "sleepStyle" to currentState.sleepStyle.value,
                    "second" to currentState.remainingSeconds,
                    "playStopEpisodes" to currentState.playStopEpisodes,
                    "episodes" to currentState.remainingEpisodes,
                    "isOpen" to currentState.isOpen
                )

                Logger.d(TAG, "定时停止部分更新成功: $result")
                callback.onSuccess(result)

            } catch (e: Exception) {
                Logger.e(TAG, "设置定时停止失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("设置定时停止失败: "),
                    callback,
                    2023
                )
            }
        }
    }

    // ==================== 设置查询 ====================

    private fun handleGetVolume(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "getVolume called")
        // Even this read is refused while the native gate blocks, unlike getAlbumSort or
        // getSkipPlay.
        if (rejectIfNativePlaybackBlocked(callback)) return

        kotlinx.coroutines.MainScope().launch {
            try {
                val volume = playerManager.getVolume()
                // The volume is returned as a bare value, not wrapped in a map.
                callback.onSuccess(volume)
                
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "获取音量失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取音量失败: "),
                    callback,
                    2006
                )
            }
        }
    }

    private fun handleGetSkipPlay(params: JSONObject, callback: JSBridgeCallback) {
        val albumId = params.optString("albumId", "")
        Logger.d("AudioBridgeModule", "getSkipPlay called with albumId: $albumId")

        if (albumId.isEmpty()) {
            callback.onError(1004, "albumId不能为空")
            return
        }

        kotlinx.coroutines.MainScope().launch {
            try {
                // The albumId in the reply comes from the stored info, not from the request.
                val skipPlayInfo = skipPlayManager.getSkipPlayInfo(albumId)

                callback.onSuccess(mapOf(
                    "albumId" to skipPlayInfo.albumId,
                    "skipBeginning" to skipPlayInfo.skipBeginning,
                    "skipEnding" to skipPlayInfo.skipEnding
                ))

            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "获取跳过片头片尾设置失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取跳过片头片尾设置失败: "),
                    callback,
                    2006
                )
            }
        }
    }

    private fun handleGetAlbumSort(params: JSONObject, callback: JSBridgeCallback) {
        val albumId = params.optString("albumId", "")
        Logger.d(TAG, "getAlbumSort called with albumId: $albumId")

        if (albumId.isEmpty()) {
            callback.onError(1004, "专辑ID不能为空")
            return
        }

        kotlinx.coroutines.MainScope().launch {
            try {
                // Returns the stored flag for any non-empty albumId, whether or not that album is
                // loaded.
                val isAsc = albumSortManager.getAlbumSort(albumId)
                callback.onSuccess(
                    mapOf(
                        "albumId" to albumId,
                        "isAsc" to isAsc
                    )
                )

            } catch (e: Exception) {
                Logger.e(TAG, "获取专辑排序失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取专辑排序失败: "),
                    callback,
                    2006
                )
            }
        }
    }

    private fun handleGetPlayerTimedStop(callback: JSBridgeCallback) {
        Logger.d(TAG, "getPlayerTimedStop called")

        kotlinx.coroutines.MainScope().launch {
            try {
                // Same shape as the playerTimedStop reply, read without changing any timer state.
                val currentState = timerManager.getTimerState()
                val result = mapOf(
                    "sleepStyle" to currentState.sleepStyle.value,
                    "second" to currentState.remainingSeconds,
                    "playStopEpisodes" to currentState.playStopEpisodes,
                    "episodes" to currentState.remainingEpisodes,
                    "isOpen" to currentState.isOpen
                )

                Logger.d(TAG, "获取定时停止状态成功: $result")
                callback.onSuccess(result)

            } catch (e: Exception) {
                Logger.e(TAG, "获取定时停止状态失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取定时停止状态失败: "),
                    callback,
                    2006
                )
            }
        }
    }

    // ==================== 信息获取 ====================

    private fun handleIsPlaying(callback: JSBridgeCallback) {
        Logger.d(TAG, "isPlaying被调用")

        kotlinx.coroutines.MainScope().launch {
            // No gate check and no try here. The result and any error reporting are left to
            // IsPlayingBridgeCall.
            IsPlayingBridgeCall(callback, this@AudioBridgeModule).invoke()
        }
    }

    private fun handleToggle(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "toggle called")
        if (rejectIfNativePlaybackBlocked(callback)) return

        kotlinx.coroutines.MainScope().launch {
            try {
                // Whether this pauses or plays is decided inside toggle(). The reply is always
                // status toggled.
                playerManager.toggle()
                callback.onSuccess(mapOf("status" to "toggled"))
                
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "播放切换失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("播放切换失败: "),
                    callback,
                    2000
                )
            }
        }
    }

    private fun handleGetCurrentPlayable(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "getCurrentPlayable called")

        kotlinx.coroutines.MainScope().launch {
            try {
                // A read with a side effect: a current track is added to the recent list on every
                // call. With nothing playing, the first entry of getRecentTracks is returned, or
                // null when that list is empty.
                var info = playerManager.getCurrentPlayable()
                if (info != null) {
                    // 保存到最近播放列表
                    cacheManager.addRecentTrack(info)
                } else {
                    // 无播放内容，返回最后一条播放记录
                    val recentTracks = cacheManager.getRecentTracks()
                    if (recentTracks.isNotEmpty()) {
                        info = recentTracks[0]
                    }
                }
                callback.onSuccess(info)
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "获取当前播放信息失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取播放信息失败: "),
                    callback,
                    2006
                )
            }
        }
    }

    private fun handleGetPlaylist(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "getPlaylist called")

        kotlinx.coroutines.MainScope().launch {
            try {
                val playables = playerManager.getPlaylist()
                // The player's list is returned as is, so it reflects the loaded list, not the
                // whole album.
                callback.onSuccess(playables)
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "获取播放列表失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取播放列表失败: "),
                    callback,
                    2024
                )
            }
        }
    }

    private fun handleHasPreAndNextTrack(callback: JSBridgeCallback) {
        kotlinx.coroutines.MainScope().launch {
            try {
                val currentPlayable = playerManager.getCurrentPlayable()
                val albumId = currentPlayable?.albumId
                val localPosition = playerManager.getCurrentPosition()
                val playlistSize = playerManager.getPlaylistSize()

                // 如果是同一个专辑，根据排序设置计算逻辑位置
                if (albumId != null) {
                    val isAsc = albumSortManager.getAlbumSort(albumId)

                    // 获取全局总数
                    val totalCount = getTotalCountFromPlayer()

                    // 如果没有全局总数信息，使用简单的本地边界检查
                    if (totalCount <= 0) {
                        // Without an album total the answer uses only the loaded list. For
                        // example, local 0 of 20 gives hasPrev false and hasNext true.
                        callback.onSuccess(
                            mapOf(
                                "hasNextTrack" to (localPosition < playlistSize - 1),
                                "hasPrevTrack" to (localPosition > 0)
                            )
                        )
                        return@launch
                    }

                    // 排序影响逻辑导航方向：
                    // 正序：逻辑上一/下一 = 物理上一/下一
                    // 反序：逻辑上一/下一 = 物理下一/上一（颠倒）
                    val (hasPrevTrack, hasNextTrack) = if (isAsc) {
                        // 正序：直接判断物理位置
                        val logicalPosition = getCurrentGlobalPosition()
                        // Ascending example: with total 45 and global 40, hasPrev is true and
                        // hasNext is true, since 40 < 44.
                        val hasPrev = logicalPosition > 0
                        val hasNext = logicalPosition < totalCount - 1
                        hasPrev to hasNext
                    } else {
                        // 反序：逻辑方向颠倒
                        val logicalPosition = getCurrentGlobalPosition()
                        // Descending swaps the tests. Global 0 of 45 gives hasPrev true and
                        // hasNext false, matching handlePrev moving toward higher indices.
                        val hasPrev = logicalPosition < totalCount - 1  // 逻辑上一首 = 物理下一首
                        val hasNext = logicalPosition > 0  // 逻辑下一首 = 物理上一首
                        hasPrev to hasNext
                    }

                    callback.onSuccess(
                        mapOf(
                            "hasNextTrack" to hasNextTrack,
                            "hasPrevTrack" to hasPrevTrack
                        )
                    )
                } else {
                    // 没有专辑ID，直接基于本地位置判断（与下一首/上一首操作一致）
                    val hasPrevTrack = localPosition > 0
                    // Without an albumId only local bounds apply, the same bounds prev and next
                    // use when they call the player directly.
                    val hasNextTrack = localPosition < playlistSize - 1
                    callback.onSuccess(
                        mapOf(
                            "hasNextTrack" to hasNextTrack,
                            "hasPrevTrack" to hasPrevTrack
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "获取播放列表信息失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取播放列表信息失败: "),
                    callback,
                    2006
                )
            }
        }
    }

    private fun handleGetPlaylistInfo(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "getPlaylistInfo called")

        kotlinx.coroutines.MainScope().launch {
            try {
                // Both page flags are per track: hasNextPage is true when the player has a next
                // playable, and hasPreviousPage when the local position is not 0. No page data is
                // read.
                val info = mapOf(
                    "currentPosition" to playerManager.getCurrentPosition(),
                    "playlistSize" to playerManager.getPlaylistSize(),
                    "hasNextPage" to (playerManager.getNextPlayable() != null),
                    "hasPreviousPage" to (playerManager.getCurrentPosition() != 0),
                    "playMode" to playerManager.getPlaybackMode().name
                )
                callback.onSuccess(info)
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "获取播放列表信息失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取播放列表信息失败: "),
                    callback,
                    2024
                )
            }
        }
    }

    // ==================== 获取设置 ====================

    private fun handleGetSpeed(callback: JSBridgeCallback) {
        Logger.d("AudioBridgeModule", "getSpeed called")
        if (rejectIfNativePlaybackBlocked(callback)) return

        kotlinx.coroutines.MainScope().launch {
            try {
                // Returns the speed the player is using now. getPlaybackSpeed returns the stored
                // setting instead.
                val speed = playerManager.getSpeed()
                callback.onSuccess(speed)
                
            } catch (e: Exception) {
                Logger.e("AudioBridgeModule", "获取播放速度失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取播放速度失败: "),
                    callback,
                    2006
                )
            }
        }
    }

    private fun handleGetPlaybackSpeed(params: JSONObject, callback: JSBridgeCallback) {
        if (rejectIfNativePlaybackBlocked(callback)) return

        val albumId = params.optString("albumId", "")
        Logger.d(TAG, "getPlaybackSpeed called with albumId: $albumId")

        if (albumId.isEmpty()) {
            callback.onError(1004, "albumId不能为空")
            return
        }

        kotlinx.coroutines.MainScope().launch {
            try {
                // An enabled album rate is returned whatever its value, 1.0 included; rate is
                // sent as a string.
                val playbackSpeedInfo = playbackSpeedManager.getPlaybackSpeedInfo(albumId)

                // 返回逻辑：
                // 1. 无用户个人设置（不应用专辑专属倍速）→ 返回全局默认倍速
                // 2. 有个人设置 + 专属倍速 → 返回专属倍速
                // 3. 有个人设置 + 无专属倍速 → 返回全局默认倍速
                val effectiveRate = when {
                    // 场景1、3：返回全局默认倍速
                    !playbackSpeedInfo.useCurrentAlbum ->
                        PlayerSetting.getInstance(BusinessSDK.getContext()).speed

                    // 场景2：有个人设置 + 有专属倍速，返回专属倍速
                    else -> playbackSpeedInfo.rate
                }

                // When the album setting is not enabled, the global PlayerSetting speed is
                // returned even if a rate is stored for the album. For example, a global 1.25
                // gives rate "1.25".
                val result = mapOf(
                    "rate" to effectiveRate.toString(),
                    "albumId" to playbackSpeedInfo.albumId,
                    "useCurrentAlbum" to playbackSpeedInfo.useCurrentAlbum
                )

                Logger.d(TAG, "getPlaybackSpeed返回: albumId=$albumId, effectiveRate=$effectiveRate, useCurrentAlbum=${playbackSpeedInfo.useCurrentAlbum}")

                callback.onSuccess(result)

            } catch (e: Exception) {
                Logger.e(TAG, "获取播放速度设置失败", e)
                BridgeErrorReporter.reportError(
                    e,
                    MessageBuilder.message("获取播放速度设置失败: "),
                    callback,
                    2006
                )
            }
        }
    }

    // ==================== UI控制 ====================

    private fun handleShowFloatingPlayer(params: JSONObject, callback: JSBridgeCallback) {
        val show = params.optBoolean("show", false)
        Logger.d(TAG, "showFloatingPlayer called with: $show")

        // The Activity is looked up before launching, so a context without an Activity fails at
        // once with 2022.
        val activity = context.findActivity()
        if (activity == null) {
            Logger.e(TAG, "showFloatingPlayer failed: context is not an Activity")
            callback.onError(2022, "当前上下文无法获取Activity，无法控制悬浮窗")
            return
        }

        kotlinx.coroutines.MainScope().launch {
            // Showing or hiding, the callback result, and any state event are left to
            // ShowFloatingPlayerBridgeCall.
            ShowFloatingPlayerBridgeCall(show, activity, this@AudioBridgeModule, callback).invoke()
        }
    }

    /**
     * 沿ContextWrapper链查找Activity，找不到返回null
     */
    private fun Context.findActivity(): Activity? {
        // Unwraps baseContext until it finds an Activity or a context that is not a wrapper.
        // Activity is itself a ContextWrapper, so it is tested inside the loop.
        var current: Context = this
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    /**
     * 原生播放被拦截时直接回调错误
     * @return true表示已拦截
     */
    private fun rejectIfNativePlaybackBlocked(callback: JSBridgeCallback): Boolean {
        // Called by playContent, pause, resume, stop, prev, next, seekTo, toggle,
        // setPlaybackSpeed, setVolume, getVolume, getSpeed and getPlaybackSpeed. The other
        // handlers run regardless of the gate. A true result means the callback has already
        // received the gate's error.
        if (NativePlaybackGate.rejectPlaybackOperation(TAG)) {
            callback.onError(NativePlaybackGate.interruptErrorCode(), NativePlaybackGate.interruptMessage())
            return true
        }
        return false
    }

    // ==================== 播放器服务事件通知方法 ====================

    private fun notifyPlaybackStarted() {
        // The current track, possibly null, is sent with both onPlaybackStarted and
        // onPlaybackStateUpdated.
        val playable = playerManager.getCurrentPlayable()
        notifyEvent(webView, "onPlaybackStarted", "AudioModule", playable)
        notifyEvent(webView, "onPlaybackStateUpdated", "AudioModule", playable)
    }

    private fun notifyPlaybackPaused() {
        // 尝试获取当前播放内容，如果有则传递，否则不带参数
        val playable = playerManager.getCurrentPlayable()
        // With no current track, only onPlaybackPaused is sent, with no payload and no state
        // update.
        if (playable != null) {
            notifyEvent(webView, "onPlaybackPaused", "AudioModule", playable)
            notifyEvent(webView, "onPlaybackStateUpdated", "AudioModule", playable)
        } else {
            notifyEvent(webView, "onPlaybackPaused", "AudioModule")
        }
    }

    private fun notifyPlaybackStopped() {
        notifyEvent(webView, "onPlaybackStopped", "AudioModule")
        // The state update after a stop carries a null track, which is passed as a Playable-typed
        // null.
        notifyEvent(webView, "onPlaybackStateUpdated", "AudioModule", null as? Playable)
    }

    private fun notifyPlaybackCompleted() {
        notifyEvent(webView, "onPlaybackCompleted", "AudioModule")
        notifyEvent(webView, "onPlaybackStateUpdated", "AudioModule", null as? Playable)
    }

    private fun notifyPlaybackListCompleted() {
        notifyEvent(webView, "onPlaylistCompleted", "AudioModule")
    }

    private fun notifyPlaybackPositionChanged(position: Long) {
        notifyEvent(webView, "onPlaybackPositionChanged", "AudioModule", position)
    }

    private fun notifyPlaybackProgressUpdate(position: Long, duration: Long) {
        try {
            // percent is a fraction from 0 to 1, not from 0 to 100. Position 30 with duration 120
            // gives 0.25, and a zero duration gives 0.0.
            notifyEvent(webView, "onPlaybackProgressUpdate", "AudioModule", mapOf(
                "position" to position,
                "duration" to duration,
                "percent" to if (duration > 0) position.toDouble() / duration else 0.0
            ))
        } catch (e: Exception) {
            ErrorHandler.handleError(
                2008,
                "Error notifying progress update",
                "AudioModule",
                e
            )
            // A failed progress event is reported as onPlaybackError with code 2008 and a JSON
            // string payload, while notifyError sends a map.
            notifyEvent(webView, "onPlaybackError", "AudioModule", JSONObject().apply {
                put("message", "Error notifying progress update")
                put("code", 2008)
            }.toString())
        }
    }

    private fun notifyBufferingUpdate(bufferedPercentage: Int) {
        try {
            notifyEvent(webView, "onBufferingUpdate", "AudioModule", bufferedPercentage)
        } catch (e: Exception) {
            ErrorHandler.handleError(
                2009,
                "Error notifying buffering update",
                "AudioModule",
                e
            )
            // Same fallback as for progress, with code 2009.
            notifyEvent(webView, "onPlaybackError", "AudioModule", JSONObject().apply {
                put("message", "Error notifying buffering update")
                put("code", 2009)
            }.toString())
        }
    }

    /**
     * 播放内容变更通知
     * @param desc 变更描述或变化类型
     * @param playable 播放内容，如果为null则只传递desc
     */
    private fun notifyPlaybackChanged(desc: String, playable: Playable?) {
        // 检查playable是否为null，如果有则传递，否则只传递desc
        if (playable != null) {
            // desc is sent first, then the track. Without a track only desc is sent, and there is
            // no state update.
            notifyEvent(webView, "onPlaybackChanged", "AudioModule", desc, playable)
            notifyEvent(webView, "onPlaybackStateUpdated", "AudioModule", playable)
        } else {
            notifyEvent(webView, "onPlaybackChanged", "AudioModule", desc)
        }
    }

    /**
     * 播放错误通知
     */
    private fun notifyError(errorMessage: String, errorCode: Int = 2000) {
         // Sends the map to JS first, then passes the same code and message to ErrorHandler. The
         // code falls back to 2000.
         notifyEvent(webView, "onPlaybackError", "AudioModule", mapOf(
            "message" to errorMessage,
            "code" to errorCode
        ))

        ErrorHandler.handleError(errorCode, errorMessage, "AudioModule")
    }

    /**
     * 通知播放速度变更
     */
    internal fun notifyPlaybackSpeedChanged(speed: Float) {
        // Called here after setPlaybackSpeed changes the player speed. Internal, so other classes
        // in the module can call it too.
        notifyEvent(webView, "onPlaybackSpeedChanged", "AudioModule", speed)
    }

    /**
     * 通知音量变更
     */
    private fun notifyVolumeChanged(volume: Float) {
        notifyEvent(webView, "onVolumeChanged", "AudioModule", volume)
    }

    /**
     * 通知设置播放列表
     */
    internal fun notifyPlaylistSet(playlistId: String?) {
        // playlistId may be null and is sent as is.
        notifyEvent(webView, "onPlaylistSet", "AudioModule", playlistId)
    }

    /**
     * 通知悬浮播放器状态变更
     */
    internal fun notifyFloatingPlayerStateChanged(isVisible: Boolean) {
        notifyEvent(webView, "onFloatingPlayerStateChanged", "AudioModule", isVisible)
    }

    /**
     * 通知播放模式变更
     */
    private fun notifyPlaybackModeChanged(playMode: com.galnevex.businesssdk.player.entity.PlaybackMode) {
        notifyEvent(webView, "onPlaybackModeChanged", "AudioModule", playMode.name)
    }

    /**
     * 封装通知播流错误事件
     */
    private fun notifyTrackStreamErrorEvent(errorCode: Int) {
        // The error event pairs the mapped code with the current track, which may be null.
        val currentVideoInfo = playerManager.getCurrentPlayable()
        notifyEvent(
            webView, "onPlaybackError", "AudioModule", mapOf(
                "code" to errorCode,
                "track" to currentVideoInfo
            )
        )
    }

    // ==================== 专辑播放错误回调实现 ====================

    /**
     * 播放列表为空时的回调
     * @param albumId 专辑ID
     * @param message 错误信息
     * @param errorCode 错误码
     */
    override fun onPlaylistEmpty(albumId: String, message: String, errorCode: Int) {
        // Broadcasts with the listenPackageId of the last accepted playContent call, or an empty
        // value after stop or release. Then notifyError forwards the message and code to JS.
        Logger.d(TAG, "播放列表为空: $message, 专辑ID: $albumId")

        // 发送广播通知
        NotificationBroadcastManager.sendNoContentNotification(context, currentListenPackageId, message, albumId)

        // 通知JS端
        notifyError(message, errorCode)
    }

    /**
     * 播放列表加载失败时的回调
     * @param albumId 专辑ID
     * @param message 错误信息
     * @param errorCode 错误码
     * @param throwable 异常信息（可选）
     */
    override fun onPlaylistError(albumId: String, message: String, errorCode: Int, throwable: Throwable?) {
        // Same broadcast and JS notification as onPlaylistEmpty. The throwable goes only to the
        // log.
        Logger.e(TAG, "播放列表加载失败: $message, 专辑ID: $albumId", throwable)

        // 发送广播通知
        NotificationBroadcastManager.sendNoContentNotification(context, currentListenPackageId, message, albumId)

        // 通知JS端
        notifyError(message, errorCode)
    }

    /**
     * 通知用户手动播放操作（用于重置定时关闭计数）
     */
    private fun notifyUserManualOperation() {
        // Called at the start of prev, next and playerTimedStop, but not by pause, resume, toggle
        // or seekTo.
        timerManager.handleUserManualOperation()
    }

    /**
     * 播放列表分页范围信息
     */
    data class PlaylistPageInfo(
        val startPageIndex: Int,
        val endPageIndex: Int,
        val totalPage: Int
    ) {
        /**
         * For example, PlaylistPageInfo(1, 3, 10) prints 页面范围1-3/10.
         */
        override fun toString(): String = "页面范围$startPageIndex-$endPageIndex/$totalPage"
    }
}
