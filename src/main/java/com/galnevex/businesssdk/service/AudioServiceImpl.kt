/*
 * Implements AudioService on top of the shared FxPlayerManager. Control calls first check
 * NativePlaybackGate and then drive the player, while settings go to per-album singletons for sort
 * order, speed, skipping and the sleep timer. One internal PlayerListener receives player events
 * and passes them on to the registered AudioPlayerListeners, with each call wrapped in its own
 * try/catch. The constructor runs initialize, which registers that listener, gives the timer
 * manager to the player's progress monitor and registers this object as an album error callback;
 * dispose undoes this. Track completion checks the timer and PlayerCompletionGuard before
 * continuing by sort order, and the paging helpers work in pages of 20.
 */
package com.galnevex.businesssdk.service

import android.content.Context

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.cache.CacheManager
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.bean.PlaybackSpeedInfo
import com.galnevex.businesssdk.network.bean.PreAndNextTrackInfo
import com.galnevex.businesssdk.network.bean.SkipPlayInfo
import com.galnevex.businesssdk.network.bean.TimerStateInfo
import com.galnevex.businesssdk.network.repository.TrackRepository
import com.galnevex.businesssdk.player.core.PlayerListener
import com.galnevex.businesssdk.player.core.PlayerProgressMonitor
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.entity.PlayerSleepStyle
import com.galnevex.businesssdk.player.entity.PlaylistPage
import com.galnevex.businesssdk.player.util.AlbumPlayerErrorCallback
import com.galnevex.businesssdk.player.util.AlbumPlayerErrorCallbackManager
import com.galnevex.businesssdk.player.util.AlbumSortManager
import com.galnevex.businesssdk.player.util.NativePlaybackGate
import com.galnevex.businesssdk.player.util.PlaybackResumeSession
import com.galnevex.businesssdk.player.util.PlaybackSpeedManager
import com.galnevex.businesssdk.player.util.PlayerCompletionGuard
import com.galnevex.businesssdk.player.util.PlayerSetting
import com.galnevex.businesssdk.player.util.PlayerTimerManager
import com.galnevex.businesssdk.player.util.RxHelper
import com.galnevex.businesssdk.player.util.SkipPlayManager
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.bridge.ErrorHandler

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.launch

/**
 * 音频服务实现类
 * 负责音频播放、暂停、恢复、跳转等核心功能
 * 集成缓存机制和播放器事件监听
 */
class AudioServiceImpl(internal val context: Context) : AudioService(), AlbumPlayerErrorCallback {

    /**
     * Each manager is a process-wide singleton fetched lazily with this service's context, so none
     * is created until a method first touches it.
     */
    private val cacheManager: CacheManager by lazy { CacheManager.getInstance(context) }
    /**
     * Internal visibility lets other code in the module share the per-album ascending flag that
     * completion handling, hasPreAndNextTrack and the paging helpers read.
     */
    internal val albumSortManager: AlbumSortManager by lazy { AlbumSortManager.getInstance(context) }
    /**
     * Holds per-album speed settings; getPlaybackSpeed and setPlaybackSpeed use it alongside the
     * global PlayerSetting speed.
     */
    internal val playbackSpeedManager: PlaybackSpeedManager by lazy { PlaybackSpeedManager.getInstance(context) }
    /**
     * Stores the per-album skip-beginning and skip-ending seconds written by setSkipPlay.
     */
    private val skipPlayManager: SkipPlayManager by lazy { SkipPlayManager.getInstance(context) }
    /**
     * The timer manager is built with the player manager instance, so it acts on the same player
     * this service drives; initialize also passes it to the player's progress monitor.
     */
    private val timerManager: PlayerTimerManager by lazy {
        val playerManager = FxPlayerManager.getInstance(context)
        PlayerTimerManager.getInstance(context, playerManager)
    }

    // 通过外部监听器进行通信
    private val audioPlayerListeners = CopyOnWriteArrayList<AudioPlayerListener>()

    /**
     * Listen-package id of the last accepted playContent request, empty when there is none; stop
     * and dispose reset it to empty.
     */
    private var currentListenPackageId: String = ""

    // 播放器监听器
    private val playerListener = object : PlayerListener {
        // Called when the player reaches the end of its whole list, as opposed to the end of a
        // single track.
        override fun onListCompletion() {
            Logger.d(TAG, "播放列表完成")
            notifyPlaylistCompleted()
        }

        // Forwards the buffering percent unchanged to every listener.
        override fun onTrackBuffering(percent: Int) {
            notifyBufferingUpdate(percent)
        }

        // A track change is reported with direction "changed". It then releases the completion
        // guard, which ends any completion handling still holding it, so the next natural
        // completion can be processed.
        override fun onTrackChanged(playable: Playable, isLocalPlay: Boolean) {
            Logger.d(TAG, "音频切换: ${playable.getTitle()}, isLocal=$isLocalPlay")
            notifyPlaybackChanged("changed", playable)
            // 释放全局播放完成处理守卫
            PlayerCompletionGuard.release()
            Logger.d(TAG, "音频切换，释放完成处理守卫")
        }

        // The returned Boolean is this listener's answer to the player. It is true when the timer
        // wants playback to stop, when no album id is known, or when handling threw. It is false
        // when another completion is already being processed or when a continuation coroutine has
        // been launched.
        override fun onTrackCompletion(): Boolean {
            Logger.d(TAG, "播放完成")
            notifyPlaybackCompleted()
            
            // Fetched before the timer check so the launched coroutine can be handed the same
            // instance.
            val playerManager = FxPlayerManager.getInstance(context)
            // 检查定时器设置，判断是否应该停止播放
            val shouldStopPlayback = this@AudioServiceImpl.timerManager.shouldStopAfterCompletion()
            // The timer check comes before the guard, so when the timer wants to stop, the guard
            // is never taken and nothing needs releasing.
            if (shouldStopPlayback) {
                Logger.d(TAG, "定时器检查：播放完成后应该停止播放，返回true让定时器处理")
                return true
            }
            
            Logger.d(TAG, "定时器检查：播放完成后可以继续播放，进行排序处理")
            
            // 检查播放完成处理守卫，避免重复触发（全局）
            if (!PlayerCompletionGuard.tryAcquire()) {
                Logger.d(TAG, "全局播放完成正在处理中，跳过重复调用")
                return false  // 跳过此次调用
            }
            
            try {
                // 自然播放完成严格遵循排序设置
                // 检查当前播放专辑和排序设置
                val currentPlayable = playerManager.getCurrentPlayable()
                val albumId = currentPlayable?.getAlbumId()
                
                // Without an album id there is no sort setting to follow, so the guard is released
                // and control falls through to return true.
                if (albumId != null) {
                    // 获取专辑的排序设置
                    val currentIsAsc = albumSortManager.getAlbumSort(albumId)
                    
                    // The sort flag read here is passed into the coroutine, which therefore uses
                    // the value from completion time. The guard stays held after launch, and
                    // onTrackChanged releases it when a new track starts.
                    Logger.d(TAG, "自然播放完成，检查排序设置: albumId=$albumId, isAsc=$currentIsAsc")
                    
                    // 异步处理播放完成后的续播
                    kotlinx.coroutines.MainScope().launch {
                        handleTrackCompletion(currentIsAsc, playerManager)
                    }
                    
                    // 返回false，表示正在处理
                    return false
                } else {
                    // 释放守卫并直接返回
                    PlayerCompletionGuard.release()
                }
            } catch (e: Exception) {
                // Any exception while reading the current playable or the sort setting releases
                // the guard so that later completions are not blocked, and the method then returns
                // true.
                Logger.e(TAG, "播放完成处理异常", e)
                // 释放守卫
                PlayerCompletionGuard.release()
            }
            
            // Reached only after the no-album branch or an exception, and both have already
            // released the guard.
            return true  // 默认让原有逻辑处理
        }

        // Pause event; notifyPlaybackPaused looks up the current playable itself.
        override fun onTrackPause() {
            Logger.d(TAG, "播放暂停")
            notifyPlaybackPaused()
        }

        override fun onTrackProgress(bufferPercent: Int, seconds: Int) {
            // seconds is already in seconds, but getCurrentPlayDuration is in milliseconds, so it
            // is divided by 1000 with integer division; 125900 ms becomes 125 s.
            var duration = (FxPlayerManager.getInstance(context).getCurrentPlayDuration()) / 1000
            notifyPlaybackProgressUpdate(seconds.toLong(), duration.toLong())
        }

        // After notifying listeners it always answers true to the player.
        override fun onTrackStart(): Boolean {
            Logger.d(TAG, "播放开始")
            notifyPlaybackStarted()
            return true
        }

        // Stop event; listeners also receive a state update with a null playable.
        override fun onTrackStop() {
            Logger.d(TAG, "播放停止")
            notifyPlaybackStopped()
        }

        // Builds a user-facing message from the extra code. It reports that message to listeners
        // with the code that ErrorHandler maps from both what and extra, together with the current
        // playable.
        override fun onTrackStreamError(what: Int, extra: Int) {
            val playerManager = FxPlayerManager.getInstance(context)
            val errorCode = ErrorHandler.mapPlayerErrorCode(what, extra)
            
            // 根据错误类型提供具体的错误信息
            val errorMessage = when (extra) {
                // Extra code 2600 uses the same interrupt message that
                // notifyNativePlaybackDisabledToListeners sends with error code 2600.
                2600 -> NativePlaybackGate.interruptMessage()
                9999 -> "当前暂无播放内容"
                // For extra 10086 the message depends on the current playable. Its preview-mode
                // flag is checked first, then whether its type is 4098, and a generic text is used
                // when there is no playable.
                10086 -> {
                    // Local extension visible only in this branch; any failure reading the extra
                    // flag counts as no preview mode.
                    fun Playable.hasPreviewMode(): Boolean {
                        return try {
                            this.getExtraBoolean("fzs_preview_mode")
                        } catch (e: Exception) {
                            false
                        }
                    }

                    val currentPlayable = playerManager.getCurrentPlayable()
                    if (currentPlayable != null) {
                        when {
                            // Preview-mode playables get one of two purchase messages, chosen by
                            // whether the type is 4098.
                            currentPlayable.hasPreviewMode() -> {
                                // 付费专辑试听结束
                                if (currentPlayable.getType() == 4098) {
                                    "试听时长已用完，需要购买后继续收听"
                                } else {
                                    "免费试听时长已用完，需要购买后继续收听"
                                }
                            }
                            // Reached only when the preview flag is false.
                            currentPlayable.getType() == 4098 -> {
                                "试听音频播放完成"
                            }
                            else -> {
                                "试听播放完成"
                            }
                        }
                    } else {
                        "试听播放完成"
                    }
                }
                else -> "播放出错 (错误码: $what, $extra)"
            }
            
            // The log keeps the raw what and extra values, while listeners receive the mapped
            // code.
            Logger.e(TAG, "播放错误: what=$what, extra=$extra")
            
            // 包含错误码的通知
            val currentPlayable = playerManager.getCurrentPlayable()
            // The playable is read again here, separately from the read inside the 10086 branch.
            notifyPlaybackError(errorMessage, errorCode, currentPlayable)
        }
    }

