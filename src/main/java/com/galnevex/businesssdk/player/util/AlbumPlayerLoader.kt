package com.galnevex.businesssdk.player.util

import android.annotation.SuppressLint
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.album.AlbumDetailData
import com.galnevex.businesssdk.network.bean.track.TrackPage
import com.galnevex.businesssdk.network.repository.TrackRepository
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.PlaybackMode
import com.galnevex.businesssdk.player.entity.PlayerExtra
import com.galnevex.businesssdk.player.entity.PlaylistPage
import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.core.Single

object AlbumPlayerLoader {
    /**
     * Volatile because the callback is set by callers and then read and cleared in the subscriber
     * of the load chain.
     */
    @Volatile
    private var playerReadyCallback: (() -> Unit)? = null

    /** Told once, when the next album playlist has been loaded and its track selected. */
    fun setPlayerReadyCallback(callback: () -> Unit) {
        playerReadyCallback = callback
    }

    /**
     * Passes the mode straight to the player; a later successful playlist replacement in
     * processPlaylist resets it to NORMAL.
     */
    fun setPlaybackMode(mode: PlaybackMode) {
        FxPlayerManager.getInstance(BusinessSDK.context).setPlaybackMode(mode)
    }


    /**
     * Calls the full overload with local breakpoint resume off and no result callback.
     */
    fun playAlbumInfo(albumId: String, trackId: String?, listenPackageId: String = "") {
        playAlbumInfo(albumId, trackId, listenPackageId, false, null)
    }

    @SuppressLint("CheckResult")
    fun playAlbumInfo(
        albumId: String,
        trackId: String?,
        listenPackageId: String = "",
        enableLocalBreakpointResume: Boolean = false,
        callback: ((success: Boolean, message: String?, errorCode: Int?) -> Unit)? = null
    ) {
        // A null or empty trackId becomes 0, which means play from the first track; "12345"
        // becomes 12345L.
        val recordId = if (trackId.isNullOrEmpty()) 0L else trackId.toLong()
        queryAlbumTracks(
            albumId = albumId,
            recordId = recordId,
            page = 1,
            count = 20,
            uid = UserManager.getInstance().uid,
            listenPackageId = listenPackageId,
            enableLocalBreakpointResume = enableLocalBreakpointResume
        )
            .compose(RxHelper.threadScheduler())
            .subscribe({ triple ->
                val (albumDetailData, indexInPlaylist, errorCode) = triple
                // A negative index means failure. That is -1 from the empty-album branch, or a
                // negative position from the track lookup, which reaches here with a null error
                // code.
                if (indexInPlaylist >= 0) {
                    Logger.d("playAlbumInfo play index =${indexInPlaylist}")
                    val playerManager = FxPlayerManager.getInstance(BusinessSDK.context)
                    // The index refers to the playlist that processPlaylist has just set or kept,
                    // so this must run after the map step.
                    playerManager.skipTo(indexInPlaylist)
                    // The callback is cleared only here, so it fires once per registration; failed
                    // loads leave it registered for the next attempt.
                    playerReadyCallback?.invoke()
                    playerReadyCallback = null
                    callback?.invoke(true, null, null)
                } else {
                    // 无法播放时关闭断点续播
                    PlaybackResumeSession.setEnabled(false)
                    // 设置回调通知 error
                    Logger.w("playAlbumInfo 播放列表处理出现问题，无法播放, errorCode=$errorCode")
                    // 2501 comes only from an album whose payType is null; 2019 and a null code
                    // both get the generic message.
                    val message = when (errorCode) {
                        2501 -> "该专辑为非版权内容，暂时无法播放"
                        else -> "专辑中没有可播放的音频"
                    }
                    callback?.invoke(false, message, errorCode)
                }
            }, { error ->
                Logger.e("playAlbumInfo ${error.stackTraceToString()}")
                // 加载失败时关闭断点续播
                PlaybackResumeSession.setEnabled(false)
                // 设置回调通知 error
                val errorMessage = "加载播放列表失败: ${error.message ?: "未知错误"}"
                // Every error in the chain uses 2007, including a failed query and any exception
                // thrown inside processPlaylist, since RxJava turns exceptions in map into
                // onError.
                callback?.invoke(false, errorMessage, 2007)

                // 触发错误回调
                AlbumPlayerErrorCallbackManager.notifyPlaylistError(
                    albumId = albumId,
                    errorMessage = errorMessage,
                    errorCode = 2007,
                    throwable = error
                )
            })
    }

