/*
 * Turns player callbacks into paired start and end play reports. Once a player is attached, track
 * start records the current item and a wall-clock start time and reports START_PLAY. Stop,
 * completion or a track change then reports END_PLAY with the elapsed whole seconds and clears
 * that state. The shared fields currentPlayable and trackStartTimeMs are the only link between the
 * two halves, so an end report is sent only after a recorded start and at most once per start.
 * Business-supplied traceConfig entries are appended to every report.
 */
package com.galnevex.businesssdk.trace

import com.galnevex.businesssdk.player.core.PlayerListener
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.trace.time.TimeProvider
import com.galnevex.businesssdk.utils.Logger

/**
 * 播放相关埋点工具：与播放器监听绑定，播放开始/结束时自动上报 71865/71864。
 * 与 [PlayTraceMeta] 搭配使用。
 *
 * 使用方式：
 * 1. 在拿到 FxPlayerManager 后调用 [attachPlayer]，之后播放开始/结束会自动上报。
 * 2. 需要携带自定义参数时，调用 [setTraceConfig]。
 * 3. 播放器不再使用时，调用 [detachPlayer] 解绑。
 */
object PlayTraceHelper {

    private const val TAG = "PlayTraceHelper"

    /** 当前绑定的播放器（用于监听并上报） */
    @Volatile
    private var playerManager: FxPlayerManager? = null

    /** 当前正在播放的内容（用于上报播放结束时的参数） */
    @Volatile
    private var currentPlayable: Playable? = null

    /** 当前轨道开始计时时间（用于计算播放时长） */
    @Volatile
    private var trackStartTimeMs: Long = 0L

    /** 埋点参数配置（由业务层注入） */
    @Volatile
    private var traceConfig: Map<String, String> = emptyMap()

    /**
     * 设置埋点配置参数（由业务层注入）。
     * 播放开始/结束时会将这些参数自动合并到 properties 中。
     *
     * @param config 自定义参数
     */
    @JvmStatic
    fun setTraceConfig(config: Map<String, String>) {
        // Replaces the whole map rather than merging, so passing an empty map removes every
        // injected key.
        traceConfig = config
        Logger.d(TAG, "traceConfig 已更新: $traceConfig")
    }

    /**
     * 清空埋点配置参数，并重置当前轨道状态
     */
    @JvmStatic
    fun clearTraceConfig() {
        traceConfig = emptyMap()
        // Also drops the current track state, so a track that is playing now gets no END_PLAY
        // report.
        trackStartTimeMs = 0L
        currentPlayable = null
    }

    /** 播放器监听：与播放/暂停/结束事件绑定（仅用于上报埋点，不接管业务） */
    private val tracePlayerListener = object : PlayerListener {
        override fun onTrackChanged(track: Playable, isLocalPlay: Boolean) {
            // 新轨道开始前，先上报上一条轨道的结束
            fireEndPlay()
        }

        // The item is read from the attached player at start time; if no player is attached or it
        // has no current item, nothing is recorded and the next end report is skipped.
        override fun onTrackStart(): Boolean {
            // 轨道实际开始播放，上报启动事件
            fireStartPlay(playerManager?.currentPlayable)
            return true
        }

        override fun onTrackPause() { }
        // Stop, completion and track change can all arrive for one track; only the first call
        // finds currentPlayable and a start time set, so the later ones return without reporting.
        override fun onTrackStop() {
            fireEndPlay()
        }
        override fun onTrackCompletion(): Boolean {
            fireEndPlay()
            return true
        }
        override fun onTrackBuffering(percent: Int) { }
        override fun onTrackStreamError(type: Int, index: Int) { }
        override fun onTrackProgress(percent: Int, position: Int) { }
        override fun onListCompletion() { }
    }

    /**
     * 绑定播放器，注册监听以便在开始播放/结束播放时自动上报 71865、71864。
     * 播放器切换或业务层不再持有时，需调用 [detachPlayer]。
     */
    @JvmStatic
    fun attachPlayer(manager: FxPlayerManager) {
        // Re-attaching the same instance returns early so the listener is not added twice.
        if (playerManager === manager) return
        // Detaching first unregisters from any previous player and discards its unfinished track
        // without an END_PLAY report.
        detachPlayer()
        playerManager = manager
        manager.addListener(tracePlayerListener)
        Logger.d(TAG, "埋点监听器已注册到播放器")
    }