    /**
     * Volatile so a write made on one thread is seen by initialize on another. The flag is never
     * reset, so calling initialize after dispose returns early without registering again.
     */
    @Volatile
    private var isInitialized = false
    /**
     * Time of the last gate-block notification in epoch milliseconds. Starting at 0 means the
     * first blocked call always notifies.
     */
    @Volatile
    private var lastGateBlockNotifyTime: Long = 0L

    /**
     * Running initialize from the constructor registers the player listener as soon as the service
     * exists, and any later initialize call is a no-op.
     */
    init {
        initialize()
    }

    /**
     * 获取当前播放位置（全局索引）
     * @return 全局索引
     */
    private fun getCurrentGlobalPosition(): Int {
        // Converts the player's page-local index into an album-wide index: (startPageIndex − 1) ×
        // 20 + local, clamped to 0..totalCount − 1. For example, page 3 with local 5 gives 45, and
        // with totalCount 40 this is clamped to 39. When there is no track or album id the raw
        // local position is returned. If totalCount is 0 while a page exists, the clamp range is
        // empty and coerceIn throws, so the catch also returns the raw position.
        return try {
            val playerManager = FxPlayerManager.getInstance(context)
            
            // 获取当前播放内容
            val currentPlayable = playerManager.getCurrentPlayable()
            val trackId = currentPlayable?.getId()
            val albumId = currentPlayable?.getAlbumId()
            
            if (trackId != null && albumId != null) {
                val totalCount = getTotalCountFromPlayer()
                var localPosition = playerManager.getCurrentPosition()
                
                // 获取当前页信息来计算页偏移
                val playlistPage = getCurrentPlaylistPage()
                // Without page data no offset is added and the local position is returned as it
                // is.
                if (playlistPage != null) {
                    // startPageIndex 已经是当前页索引，直接用来计算偏移（每页20条）
                    localPosition = ((playlistPage.startPageIndex - 1) * 20 + localPosition).coerceIn(0, totalCount - 1)
                }
                
                localPosition
            } else {
                // 如果没有当前播放内容，返回播放器当前位置
                playerManager.getCurrentPosition()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "获取全局位置失败", e)
            // 获取全局位置失败
            FxPlayerManager.getInstance(context).getCurrentPosition()
        }
    }

    /**
     * 获取当前页面索引
     * @return 页面索引，默认为1
     */
    private fun getCurrentPageIndex(): Int {
        return try {
            // Both a failure and a missing page fall back to page 1, which makes
            // loadPreviousPageAndPlayLast report that it is already on the first page.
            getCurrentPlaylistPage()?.startPageIndex ?: 1
        } catch (e: Exception) {
            Logger.w(TAG, "获取页面索引失败", e)
            1 // 默认返回第一页
        }
    }
    
    /**
     * Shared page lookup used by the position, page-index and count helpers; any exception becomes
     * null.
     */
    private fun getCurrentPlaylistPage(): PlaylistPage? {
        return try {
            val playerManager = FxPlayerManager.getInstance(context)
            playerManager.getCurrentPlaylistPage()
        } catch (e: Exception) {
            Logger.w(TAG, "获取PlaylistPage失败", e)
            null
        }
    }
    
    /**
     * 从播放器获取实际的音频总数
     * @return 播放器总数，默认为0
     */
    @get:JvmName("totalCountFromPlayerValue")
    internal val totalCountFromPlayer: Int
        get() = getTotalCountFromPlayer()

    /**
     * Explicit JvmName getters are needed because the default getter names of these two properties
     * would have the same JVM signatures as the getTotalCountFromPlayer and
     * getCurrentGlobalPosition functions. Both properties simply delegate to those functions.
     */
    @get:JvmName("currentGlobalPositionValue")
    internal val currentGlobalPosition: Int
        get() = getCurrentGlobalPosition()

    /**
     * Returns the total carried by the current playlist page, or 0 when there is no page or the
     * lookup throws. hasPreAndNextTrack treats a value of 0 or less as unknown.
     */
    internal fun getTotalCountFromPlayer(): Int {
        return try {
            val playerManager = FxPlayerManager.getInstance(context)
            getCurrentPlaylistPage()?.totalCount ?: 0
        } catch (e: Exception) {
            Logger.w(TAG, "获取总数失败", e)
            0 // 默认返回0，表示未知
        }
    }
    
