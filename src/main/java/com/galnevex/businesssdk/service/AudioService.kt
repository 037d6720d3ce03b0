/*
 * Declares the contract a concrete audio player must fulfil: moving through the playlist, overall
 * play control, progress, per-album settings, a sleep timer, state queries and listener
 * management. Only next and prev report through an optional AudioServiceCallback carrying an
 * AudioOperationResult. The other commands answer synchronously with a Boolean. Per-album settings
 * (skipping the beginning and end, speed, sort order) are keyed by albumId and come in set/get
 * pairs, so a value written with one is read back with the other. Most lookups return nullable
 * types, so callers must handle null. dispatchPlaybackErrorToListeners has an empty body, so a
 * subclass that does not override it silently drops errors; @JvmOverloads gives Java callers an
 * overload without track.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.PlaybackSpeedInfo
import com.galnevex.businesssdk.network.bean.PreAndNextTrackInfo
import com.galnevex.businesssdk.network.bean.SkipPlayInfo
import com.galnevex.businesssdk.network.bean.TimerStateInfo
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.entity.PlayerSleepStyle

/**
 * 音频服务抽象类，统一提供音频播放相关操作接口
 */
abstract class AudioService {

    // ─── 播放导航 ─── //
    /**
     * 播放下一首播放表中媒体
     */
    abstract fun next(callback: AudioServiceCallback<AudioOperationResult>? = null)
    /**
     * 播放上一首播放表中媒体
     */
    abstract fun prev(callback: AudioServiceCallback<AudioOperationResult>? = null)
    // ─── 播放总控 ─── //
    /**
     * 播放指定专辑内容
     */
    abstract fun playContent(
        albumId: String,
        trackId: String? = null,
        listenPackageId: String? = null,
        breakSecond: Double = 0.0,
        enableLocalBreakpointResume: Boolean = false
    ): Boolean
    /**
     * 切换播放状态
     */
    abstract fun toggle(): Boolean
    /**
     * 恢复播放当前媒体
     */
    abstract fun resume(): Boolean
    /**
     * 暂停播放当前媒体
     */
    abstract fun pause(): Boolean
    /**
     * 停止播放
     */
    abstract fun stop(): Boolean

    // ─── 播放器状态/进度 ─── //
    /**
     * 是否在播放状态
     */
    abstract fun isPlaying(): Boolean
    /**
     * 拖动播放进度，参数毫秒
     */
    abstract fun seekTo(timeMs: Int): Boolean

    // ─── 播放器属性 ─── //
    /**
     * 设置专辑的跳过首尾设置
     */
    abstract fun setSkipPlay(albumId: String, skipBeginning: Int, skipEnding: Int): Boolean
    /**
     * 设置播放速度
     */
    abstract fun setPlaybackSpeed(rate: Float, albumId: String, useCurrentAlbum: Boolean = true, apply: Boolean = false): Boolean

    // ─── 定时关闭 ─── //
    /**
     * 设置定时关闭
     */
    abstract fun playerTimedStop(
        episodes: Int? = null,
        sleepStyle: PlayerSleepStyle? = null,
        second: Int? = null,
        playStopEpisodes: Boolean? = null,
        isOpen: Boolean? = null
    ): Boolean

    /**
     * 获取定时关闭状态信息
     */
    abstract fun getPlayerTimedStop(): TimerStateInfo?

    // ─── 当前播放信息 ─── //
    /**
     * 获取当前播放媒体
     */
    abstract fun getCurrentPlayable(): Playable?
    /**
     * 获取当前媒体播放速度
     */
    abstract fun getSpeed(): Float

    // ─── 播放列表信息 ─── //
    /**
     * 获取播放列表
     */
    abstract fun getPlaylist(): List<Playable>?

    /**
     * 是否存在前后首
     */
    abstract fun hasPreAndNextTrack(): PreAndNextTrackInfo?

    /**
     * 获取专辑的跳过首尾配置
     */
    abstract fun getSkipPlay(albumId: String): SkipPlayInfo?
    /**
     * 获取专辑的播放速度
     */
    abstract fun getPlaybackSpeed(albumId: String): PlaybackSpeedInfo

    // ─── 播放列表排序 ─── //
    /**
     * 设置专辑排序
     */
    abstract fun setAlbumSort(albumId: String, isAsc: Boolean): Boolean
    /**
     * Counterpart of setAlbumSort for the same albumId; the nullable return means callers must
     * handle an album for which no Boolean comes back.
     */
    abstract fun getAlbumSort(albumId: String): Boolean?

    // ─── 错误回调 ─── //
    /**
     * 向监听器分发播放错误
     */
    @JvmOverloads
    open fun dispatchPlaybackErrorToListeners(errorMessage: String, errorCode: Int, track: Playable? = null) {}

    // ─── 播放状态回调 ─── //
    /**
     * 播放器监听器管理
     */
    abstract fun addPlayerListener(listener: AudioPlayerListener)
    /**
     * Expects the listener instance that was passed to addPlayerListener; what happens for one
     * never added is up to the subclass.
     */
    abstract fun removePlayerListener(listener: AudioPlayerListener)
    /**
     * Bulk form of removePlayerListener, covering every listener registered through
     * addPlayerListener.
     */
    abstract fun clearAllPlayerListeners()
}