    /**
     * 处理播放列表数据
     * @param enableLocalBreakpointResume 是否启用本地断点续播
     */
    private fun processPlaylist(
        albumDetailData: AlbumDetailData,
        trackPage: TrackPage,
        clickItemId: Long? = 0L,
        listenPackageId: String = "",
        enableLocalBreakpointResume: Boolean = false
    ): Pair<Int, Int?> {
        // The resume flag is set from the caller's choice first, and turned off again on every
        // empty or failed path.
        PlaybackResumeSession.setEnabled(enableLocalBreakpointResume)
        Logger.d("processPlaylist track size =${trackPage.tracks?.size}")
        val album = albumDetailData.album
        val trackList = trackPage.tracks
        val totalCount = trackPage.count
        val totalPage = trackPage.totalPage
        val currentPage = trackPage.currentPage

        // 获取播放控制器实例
        val playerManager = FxPlayerManager.getInstance(BusinessSDK.context)

        // The tag is built from the album id and whether the album is paid, so switching albums,
        // or a paid flag change on the same album, produces a different tag.
        val albumId = album.albumId.toString()
        val isPaid = album.isPaid
        // 使用 PlayerExtra 的 getTag 方法作为 tag
        val extraTag = PlayerExtra.getTag(
            albumId,
            (if (isPaid) 2 else 1).toByte()
        )

        // 分页信息
        Logger.d(
            "AlbumPlayerLoader",
            "分页信息: totalCount=$totalCount, totalPage=$totalPage, currentPage=$currentPage"
        );

        // Both checks must pass; a page reporting count 0 goes to the empty branch even if it
        // still holds tracks.
        if (totalCount != 0 && !trackList.isNullOrEmpty()) {
            /**
             * 记录列表页的分页信息，表示当前录音列表是从第几页加载的。
             */
            val playlistPage = PlaylistPage(totalCount, totalPage)
                .setStartPageIndex(currentPage)
                .setEndPageIndex(currentPage)
                .setPageId(
                    if (isPaid) 2 else 1,
                    albumId
                )

            // There is a next page when totalPage exceeds currentPage, e.g. totalPage 3 and
            // currentPage 1.
            Logger.d(
                "AlbumPlayerLoader",
                "设置完毕: 是否有下一页=${totalPage > currentPage}, playlistPage=$playlistPage"
            );

            // The page info and album ride along with the playlist so the player knows which album
            // and page range it holds.
            val playerExtra = PlayerExtra(
                album,
                playlistPage,
                albumId,
                (if (isPaid) 6 else 1).toByte()
            )

            var playableModels = PlayableUtils.getPlaylistFromTracks(album, trackList)

            // 如果提供了关联活动的 listenPackageId，添加到每个 PlayableModel 的 extra 中
            if (listenPackageId.isNotEmpty()) {
                // Each model carries the package id so it travels with the track; nothing is added
                // when the id is empty.
                playableModels.forEach { model ->
                    model.putExtraString("listenPackageId", listenPackageId)
                }
            }
            // 如果指定了 trackId，在列表中找到对应的 index
            // recordId == 0 时从头开始播放
            val index = if (clickItemId != 0L) {
                // The lookup searches only the tracks of this loaded page.
                TrackUtils.getPositionByTrackId(trackList, clickItemId!!)
            } else {
                0
            }

            // 指定了 trackId 时强制更新播放列表
            val shouldForceUpdate =
                (clickItemId == null || clickItemId != 0L) || (clickItemId == null || clickItemId != 0L)

            // 获取当前列表的 tag（从播放器）
            val currentAlbumTag = playerManager.getCurrentAlbumTag()

            // 设置播放列表到播放器
            // 添加播放列表到播放器（传入 PlayerExtra）
            if (shouldForceUpdate || extraTag != currentAlbumTag) {
                // The playlist is replaced when a specific track was requested, or when the player
                // holds a different album tag.
                Logger.d(
                    "AlbumPlayerLoader",
                    "更新播放列表: shouldForceUpdate=$shouldForceUpdate, newAlbumTag=$extraTag, currentAlbumTag=$currentAlbumTag"
                )
                playerManager.setPlaylist(playableModels, playerExtra)
                // 播放列表更新后设置为NORMAL模式
                try {
                    // The mode is reset after each replacement; a failure here is only logged, so
                    // the index is still returned.
                    playerManager.setPlaybackMode(PlaybackMode.NORMAL)
                    Logger.d("AlbumPlayerLoader", "播放列表已加载，PlaybackMode设为NORMAL")
                } catch (e: Exception) {
                    Logger.w("AlbumPlayerLoader", "设置PlaybackMode失败", e);
                }
            } else if (playerManager.getCurrentPosition() != 0) {
                // For the same album with no track requested, the list is reloaded only if the
                // player is away from position 0; at position 0 the existing playlist and mode are
                // kept and the caller skips to 0.
                playerManager.setPlaylist(playableModels, playerExtra)
                try {
                    playerManager.setPlaybackMode(PlaybackMode.NORMAL)
                    Logger.d("AlbumPlayerLoader", "播放列表已更新，PlaybackMode设为NORMAL")
                } catch (e: Exception) {
                    Logger.w("AlbumPlayerLoader", "设置PlaybackMode失败", e);
                }
            }
            // A null second value marks success.
            return Pair(index, null)
        } else {
            val (errorMessage, errorCode) = if (album.payType == null) {
                // 版权为空，说明是非版权内容
                Logger.d("AlbumPlayerLoader", "检测到非版权内容: albumId=$albumId, title=${album.title}, trackCount=${album.trackCount}")
                val code = 2501
                "该专辑为非版权内容，暂时无法播放" to code
            } else {
                Logger.d("AlbumPlayerLoader", "播放列表为空: albumId=$albumId")
                val code = 2019
                "专辑中没有可播放的音频" to code
            }
            // Listeners hear about the empty case here, and the subscriber also receives the code
            // through the returned pair.
            AlbumPlayerErrorCallbackManager.notifyPlaylistEmpty(albumId = albumId, errorMessage = errorMessage, errorCode = errorCode)
            PlaybackResumeSession.setEnabled(false)
            // -1 makes playAlbumInfo take its failure branch and pass this code to its callback.
            return Pair(-1, errorCode)
        }
    }