    /**
     * 加载下一页并自动播放第一首（用于排序反转时）
     * @param albumId 专辑ID
     * @param callback 回调
     */
    internal fun loadNextPageAndPlayFirst(albumId: String, callback: AudioServiceCallback<AudioOperationResult>?) {
        // Requests page currentPage + 1 with 20 items. On success it appends those tracks to the
        // player's list, sends onPlaylistSet, plays the first new track with the album's sort flag
        // and reports success; every other outcome is reported as "LOAD_ERROR". For example, on
        // page 2 it requests page 3. The method returns before the network result arrives, and
        // with a null callback the outcome is only logged.
        try {
            // An unknown page counts as 1, so the request then asks for page 2.
            val currentPage = getCurrentPageIndex()
            val pageSize = 20
            val nextPage = currentPage + 1
            
            Logger.d(TAG, "开始加载下一页并播放第一首: albumId=$albumId, currentPage=$currentPage, nextPage=$nextPage")
            
            // 判断是否是权益内容
            val playerManager = FxPlayerManager.getInstance(context)
            val currentPlayable = playerManager.getCurrentPlayable()
            // Passed to updatePageData so the appended page keeps the listen-package id of the
            // track now playing. It is empty when that track has none.
            val listenPackageId = currentPlayable?.getExtraString("listenPackageId") ?: ""
            
            // 异步加载下一页
            val uid = UserManager.getInstance().uid
            // An empty uid is sent as "0". A uid that is not numeric makes toLong throw before any
            // request is made, and the outer catch reports it through the callback.
            val validUid = if (uid.isNotEmpty()) uid else "0"
            
            // A non-numeric albumId is sent as 0. Results are delivered according to the
            // schedulers that RxHelper.threadScheduler applies.
            TrackRepository.queryTracks(albumId = albumId.toLongOrNull() ?: 0, page = nextPage, count = pageSize, uid = validUid.toLong())
                .compose(RxHelper.threadScheduler())
                .subscribe(
                    { data ->
                        // 处理下一页加载成功并播放第一首
                        try {
                            // A null or empty track list ends with an error callback and leaves
                            // the player's list unchanged.
                            val cutTracks = data.tracks
                            
                            // 验证内容有效性
                            if (cutTracks.isNullOrEmpty()) {
                                callback?.onError("LOAD_ERROR", "该页面没有内容")
                                return@subscribe
                            }
                            
                            // 转换为Playable
                            val playableTracks = cutTracks.map { cutTrack ->
                                val track = cutTrack.toTrack()
                                // Every converted track is stamped with the albumId passed in, so
                                // the new page carries the same album id as the request.
                                track.albumId = albumId
                                track
                            }
                            
                            // 获取播放列表类型
                            val playlistType = playerManager.getPlayListType()
                            
                            // 更新播放器的页面数据（追加到现有列表）
                            playerManager.updatePageData(playableTracks, playlistType, pageSize, nextPage, albumId, listenPackageId)
                            // 更新播放器列表后，通知SDK监听器
                            notifyPlaylistSet(albumId)
                            Logger.d(TAG, "下一页数据加载完成并通知监听器")
                            
                            // 取第一首并播放
                            if (playableTracks.isNotEmpty()) {
                                // The first element of the new page is played with the album's
                                // current sort flag. Listeners receive onPlaylistSet both before
                                // and after play is called.
                                val firstTrack = playableTracks[0]
                                Logger.d(TAG, "播放下一页第一首: ${firstTrack.getTitle()}")
                                
                                // 获取当前排序设置
                                val isAsc = albumSortManager.getAlbumSort(albumId)
                                
                                // 播放下一页的第一首（通知播放内容变化）
                                playerManager.play(firstTrack, isAsc, true)
                                
                                // 再次确保播放器内容变化通知
                                notifyPlaylistSet(albumId)
                                Logger.d(TAG, "下一页第一首播放完成并再次确保通知监听器")
                                
                                // 检查定时器设置，如需要则停止定时器
                                if (timerManager.shouldStopAfterCompletion()) {
                                    timerManager.markTimerAsCompleted("当前设置（下一页第一首）")
                                    Logger.d(TAG, "定时器功能：用户选择自然播放完成时停止最后一集（下一页第一首），已停止定时器")
                                }
                                
                                // 返回成功结果
                                val operationResult = AudioOperationResult.success("成功播放下一页第一首")
                                callback?.onSuccess(operationResult)
                            } else {
                                callback?.onError("LOAD_ERROR", "下一页内容列表为空")
                            }
                            
                        } catch (e: Exception) {
                            // Exceptions thrown while converting the tracks, updating the list or
                            // playing are turned into a LOAD_ERROR callback instead of reaching
                            // the subscriber.
                            Logger.e(TAG, "处理下一页数据异常: ${e.message}")
                            callback?.onError("LOAD_ERROR", "处理下一页数据失败: ${e.message}")
                        }
                    },
                    { error: Throwable ->
                        Logger.e(TAG, "加载下一页失败: ${error.message}")
                        // Errors raised by the repository request arrive here and are passed on
                        // with their message.
                        callback?.onError("LOAD_ERROR", "加载下一页失败: ${error.message}")
                    }
                )
        } catch (e: Exception) {
            // Catches failures raised before the request is sent, such as a uid that cannot be
            // parsed as a number.
            Logger.e(TAG, "获取页面信息异常", e)
            callback?.onError("LOAD_ERROR", "获取页面信息异常: ${e.message}")
        }
    }
    
    /**
     * 加载上一页并播放最后一首（用于正序反转时）
     * @param albumId 专辑ID
     * @param callback 回调
     */
    internal fun loadPreviousPageAndPlayLast(albumId: String, callback: AudioServiceCallback<AudioOperationResult>?) {
        // Mirror of loadNextPageAndPlayFirst. It requests page currentPage − 1, inserts that
        // page's tracks in front of the player's list with updatePageDataToFront, plays the last
        // track of the page and reports through the callback. For example, on page 3 it requests
        // page 2 and plays the item at index 19 when that page is full.
        try {
            val currentPage = getCurrentPageIndex()
            val pageSize = 20
            // Page 1, and an unknown page treated as 1, give 0 here, so the method stops with an
            // error and makes no request.
            val previousPage = currentPage - 1
            
            // 第一页保护
            if (previousPage <= 0) {
                callback?.onError("LOAD_ERROR", "已经是第一页")
                return
            }
            
            Logger.d(TAG, "开始加载上一页并播放最后一首: albumId=$albumId, currentPage=$currentPage, previousPage=$previousPage")
            
            // 判断是否是权益内容
            val playerManager = FxPlayerManager.getInstance(context)
            val currentPlayable = playerManager.getCurrentPlayable()
            // Same listen-package id handling as the next-page path.
            val listenPackageId = currentPlayable?.getExtraString("listenPackageId") ?: ""
            
            // 异步加载上一页
            val uid = UserManager.getInstance().uid
            // Same empty-uid fallback to "0", and the same parse failure, as the next-page path.
            val validUid = if (uid.isNotEmpty()) uid else "0"
            
            // Same fallback of a non-numeric albumId to 0 and the same scheduler composition as
            // the next-page path.
            TrackRepository.queryTracks(albumId = albumId.toLongOrNull() ?: 0, page = previousPage, count = pageSize, uid = validUid.toLong())
                .compose(RxHelper.threadScheduler())
                .subscribe(
                    { data ->
                        // 处理上一页加载成功并播放最后一首
                        try {
                            // Null or empty pages end here with an error callback.
                            val cutTracks = data.tracks
                            
                            // 验证内容有效性
                            if (cutTracks.isNullOrEmpty()) {
                                callback?.onError("LOAD_ERROR", "该页面没有内容")
                                return@subscribe
                            }
                            
                            // 转换为Playable
                            val playableTracks = cutTracks.map { cutTrack ->
                                val track = cutTrack.toTrack()
                                // Tracks are stamped with the requested album id, as in the
                                // next-page path.
                                track.albumId = albumId
                                track
                            }
                            
                            // 获取播放列表类型
                            val playlistType = playerManager.getPlayListType()
                            
                            // 更新播放器的页面数据（插入到现有列表前面）
                            playerManager.updatePageDataToFront(playableTracks, playlistType, pageSize, previousPage, albumId, listenPackageId)
                            // 更新播放器列表后，通知SDK监听器
                            notifyPlaylistSet(albumId)
                            // Listeners are told about the list change before playback starts.
                            Logger.d(TAG, "上一页数据加载完成并通知监听器")
                            
                            // 取最后一首并播放
                            if (playableTracks.isNotEmpty()) {
                                // Short pages work as well: with 7 tracks the last index is 6.
                                val lastIndex = playableTracks.size - 1
                                val lastTrack = playableTracks[lastIndex]
                                Logger.d(TAG, "播放上一页最后一首: ${lastTrack.getTitle()}")
                                
                                // 获取当前排序设置
                                val isAsc = albumSortManager.getAlbumSort(albumId)
                                
                                // 播放上一页的最后一首（通知播放内容变化）
                                playerManager.play(lastTrack, isAsc, true)
                                
                                // 再次确保播放器内容变化通知
                                notifyPlaylistSet(albumId)
                                // A second onPlaylistSet is sent after play, as in the next-page
                                // path.
                                Logger.d(TAG, "上一页最后一首播放完成并再次确保通知监听器")
                                
                                // 检查定时器设置，如需要则停止定时器
                                if (timerManager.shouldStopAfterCompletion()) {
                                    // Same timer completion check as the next-page path, with its
                                    // own label.
                                    timerManager.markTimerAsCompleted("当前设置（上一页最后一首）")
                                    Logger.d(TAG, "定时器功能：用户选择自然播放完成时停止最后一集（上一页最后一首），已停止定时器")
                                }
                                
                                // 返回成功结果
                                val operationResult = AudioOperationResult.success("成功播放上一页最后一首")
                                callback?.onSuccess(operationResult)
                            } else {
                                callback?.onError("LOAD_ERROR", "上一页内容列表为空")
                            }
                            
                        } catch (e: Exception) {
                            Logger.e(TAG, "处理上一页数据异常: ${e.message}")
                            // Conversion, list-update and play failures become a LOAD_ERROR
                            // callback.
                            callback?.onError("LOAD_ERROR", "处理上一页数据失败: ${e.message}")
                        }
                    },
                    { error: Throwable ->
                        Logger.e(TAG, "加载上一页失败: ${error.message}")
                        // Errors from the repository request are reported with their message.
                        callback?.onError("LOAD_ERROR", "加载上一页失败: ${error.message}")
                    }
                )
        } catch (e: Exception) {
            Logger.e(TAG, "获取页面信息异常", e)
            // Failures before the request is sent, such as an unparsable uid, end here.
            callback?.onError("LOAD_ERROR", "获取页面信息异常: ${e.message}")
        }
    }

