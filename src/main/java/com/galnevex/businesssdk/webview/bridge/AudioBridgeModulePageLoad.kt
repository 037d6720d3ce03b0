/*
 * Builds the RxJava consumers for loading an album's next or previous page of tracks. On success,
 * the page's tracks become Playables tagged with the album id. They are appended (next page) or
 * prepended (previous page) to the player's list under its current list type. The module then
 * announces the playlist, and playback starts at the first or last new track with the album's
 * saved sort. The page receives success and the page number. An empty page or a load error is
 * answered with 2003 for next and 2004 for previous.
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.network.bean.track.TrackPage
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.functions.Consumer

/** Adds a loaded next page after the list and plays its first track. */
internal fun loadNextPageAndPlayFirstOnSuccess(
    callback: JSBridgeCallback, pageSize: Int, page: Int, albumId: String, module: AudioBridgeModule, listenPackageId: String
): Consumer<Any> = Consumer { data ->
    val playables = pagePlayables(data, albumId)
    // An empty page leaves the player untouched: no list update, no notification and no playback.
    if (playables.isEmpty()) {
        callback.onError(2003, "下一页内容列表为空")
        return@Consumer
    }
    val playerManager = module.playerManager
    playerManager.updatePageData(playables, playerManager.getPlayListType(), pageSize, page, albumId, listenPackageId)
    module.notifyPlaylistSet(albumId)
    playerManager.play(playables.first(), module.albumSortManager.getAlbumSort(albumId), true)
    callback.onSuccess(mapOf("success" to true, "page" to page))
}

internal fun loadNextPageAndPlayFirstOnError(callback: JSBridgeCallback): Consumer<Throwable> = Consumer { error ->
    Logger.e("AudioBridgeModule", "加载下一页失败", error)
    callback.onError(2003, "加载下一页失败: ${error.message}")
}

/** Puts a loaded previous page before the list and plays its last track. */
internal fun loadPreviousPageAndPlayLastOnSuccess(
    callback: JSBridgeCallback, pageSize: Int, page: Int, albumId: String, module: AudioBridgeModule, listenPackageId: String
): Consumer<Any> = Consumer { data ->
    val playables = pagePlayables(data, albumId)
    if (playables.isEmpty()) {
        callback.onError(2004, "上一页内容列表为空")
        return@Consumer
    }
    val playerManager = module.playerManager
    playerManager.updatePageDataToFront(playables, playerManager.getPlayListType(), pageSize, page, albumId, listenPackageId)
    module.notifyPlaylistSet(albumId)
    playerManager.play(playables.last(), module.albumSortManager.getAlbumSort(albumId), true)
    callback.onSuccess(mapOf("success" to true, "page" to page))
}

internal fun loadPreviousPageAndPlayLastOnError(callback: JSBridgeCallback): Consumer<Throwable> = Consumer { error ->
    Logger.e("AudioBridgeModule", "加载上一页失败", error)
    callback.onError(2004, "加载上一页失败: ${error.message}")
}

/**
 * Data that is not a TrackPage, or that has no tracks, yields an empty list, which both success
 * consumers report as an error.
 */
private fun pagePlayables(data: Any, albumId: String): List<Playable> =
    (data as? TrackPage)?.tracks.orEmpty().map { track -> track.toTrack().also { it.albumId = albumId } }