    /**
     * 查询声音所在专辑内的 tracks 信息
     * @param recordId 要播放的 trackId, 如果为 0 则从头播放
     * @param page 页码，默认第1页
     * @param count 每页大小，默认20
     * @param uid 用户ID
     * @param listenPackageId 关联活动打包ID（可选）
     */
    /** The loaded page with the album it belongs to. */
    private fun queryAlbumTracks(trackPage: TrackPage): Single<Pair<AlbumDetailData, TrackPage>> =
        Single.just(AlbumDetailData(trackPage.album ?: Album(albumId = trackPage.albumId)) to trackPage)

    /**
     * The chain is query, then wrap the page with its album, then processPlaylist; processPlaylist
     * changes the player inside map, before the subscriber runs.
     */
    private fun queryAlbumTracks(
        albumId: String,
        recordId: Long? = 0,
        page: Int = 1,
        count: Int = 20,
        uid: String,
        listenPackageId: String = "",  // 关联活动打包ID
        enableLocalBreakpointResume: Boolean = false
    ): Single<Triple<AlbumDetailData, Int, Int?>> {
        // A non-numeric albumId is sent as 0, and a non-numeric uid is sent as null.
        return TrackRepository.queryTracks(
            albumId = albumId.toLongOrNull() ?: 0L,
            page = page,
            count = count,
            uid = uid.toLongOrNull(),
            recordId = recordId
        )
            .flatMap { trackPage ->
                queryAlbumTracks(trackPage)
            }
            .map { (albumDetailData, trackPage) ->
                val (indexInPlaylist, errorCode) = processPlaylist(
                    albumDetailData = albumDetailData,
                    trackPage = trackPage,
                    clickItemId = recordId,
                    listenPackageId = listenPackageId,
                    enableLocalBreakpointResume = enableLocalBreakpointResume
                )
                // The triple carries the album, the index for skipTo and the error code to the
                // subscriber.
                Triple(albumDetailData, indexInPlaylist, errorCode)
            }
    }
}