    /**
     * 通知调用方缓冲进度更新（外部监听器）
     */
    private fun notifyBufferingUpdate(percent: Int) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners can be added or removed
        // during dispatch without a ConcurrentModificationException. Each listener is wrapped in
        // its own try/catch, so a listener that throws does not stop the others; every notify
        // method below follows this pattern.
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onBufferingUpdate(percent)
            } catch (e: Exception) {
                Logger.e(TAG, "缓冲进度更新事件回调异常", e)
            }
        }
    }

    /**
     * Limits gate-block notifications to one per GATE_BLOCK_DEBOUNCE_MS. A call 300 ms after the
     * last notification is only dropped, while one 600 ms after it notifies again. The timestamp
     * moves only when a notification is sent, so a steady stream of blocked calls still notifies
     * about once every 500 ms.
     */
    internal fun notifyGateBlocked(operation: String) {
        val now = System.currentTimeMillis()
        if (now - lastGateBlockNotifyTime > GATE_BLOCK_DEBOUNCE_MS) {
            Logger.w(TAG, "$operation blocked by native playback gate")
            notifyNativePlaybackDisabledToListeners()
            lastGateBlockNotifyTime = now
        }
    }

    /**
     * Reports the gate interrupt message with error code 2600 and the current playable through the
     * same error path as player errors. Failures here are only logged as warnings.
     */
    private fun notifyNativePlaybackDisabledToListeners() {
        try {
            val playerManager = FxPlayerManager.getInstance(context)
            dispatchPlaybackErrorToListeners(
                NativePlaybackGate.interruptMessage(),
                2600,
                playerManager.getCurrentPlayable()
            )
        } catch (e: Exception) {
            Logger.w(TAG, "notifyNativePlaybackDisabledToListeners: ${e.message}")
        }
    }

    /**
     * 通知外部监听器播放内容变化
     */
    private fun notifyPlaybackChanged(direction: String, playable: Playable?) {
        // Each listener gets onPlaybackChanged and then onPlaybackStateUpdated with the same
        // playable.
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaybackChanged(direction, playable)
                listener.onPlaybackStateUpdated(playable)
            } catch (e: Exception) {
                Logger.e(TAG, "播放内容变化事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放完成
     */
    private fun notifyPlaybackCompleted() {
        // After onPlaybackCompleted, a null playable is sent as the new state.
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaybackCompleted()
                listener.onPlaybackStateUpdated(null)
            } catch (e: Exception) {
                Logger.e(TAG, "播放完成事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放错误
     */
    private fun notifyPlaybackError(errorMessage: String, errorCode: Int, track: Playable? = null) {
        // onPlaylistEmpty and onPlaylistError call this without a track, so in that case listeners
        // receive null.
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaybackError(errorMessage, errorCode, track)
            } catch (e: Exception) {
                Logger.e(TAG, "播放错误事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放暂停
     */
    private fun notifyPlaybackPaused() {
        // The current playable is read once before the loop, so every listener receives the same
        // value.
        val currentPlayable = FxPlayerManager.getInstance(context).getCurrentPlayable()
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaybackPaused(currentPlayable)
                listener.onPlaybackStateUpdated(currentPlayable)
            } catch (e: Exception) {
                Logger.e(TAG, "播放暂停事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放进度更新
     */
    private fun notifyPlaybackProgressUpdate(position: Long, duration: Long) {
        // The progress fraction is position divided by duration, so 30 s of 120 s gives 0.25. A
        // duration of 0 gives 0.0 instead of dividing by zero.
        val progress = if (duration > 0) position.toDouble() / duration.toDouble() else 0.0
        
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaybackProgressUpdate(position, duration, progress)
            } catch (e: Exception) {
                Logger.e(TAG, "播放进度更新事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放倍速变化
     */
    internal fun notifyPlaybackSpeedChanged(speed: Float) {
        // Internal so speed changes can be reported from elsewhere in the module; setPlaybackSpeed
        // calls it after each speed change it applies to the player.
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaybackSpeedChanged(speed)
            } catch (e: Exception) {
                Logger.e(TAG, "播放倍速变化事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放开始
     */
    private fun notifyPlaybackStarted() {
        // Reads the playable once, as the pause notification does, and sends it in both callbacks.
        val currentPlayable = FxPlayerManager.getInstance(context).getCurrentPlayable()
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaybackStarted(currentPlayable)
                listener.onPlaybackStateUpdated(currentPlayable)
            } catch (e: Exception) {
                Logger.e(TAG, "播放开始事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放停止
     */
    private fun notifyPlaybackStopped() {
        // A stop, like a completion, sends a null playable as the new state.
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaybackStopped()
                listener.onPlaybackStateUpdated(null)
            } catch (e: Exception) {
                Logger.e(TAG, "播放停止事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放列表完成
     */
    private fun notifyPlaylistCompleted() {
        // Only onPlaylistCompleted is sent, and no state update follows it.
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaylistCompleted()
            } catch (e: Exception) {
                Logger.e(TAG, "播放列表完成事件回调异常", e)
            }
        }
    }

    /**
     * 通知外部监听器播放列表设置完成
     */
    internal fun notifyPlaylistSet(albumId: String) {
        // Called by the paging helpers both before and after they start playback, with the album
        // id of the page they loaded.
        audioPlayerListeners.forEach { listener: AudioPlayerListener ->
            try {
                listener.onPlaylistSet(albumId)
            } catch (e: Exception) {
                Logger.e(TAG, "通知播放列表设置异常", e)
            }
        }
    }
    
    /**
     * 通知定时器管理器用户操作
     * 用于重置定时器工作状态
     */
    internal fun notifyUserManualOperation() {
        // Lets the timer manager react to a user action; playerTimedStop calls it before it checks
        // its own arguments.
        timerManager.handleUserManualOperation()
    }
    
    /**
     * 添加播放器监听器
     * 
     * @param listener 播放器事件监听器
     */
    override fun addPlayerListener(listener: AudioPlayerListener) {
        // The contains check keeps the same listener from being registered twice, which would make
        // it receive every event twice.
        if (!audioPlayerListeners.contains(listener)) {
            audioPlayerListeners.add(listener)
            Logger.d(TAG, "添加播放器监听器，当前监听器数量: ${audioPlayerListeners.size}")
        }
    }

    /**
     * 清除所有播放器监听器
     */
    override fun clearAllPlayerListeners() {
        // The count is taken before clearing only so it can be logged.
        val previousCount = audioPlayerListeners.size
        audioPlayerListeners.clear()
        Logger.d(TAG, "清除所有播放器监听器，清除数量: $previousCount")
    }

    /**
     * Public entry into the same error fan-out that player errors use.
     */
    override fun dispatchPlaybackErrorToListeners(
        errorMessage: String,
        errorCode: Int,
        track: Playable?
    ) {
        notifyPlaybackError(errorMessage, errorCode, track)
    }

    /**
     * 清理服务资源
     * 清理所有监听器和资源引用
     */
    fun dispose() {
        // Detaches the internal player listener first so no further player events reach listeners.
        // It then clears the listeners, releases the timer and removes the error callback. An
        // exception stops the remaining steps and is only logged.
        try {
            val playerManager = FxPlayerManager.getInstance(context)
            playerManager.removeListener(playerListener)
            clearAllPlayerListeners()
            timerManager.release()
            // 移除错误回调
            AlbumPlayerErrorCallbackManager.removeCallback(this)
            currentListenPackageId = ""
            Logger.d(TAG, "AudioService disposed")
        } catch (e: Exception) {
            Logger.e(TAG, "AudioService dispose异常", e)
        }
    }
    
    /**
     * 获取专辑排序设置
     */
    override fun getAlbumSort(albumId: String): Boolean? {
        // Returns null for an empty id or a failed lookup, and otherwise the stored ascending flag
        // for the album.
        return try {
            Logger.d(TAG, "获取专辑排序设置: albumId=$albumId")
            
            if (albumId.isEmpty()) {
                Logger.e(TAG, "专辑ID不能为空")
                return null
            }
            
            val isAsc = albumSortManager.getAlbumSort(albumId)
            Logger.d(TAG, "获取专辑排序设置完成: albumId=$albumId, isAsc=$isAsc")
            
            isAsc
        } catch (e: Exception) {
            Logger.e(TAG, "获取专辑排序设置异常", e)
            null
        }
    }
    
    /**
     * 获取当前播放的内容信息
     */
    override fun getCurrentPlayable(): Playable? {
        // Reading this has a side effect: a playable taken from the player is added to the
        // recent-track cache on every call. When the player has nothing, the first entry of the
        // recent list is returned, so the result can be a track that is not loaded in the player.
        return try {
            Logger.d(TAG, "获取当前播放内容")
            
            // 首先尝试从播放器获取当前内容
            val playerManager = FxPlayerManager.getInstance(context)
            val playerTrack = playerManager.getCurrentPlayable()
            
            val result = if (playerTrack != null) {
                // 缓存当前播放的内容
                cacheManager.addRecentTrack(playerTrack)
                playerTrack
            } else {
                // 如果播放器没有当前内容，尝试从缓存获取最近播放的内容
                val recentTracks = cacheManager.getRecentTracks()
                if (recentTracks.isNotEmpty()) {
                    recentTracks[0] // 返回最近播放的内容
                } else {
                    null
                }
            }
            
            Logger.d(TAG, "获取当前播放内容完成: playable=${result?.getTitle() ?: "null"}")
            result
        } catch (e: Exception) {
            Logger.e(TAG, "获取当前播放内容异常", e)
            null
        }
    }
    
    /**
     * 获取播放倍速设置信息
     */
    override fun getPlaybackSpeed(albumId: String): PlaybackSpeedInfo {
        // Returns 1.0 with useCurrentAlbum false when the gate blocks, when the id is empty (then
        // with an empty albumId as well), or when an error occurs. Otherwise an album with its own
        // setting reports that rate, and any other album reports the global PlayerSetting speed.
        // For example, an album rate of 1.5 with useCurrentAlbum true gives 1.5, while
        // useCurrentAlbum false with a global speed of 1.25 gives 1.25.
        return try {
            Logger.d(TAG, "获取播放倍速设置信息: albumId=$albumId")
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                return PlaybackSpeedInfo(albumId, 1.0f, false)
            }
            
            if (albumId.isEmpty()) {
                Logger.e(TAG, "albumId不能为空")
                return PlaybackSpeedInfo("", 1.0f, false)
            }
            
            val speedInfo = playbackSpeedManager.getPlaybackSpeedInfo(albumId)
            
            // 如果是专属配置，返回该专属速度；如果是全局配置，返回全局速度
            val effectiveRate = if (speedInfo.useCurrentAlbum) {
                // 优先返回该专属速度，只有在没有专属速度时才返回全局速度
                speedInfo.rate
            } else {
                // 使用全局速度
                PlayerSetting.getInstance(BusinessSDK.getContext()).speed
            }
            
            val result = PlaybackSpeedInfo(speedInfo.albumId, effectiveRate, speedInfo.useCurrentAlbum)
            
            Logger.d(TAG, "获取播放倍速设置信息完成: albumId=$albumId, effectiveRate=${effectiveRate}, useCurrentAlbum=${speedInfo.useCurrentAlbum}")
            result
        } catch (e: Exception) {
            Logger.e(TAG, "获取播放倍速设置信息异常", e)
            PlaybackSpeedInfo(albumId, 1.0f, false)
        }
    }
    
    /**
     * 获取定时停止播放设置信息
     */
    override fun getPlayerTimedStop(): TimerStateInfo {
        // Copies the timer manager's state into a TimerStateInfo; on failure it returns a closed
        // NONE state with zero counts.
        return try {
            Logger.d(TAG, "获取定时停止播放设置")
            
            // 通过定时器管理器获取状态
            val timerState = timerManager.getTimerState()
            val result = TimerStateInfo(
                sleepStyle = timerState.getSleepStyle(),
                remainingSeconds = timerState.getRemainingSeconds(),
                remainingEpisodes = timerState.getRemainingEpisodes(),
                playStopEpisodes = timerState.getPlayStopEpisodes(),
                isOpen = timerState.isOpen()
            )
            
            Logger.d(TAG, "获取定时停止播放设置完成: $result")
            result
        } catch (e: Exception) {
            Logger.e(TAG, "获取定时停止播放设置异常", e)
            TimerStateInfo(
                sleepStyle = PlayerSleepStyle.NONE,
                remainingSeconds = 0,
                remainingEpisodes = 0,
                playStopEpisodes = false,
                isOpen = false
            )
        }
    }
    
    /**
     * 获取当前播放列表
     */
    override fun getPlaylist(): List<Playable> {
        // A null playlist from the player becomes an empty list, and so does any exception.
        return try {
            Logger.d(TAG, "获取播放列表")
            
            val playerManager = FxPlayerManager.getInstance(context)
            val playlist = playerManager.getPlaylist()
            
            Logger.d(TAG, "获取播放列表完成: size=${playlist?.size ?: 0}")
            playlist ?: emptyList()
        } catch (e: Exception) {
            Logger.e(TAG, "获取播放列表异常", e)
            emptyList()
        }
    }
    
    /**
     * 获取跳过片头片尾设置
     */
    override fun getSkipPlay(albumId: String): SkipPlayInfo {
        // An empty id yields an empty id with zero skips, and an error yields the requested id
        // with zeros.
        return try {
            Logger.d(TAG, "获取跳过片头片尾设置: albumId=$albumId")
            
            if (albumId.isEmpty()) {
                Logger.e(TAG, "albumId不能为空")
                return SkipPlayInfo("", 0, 0)
            }
            
            val skipPlayInfo = skipPlayManager.getSkipPlayInfo(albumId)
            val result = SkipPlayInfo(skipPlayInfo.albumId, skipPlayInfo.skipBeginning, skipPlayInfo.skipEnding)
            
            Logger.d(TAG, "获取跳过片头片尾设置完成: $result")
            result
        } catch (e: Exception) {
            Logger.e(TAG, "获取跳过片头片尾设置异常", e)
            SkipPlayInfo(albumId, 0, 0)
        }
    }
    
    /**
     * 获取当前播放速度
     */
    override fun getSpeed(): Float {
        // A blocked gate returns −1, which differs from the 1.0 returned when reading the speed
        // throws.
        return try {
            Logger.d(TAG, "获取播放速度")
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                Logger.w(TAG, "getSpeed blocked by native playback gate")
                return -1f
            }
            
            val playerManager = FxPlayerManager.getInstance(context)
            val speed = playerManager.getSpeed()
            
            Logger.d(TAG, "获取播放速度完成: speed=$speed")
            speed
        } catch (e: Exception) {
            Logger.e(TAG, "获取播放速度异常", e)
            1.0f
        }
    }
    
    /**
     * 检查是否有上一首和下一首
     */
    override fun hasPreAndNextTrack(): PreAndNextTrackInfo {
        // Decides whether a previous and a next track exist. Without an album id, or with an
        // unknown total, it uses the local list: previous when position > 0, next when position <
        // size − 1. With a known total it uses the album-wide index. In ascending order that means
        // previous when index > 0 and next when index < total − 1; in descending order the two
        // tests are swapped. For example, descending with total 45 and index 0 gives previous true
        // and next false.
        return try {
            Logger.d(TAG, "检查是否有上一首和下一首")
            
            val playerManager = FxPlayerManager.getInstance(context)
            val currentPlayable = playerManager.getCurrentPlayable()
            val albumId = currentPlayable?.getAlbumId()
            val localPosition = playerManager.getCurrentPosition()

            // 获取播放列表大小
            val playlistSize = playerManager.getPlaylistSize()

            if (albumId != null) {
                // 获取专辑排序设置
                val albumSort = albumSortManager.getAlbumSort(albumId)
                val totalCount = getTotalCountFromPlayer()
                
                // 根据album_sort确定首尾逻辑
                val (hasPre, hasNext) = if (totalCount <= 0) {
                    // 播放器总数未知：使用本地索引进行最小可用判断，避免误判为0/0或为空
                    val hasPreValue = localPosition > 0
                    // For example, position 19 in a list of 20 gives next false.
                    val hasNextValue = localPosition < (playlistSize - 1)
                    Pair(hasPreValue, hasNextValue)
                } else if (albumSort) {
                    // 正序(album_sort=1)：0索引是第一首，全局0是第一首，全局最大数是最后一首
                    val globalPosition = getCurrentGlobalPosition()
                    val hasPreValue = globalPosition > 0            // 不是全局第一首可以去上一首
                    val hasNextValue = globalPosition < (totalCount - 1)    // 不是全局最后一首可以去下一首
                    Pair(hasPreValue, hasNextValue)
                } else if (!albumSort) {
                    // 倒序(album_sort=0)：0索引是最后一首，最大索引是第一首
                        val globalPosition = getCurrentGlobalPosition()
                        val hasPreValue = globalPosition < (totalCount -1)
                        val hasNextValue = globalPosition > 0
                        Pair(hasPreValue, hasNextValue)
                } else {
                    // 匹配不到
                    val hasPreValue = localPosition > 0
                    val hasNextValue = localPosition < (playlistSize - 1)
                    Pair(hasPreValue, hasNextValue)
                }
                
                // The arguments are passed hasNext first and hasPre second, the same order as in
                // the branch without an album id.
                val result = PreAndNextTrackInfo(hasNext,hasPre)
                Logger.d(TAG, "检查上一首和下一首完成: $result")
                result
            } else {
                // 没有专辑信息，使用本地播放列表判断
                val hasPre = localPosition > 0
                val hasNext = localPosition < (playlistSize - 1)
                val result = PreAndNextTrackInfo(hasNext,hasPre)
                Logger.d(TAG, "检查上一首和下一首完成: $result")
                result
            }
        } catch (e: Exception) {
            Logger.e(TAG, "检查上一首和下一首异常", e)
        // Any failure reports that neither neighbour exists.
        PreAndNextTrackInfo(false, false)
        }
    }
    
    /**
     * 初始化音频服务
     */
    fun initialize() {
        // Guarded by isInitialized; because the constructor already runs this, later calls only
        // write a log entry.
        if (isInitialized) {
            Logger.d(TAG, "AudioService已经初始化过了")
            return
        }

        // 注册播放器监听器
        val playerManager = FxPlayerManager.getInstance(context)
        playerManager.addListener(playerListener)
        
        // 设置PlayerProgressMonitor的定时器管理器引用
        try {
            val playerManagerInstance = playerManager
            // Reads FxPlayerManager's declared "progressMonitor" field by reflection and gives it
            // the timer manager. If the value is not a PlayerProgressMonitor, nothing is set but
            // the success message is still logged. A missing or inaccessible field only produces a
            // warning.
            val progressMonitorField = FxPlayerManager::class.java.getDeclaredField("progressMonitor")
            progressMonitorField.isAccessible = true
            val progressMonitor = progressMonitorField.get(playerManagerInstance) as? PlayerProgressMonitor
            progressMonitor?.setTimerManager(timerManager)
            Logger.d(TAG, "设置PlayerProgressMonitor的定时器管理器引用成功")
        } catch (e: Exception) {
            Logger.w(TAG, "设置PlayerProgressMonitor的定时器管理器引用失败", e)
        }
        
        // 设置定时器暂停回调
        timerManager.setOnPauseCallback {
            Logger.d(TAG, "定时器通知暂停播放")
        }
        
        // 注册错误回调，直接接收专辑播放任务的错误
        AlbumPlayerErrorCallbackManager.addCallback(this)

        isInitialized = true
        Logger.d(TAG, "AudioService initialized")
    }
    
    /**
     * 检查是否在播放
     */
    override fun isPlaying(): Boolean {
        // Any exception is reported as not playing.
        return try {
            Logger.d(TAG, "查询播放状态")
            val playerManager = FxPlayerManager.getInstance(context)
            val isPlaying = playerManager.isPlaying()
            
            Logger.d(TAG, "播放状态查询完成: isPlaying=$isPlaying")
            isPlaying
        } catch (e: Exception) {
            Logger.e(TAG, "查询播放状态异常", e)
            false
        }
    }
    
    /**
     * 下一个
     */
    override fun next(callback: AudioServiceCallback<AudioOperationResult>?) {
        // Returns immediately, and the track change runs in a new MainScope coroutine on the main
        // dispatcher. Its outcome reaches the caller only through the callback.
        kotlinx.coroutines.MainScope().launch {
            playNextTrack(callback)
        }
    }

    /**
     * 播放列表为空时的回调方法
     * 
     * @param albumId 专辑ID
     * @param message 失败原因
     * @param errorCode 错误码
     */
    override fun onPlaylistEmpty(albumId: String, message: String, errorCode: Int) {
        // Forwards the album task's message and code to listeners with no playable.
        Logger.d(TAG, "播放列表为空: $message, 专辑ID: $albumId")
        notifyPlaybackError(message, errorCode)
    }

    /**
     * 播放列表加载失败时的回调方法
     * 
     * @param albumId 专辑ID
     * @param message 错误信息
     * @param errorCode 错误码
     * @param throwable 异常信息（可选）
     */
    override fun onPlaylistError(albumId: String, message: String, errorCode: Int, throwable: Throwable?) {
        // Works like onPlaylistEmpty; the throwable is only logged.
        Logger.e(TAG, "播放列表加载失败: $message, 专辑ID: $albumId", throwable)
        notifyPlaybackError(message, errorCode)
    }

    /**
     * 暂停播放
     */
    override fun pause(): Boolean {
        // Returns false in two cases: when the gate blocks, after a debounced listener
        // notification, and when pausing throws.
        return try {
            Logger.d(TAG, "暂停播放")
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                notifyGateBlocked("pause")
                return false
            }
            
            val playerManager = FxPlayerManager.getInstance(context)
            playerManager.pause()
            Logger.d(TAG, "暂停播放完成")
            true
        } catch (e: Exception) {
            Logger.e(TAG, "暂停播放异常", e)
            false
        }
    }
    
    /**
     * 定时停止播放
     * 统一的定时器逻辑入口，提供智能判断定时器开关功能
     */
    override fun playerTimedStop(
        episodes: Int?,
        sleepStyle: PlayerSleepStyle?,
        second: Int?,
        playStopEpisodes: Boolean?,
        isOpen: Boolean?
    ): Boolean {
        // Informs the timer manager of the user action before any check, so rejected calls reach
        // it too. The style checks run only when sleepStyle is set and isOpen is exactly true. The
        // range checks on second (1–7200) and episodes (1–10) always run. Arguments that pass are
        // merged into the timer state.
        return try {
            Logger.d(TAG, "设置定时停止播放: episodes=$episodes, sleepStyle=$sleepStyle, second=$second, playStopEpisodes=$playStopEpisodes, isOpen=$isOpen")
            
            // 通知定时器用户手动操作
            notifyUserManualOperation()
            
            // 校验参数有效性
            if (sleepStyle != null && isOpen == true) {
                // 根据sleepStyle进行相应的校验
                if (PlayerSleepStyle.isTimeStyle(sleepStyle)) {
                    // CUSTOM_MINS needs a positive second; a null second counts as 0 and is
                    // rejected.
                    if (sleepStyle == PlayerSleepStyle.CUSTOM_MINS) {
                        if ((second ?: 0) <= 0) {
                            Logger.e(TAG, "自定义时间必须大于0秒")
                            return false
                        }
                    }
                    // 时间定时的最大值校验
                    val totalSeconds = if (sleepStyle == PlayerSleepStyle.CUSTOM_MINS) second ?: 0 else PlayerSleepStyle.getMinutes(sleepStyle) * 60
                    // Fixed styles are checked as minutes × 60, so a 90-minute style gives 5400 s
                    // and passes, while any style over 120 minutes fails.
                    if (totalSeconds > 7200) { // 2小时 = 7200秒
                        Logger.e(TAG, "定时时间不能超过2小时")
                        return false
                    }
                } else if (PlayerSleepStyle.isEpisodeStyle(sleepStyle)) {
                    // An explicit episodes value takes priority over the count built into the
                    // style. Only non-positive values are rejected here; the upper bound is
                    // checked later.
                    val targetEpisodes = episodes ?: PlayerSleepStyle.getEpisodes(sleepStyle)
                    if (targetEpisodes <= 0) {
                        Logger.e(TAG, "集数必须大于0")
                        return false
                    }
                } else if (sleepStyle == PlayerSleepStyle.NONE) {
                    // NONE不需要校验
                } else {
                    // A style that is neither a time style, an episode style nor NONE is rejected
                    // when opening the timer.
                    Logger.e(TAG, "不支持的定时样式: $sleepStyle")
                    return false
                }
            }
            
            // 额外的参数校验（独立于sleepStyle）
            if (second != null && (second <= 0 || second > 7200)) {
                // This check applies even when the timer is being closed, so a closing call with
                // second 8000 returns false.
                Logger.e(TAG, "自定义时间必须在1-7200秒之间")
                return false
            }
            
            // For example, episodes 11 returns false whatever sleepStyle is.
            if (episodes != null && (episodes <= 0 || episodes > 10)) {
                Logger.e(TAG, "集数必须在1-10之间")
                return false
            }
            
            // 智能判断定时器开关状态
            val shouldEnableTimer = when {
                // 如果明确指定了isOpen参数，使用指定值
                isOpen != null -> isOpen
                // 如果设置了有效的定时样式或时间，自动开启定时器
                sleepStyle != null && sleepStyle != PlayerSleepStyle.NONE -> true
                // 如果设置了有效的自定义时间或集数，自动开启定时器
                (second != null && second > 0) || (episodes != null && episodes > 0) -> true
                // 其他情况不改变当前开关状态
                else -> null
            }
            
            // An explicit isOpen is used when one is given. Otherwise the value is true for a
            // non-NONE style, or for a positive second or episodes; in every other case null is
            // passed as isOpen. For example, isOpen null, sleepStyle null and second 600 give
            // true.
            Logger.d(TAG, "智能判断定时器开关: shouldEnableTimer=$shouldEnableTimer")
            
            // 通过定时器管理器更新配置
            timerManager.updateTimerState(
                sleepStyle = sleepStyle,          // 直接传递sleepStyle
                second = second,
                episodes = episodes,
                playStopEpisodes = playStopEpisodes,
                isOpen = shouldEnableTimer
            )
            
            Logger.d(TAG, "设置定时停止播放完成")
            true
        } catch (e: Exception) {
            Logger.e(TAG, "设置定时停止播放异常", e)
            false
        }
    }
    
    /**
     * 上一个
     */
    override fun prev(callback: AudioServiceCallback<AudioOperationResult>?) {
        // Like next, it returns at once and reports its result only through the callback.
        kotlinx.coroutines.MainScope().launch {
            prevTrack(callback)
        }
    }
    
    /**
     * 移除播放器监听器
     * 
     * @param listener 要移除的播放器事件监听器
     */
    override fun removePlayerListener(listener: AudioPlayerListener) {
        // Logs only when the listener was actually registered and has been removed.
        if (audioPlayerListeners.remove(listener)) {
            Logger.d(TAG, "移除播放器监听器，当前监听器数量: ${audioPlayerListeners.size}")
        }
    }
    
    /**
     * 恢复播放
     */
    override fun resume(): Boolean {
        // A gate block notifies listeners (debounced) and returns false. Otherwise play() is
        // called only when isPlayDuration() returns false, and the method returns true in both of
        // those cases.
        return try {
            Logger.d(TAG, "恢复播放")
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                notifyGateBlocked("resume")
                return false
            }
            
            val playerManager = FxPlayerManager.getInstance(context)
            if (!playerManager.isPlayDuration()) {
                playerManager.play()
            }
            Logger.d(TAG, "恢复播放完成")
            true
        } catch (e: Exception) {
            Logger.e(TAG, "恢复播放异常", e)
            false
        }
    }
    
    /**
     * 跳转到指定进度
     * @param timeMs 目标进度（毫秒）
     */
    override fun seekTo(timeMs: Int): Boolean {
        // timeMs is in milliseconds and is passed to the player without any range check.
        return try {
            Logger.d(TAG, "跳转到指定进度: timeMs=$timeMs")
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                notifyGateBlocked("seekTo")
                return false
            }
            
            val playerManager = FxPlayerManager.getInstance(context)
            playerManager.seekTo(timeMs)
            Logger.d(TAG, "跳转到指定进度完成")
            true
        } catch (e: Exception) {
            Logger.e(TAG, "跳转到指定进度异常", e)
            false
        }
    }
    
    /**
     * 设置专辑排序
     */
    override fun setAlbumSort(albumId: String, isAsc: Boolean): Boolean {
        // Only stores the flag, and rejects an empty id; the current player list is not reordered
        // here.
        return try {
            Logger.d(TAG, "设置专辑排序: albumId=$albumId, isAsc=$isAsc")
            
            if (albumId.isEmpty()) {
                Logger.e(TAG, "专辑ID不能为空")
                return false
            }
            
            albumSortManager.setAlbumSort(albumId, isAsc)
            Logger.d(TAG, "专辑排序设置已保存: albumId=$albumId, isAsc=$isAsc")
            
            true
        } catch (e: Exception) {
            Logger.e(TAG, "设置专辑排序异常", e)
            false
        }
    }
    
    /**
     * 设置播放倍速
     */
    override fun setPlaybackSpeed(rate: Float, albumId: String, useCurrentAlbum: Boolean, apply: Boolean): Boolean {
        // rate must lie in (0, 3.0], so 0 and 3.5 are rejected while 3.0 passes; a blocked gate or
        // an empty albumId also return false. With apply and useCurrentAlbum both true, the
        // album's own rate is stored and applied only if that album is playing. With apply true
        // and useCurrentAlbum false, the global speed is stored, any album-specific setting of the
        // playing album is cleared, and the rate is applied. With apply false, only the player's
        // speed changes.
        return try {
            Logger.d(TAG, "设置播放倍速: rate=$rate, albumId=$albumId, useCurrentAlbum=$useCurrentAlbum, apply=$apply")
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                notifyGateBlocked("setPlaybackSpeed")
                return false
            }
            
            // 参数校验
            if (rate <= 0 || rate > 3.0f) {
                Logger.e(TAG, "播放速度必须在0.0-3.0范围内")
                return false
            }
            
            if (albumId.isEmpty()) {
                Logger.e(TAG, "albumId不能为空")
                return false
            }
            
            val playerManager = FxPlayerManager.getInstance(context)
            val currentPlayable = playerManager.getCurrentPlayable()
            val currentAlbumId = currentPlayable?.getAlbumId()
            
            if (apply) {
                // 当apply为true，useCurrentAlbum为true时：保存专辑专属设置，当前播放专辑一致时才立即改变
                if (useCurrentAlbum) {

                    // 保存专辑专属设置，倍速应用于albumId
                    playbackSpeedManager.setPlaybackSpeed(albumId, rate, true)
                    Logger.d(TAG, "apply=true, useCurrentAlbum=true, 已保存专辑 $albumId 的专属倍速设置: $rate")

                    // 当播放专辑和传进来的一致时，立即改变倍速
                    if (currentAlbumId == albumId) {
                        // A different or absent playing album leaves the player speed as it is and
                        // sends no speed event.
                        playerManager.setSpeed(rate)
                        notifyPlaybackSpeedChanged(rate)
                        Logger.d(TAG, "当前播放专辑匹配，立即应用专辑专属倍速: $rate")
                    }

                } else {
                    // 当apply为true，useCurrentAlbum为false时：全局改变，清除当前专辑专属，立即改变倍速
                    val playerSetting = PlayerSetting.getInstance(BusinessSDK.getContext())
                    playerSetting.setSpeed(rate)
                    Logger.d(TAG, "apply=true, useCurrentAlbum=false, 已设置全局倍速: $rate")
                    
                    // 清除当前专辑的专属设置，应用全局倍速
                    if (currentAlbumId != null) {
                        // Only the playing album's own setting is cleared, not the one named by
                        // albumId.
                        val currentSpeedInfo = playbackSpeedManager.getPlaybackSpeedInfo(currentAlbumId)
                        // The album-specific setting is cleared whenever it is enabled, 1.0
                        // included, mirroring the rule used in getPlaybackSpeed.
                        if (currentSpeedInfo.useCurrentAlbum) {
                            playbackSpeedManager.clearPlaybackSpeed(currentAlbumId)
                            Logger.d(TAG, "已清除专辑 $currentAlbumId 的专属倍速设置，应用全局倍速: $rate")
                        }

                        // 立即改变当前播放内容
                        playerManager.setSpeed(rate)
                        // This sits inside the null check, so with nothing playing the global
                        // value is saved, but the player speed is not set and listeners get no
                        // speed event.
                        notifyPlaybackSpeedChanged(rate)
                        Logger.d(TAG, "已应用全局倍速: $rate")
                    }
                }
            } else {
                // apply=false：只设置当前播放速度，保存专辑设置和全局设置不改变
                playerManager.setSpeed(rate, false)
                // Listeners are told about the new speed even though no setting is stored.
                notifyPlaybackSpeedChanged(rate)
                Logger.d(TAG, "apply=false, 只设置当前播放倍速，不修改任何缓存配置: $rate")
            }
            
            Logger.d(TAG, "设置播放倍速完成")
            true
        } catch (e: Exception) {
            Logger.e(TAG, "设置播放倍速异常", e)
            false
        }
    }
    
    /**
     * 设置跳过片头片尾
     */
    override fun setSkipPlay(
        albumId: String,
        skipBeginning: Int,
        skipEnding: Int
    ): Boolean {
        // Both skip values must lie in 0–120 seconds inclusive, so 120 passes and 121 fails. An
        // empty album id is also rejected.
        return try {
            Logger.d(TAG, "设置跳过片头片尾: albumId=$albumId, skipBeginning=$skipBeginning, skipEnding=$skipEnding")
            
            // 参数校验
            if (albumId.isEmpty()) {
                Logger.e(TAG, "albumId不能为空")
                return false
            }
            
            if (skipBeginning < 0 || skipBeginning > 120) {
                Logger.e(TAG, "skipBeginning必须在0-120秒范围内")
                return false
            }
            
            if (skipEnding < 0 || skipEnding > 120) {
                Logger.e(TAG, "skipEnding必须在0-120秒范围内")
                return false
            }
            
            // 保存跳过设置到专辑
            skipPlayManager.setSkipPlay(albumId, skipBeginning, skipEnding)
            Logger.d(TAG, "专辑 $albumId 的跳过设置已保存: 片头=${skipBeginning}s, 片尾=${skipEnding}s")
            
            true
        } catch (e: Exception) {
            Logger.e(TAG, "设置跳过片头片尾异常", e)
            false
        }
    }

    /**
     * 停止播放
     */
    override fun stop(): Boolean {
        // After the player stops, the resume session is disabled and the listen-package id is
        // cleared. A gate block returns false before any of this, so both stay unchanged.
        return try {
            Logger.d(TAG, "停止播放")
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                notifyGateBlocked("stop")
                return false
            }
            
            val playerManager = FxPlayerManager.getInstance(context)
            playerManager.stop()

            // 播放器已停止，清空恢复会话与上下文标识
            PlaybackResumeSession.setEnabled(false)
            currentListenPackageId = ""
            Logger.d(TAG, "停止播放完成")
            true
        } catch (e: Exception) {
            Logger.e(TAG, "停止播放异常", e)
            false
        }
    }
    
    /**
     * 播放/暂停切换
     */
    override fun toggle(): Boolean {
        // When the gate blocks, listeners are notified (debounced) and the result of
        // isPlayDuration() is returned instead of toggling. Otherwise the player's own toggle
        // result is returned.
        return try {
            Logger.d(TAG, "播放/暂停切换")
            
            val playerManager = FxPlayerManager.getInstance(context)
            if (playerManager == null) {
                Logger.e(TAG, "播放器管理器未初始化")
                return false
            }
            
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                notifyGateBlocked("toggle")
                return playerManager.isPlayDuration()
            }
            val result = playerManager.toggle()
            Logger.d(TAG, "播放/暂停切换完成: result=$result")
            result
        } catch (e: Exception) {
            Logger.e(TAG, "播放/暂停切换异常", e)
            false
        }
    }
    
    /**
     * 播放内容
     */
    override fun playContent(
        albumId: String,
        trackId: String?,
        listenPackageId: String?,
        breakSecond: Double,
        enableLocalBreakpointResume: Boolean
    ): Boolean {
        // The empty-id check runs before the gate check, so an empty id never triggers a gate
        // notification. An accepted request records the listen-package id and starts
        // startPlayContent in a new main-thread coroutine, with a null trackId passed on as an
        // empty string. A return of true only means the request was launched, not that playback
        // has started.
        return try {
            Logger.d(TAG, "播放内容: albumId=$albumId, trackId=$trackId, listenPackageId=$listenPackageId, breakSecond=$breakSecond, enableLocalBreakpointResume=$enableLocalBreakpointResume")
            
            if (albumId.isEmpty()) {
                Logger.e(TAG, "专辑ID不能为空")
                return false
            }
            if (NativePlaybackGate.shouldBlockNativePlayback()) {
                notifyGateBlocked("playContent")
                return false
            }
            
            // 记录最近一次播放内容的权益包ID
            currentListenPackageId = listenPackageId ?: ""

            // 异步处理播放内容
            kotlinx.coroutines.MainScope().launch {
                startPlayContent(albumId, trackId ?: "", listenPackageId, enableLocalBreakpointResume, breakSecond)
            }
            
            Logger.d(TAG, "播放内容请求已发起")
            true
        } catch (e: Exception) {
            Logger.e(TAG, "播放内容异常", e)
            false
        }
    }

    companion object {
        /**
         * Log tag shared by every message in this class.
         */
        private const val TAG = "AudioServiceImpl"
        /**
         * Minimum gap in milliseconds between two gate-block notifications sent by
         * notifyGateBlocked.
         */
        private const val GATE_BLOCK_DEBOUNCE_MS = 500L
    }
}