    /**
     * 解绑播放器监听（切换播放器或页面销毁时调用）。
     */
    @JvmStatic
    fun detachPlayer() {
        playerManager?.let {
            it.removeListener(tracePlayerListener)
        }
        playerManager = null
        trackStartTimeMs = 0L
        currentPlayable = null
        Logger.d(TAG, "埋点监听器已从播放器移除")
    }

    /**
     * 结束播放时上报（71864）。onTrackChanged / onTrackCompletion / onTrackStop 时由监听器调用。
     */
    private fun fireEndPlay() {
        val playable = currentPlayable ?: return
        // Read once into a local so the check and the duration use the same value; 0 means no
        // start was recorded.
        val startTime = trackStartTimeMs
        if (startTime <= 0) return

        try {
            // Integer division truncates: a start at 10_000 ms and a current time of 75_500 ms
            // give 65 seconds.
            val durationSec = (System.currentTimeMillis() - startTime) / 1000
            // When a key is in both maps, plus keeps the traceConfig value, so injected parameters
            // can override built fields such as trackId.
            val props = endPlayProps(playable, durationSec)
            // 合并业务层注入的配置参数
            val finalProps = props + traceConfig
            TraceManager.trackExposure(
                metaId = PlayTraceMeta.END_PLAY,
                extraProps = finalProps
            )
            Logger.d(TAG, "结束播放埋点已上报: metaId=${PlayTraceMeta.END_PLAY}, duration=${durationSec}s")
        } catch (e: Exception) {
            Logger.e(TAG, "结束播放埋点上报失败", e)
        }

        // Cleared even when reporting threw, so a failed report is not retried by the next end
        // event.
        currentPlayable = null
        trackStartTimeMs = 0L
    }

    /**
     * 开始播放时上报（71865），并记录当前轨道与开始时间，供结束时使用。
     */
    private fun fireStartPlay(playable: Playable?) {
        if (playable == null) return
        currentPlayable = playable
        trackStartTimeMs = System.currentTimeMillis()
        try {
            val props = startPlayProps(playable)
            // 合并业务层注入的配置参数
            val finalProps = props + traceConfig
            TraceManager.trackExposure(
                metaId = PlayTraceMeta.START_PLAY,
                extraProps = finalProps
            )
            Logger.d(TAG, "启动播放埋点已上报: metaId=${PlayTraceMeta.START_PLAY}")
        } catch (e: Exception) {
            Logger.e(TAG, "启动播放埋点上报失败", e)
        }
    }

    /**
     * 启动播放（71865）：属性。
     *
     * @param playable 当前播放内容
     * @param startProgressSec 起始进度（秒），从头播放传 0
     * @return 可传入 TraceManager.trackExposure 的 properties
     */
    @JvmStatic
    fun startPlayProps(playable: Playable, startProgressSec: Int = 0): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Any exception stops filling, and the partly built map is returned instead of being
        // thrown.
        try {
            map["trackId"] = playable.id ?: ""
            map["trackName"] = playable.title ?: ""
            // Albums flagged by invalidAlbum() are sent with an empty albumId.
            map["albumId"] = if (playable.invalidAlbum()) "" else playable.albumId
            map["albumName"] = playable.albumTitle ?: ""
            map["albumPayType"] = playable.type.toString()
            map["startPlayTime"] = TimeProvider.currentTimeMillis().toString()
            map["startPlayProgress"] = startProgressSec.toString()
            map["trackTime"] = playable.duration.toString()
        } catch (e: Exception) {
            Logger.e(TAG, "startPlayProps 提取失败", e)
        }
        return map
    }

    /**
     * 结束播放（71864）：属性。
     *
     * @param playable 当前播放内容
     * @param durationSec 播放时长（秒）
     * @return 可传入 TraceManager.trackExposure 的 properties
     */
    @JvmStatic
    fun endPlayProps(playable: Playable, durationSec: Long): Map<String, String> {
        val map = mutableMapOf<String, String>()
        try {
            val trackId = playable.id ?: ""
            map["trackId"] = trackId
            map["id"] = trackId  // 同时包含 id 字段（两个字段值相同）
            map["trackName"] = playable.title ?: ""
            map["albumId"] = if (playable.invalidAlbum()) "" else playable.albumId
            map["albumName"] = playable.albumTitle ?: ""
            map["duration"] = durationSec.toString()  // 只使用 duration 字段（播放时长）
        } catch (e: Exception) {
            Logger.e(TAG, "endPlayProps 提取失败", e)
        }
        return map
    }

    /**
     * 启动播放（71865）：属性（从头播放，进度为 0）。
     */
    @JvmStatic
    fun startPlayProps(playable: Playable): Map<String, String> = startPlayProps(playable, 0)
}
