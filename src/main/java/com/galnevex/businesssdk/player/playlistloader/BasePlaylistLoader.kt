/*
 * Pages an album's track list in both directions around the pages already loaded. A subclass
 * implements loadData for a page index and a direction, and reports the outcome through
 * callLoadSuccess or callLoadFailure. On success, the start or end index of the shared
 * playlistPage moves to the loaded page. The tracks then go to FxPlayerManager with the same
 * direction flag, and only after that is the callback told. playlistPage is lateinit, so it must
 * be assigned before any paging or has-page call.
 */
package com.galnevex.businesssdk.player.playlistloader

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.player.core.local.FxPlayerManager
import com.galnevex.businesssdk.player.entity.Playable
import com.galnevex.businesssdk.player.entity.PlaylistLoader
import com.galnevex.businesssdk.player.entity.PlaylistPage
import com.galnevex.businesssdk.utils.Logger

/**
 * Pages through an album for the player: a loaded page goes before or after the current list,
 * and the paging state moves with it.
 */
abstract class BasePlaylistLoader : PlaylistLoader {
    lateinit var playlistPage: PlaylistPage
    private var callback: PlaylistLoader.PageCallback? = null
    protected val playlistLoaderProxy = PlaylistLoaderProxy()

    protected abstract fun loadData(pageIndex: Int, isHead: Boolean)

    /**
     * Pages count from 1. For example, with endPageIndex 3 and totalPage 5, pages 4 and 5 remain.
     */
    override fun hasNextPage(): Boolean = playlistPage.endPageIndex < playlistPage.totalPage

    /**
     * A startPageIndex of 1 means the first page is already loaded, so nothing lies before it.
     */
    override fun hasPreviousPage(): Boolean = playlistPage.startPageIndex > 1

    override fun loadNextPage() {
        loadData(playlistPage.endPageIndex + 1, false)
    }

    override fun loadPreviousPage() {
        loadData(playlistPage.startPageIndex - 1, true)
    }

    override fun setCallback(callback: PlaylistLoader.PageCallback?) {
        this.callback = callback
    }

    protected fun callLoadSuccess(playables: List<Playable>, pageIndex: Int, isHead: Boolean) {
        Logger.d(TAG, "page $pageIndex loaded, size=${playables.size}, head=$isHead")
        // Only the edge on the loading side moves. A head load with start 3 sets it to 2 and
        // leaves the end where it was.
        if (isHead) playlistPage.setStartPageIndex(pageIndex) else playlistPage.setEndPageIndex(pageIndex)
        FxPlayerManager.getInstance(BusinessSDK.context).addPlaylist(isHead, playables)
        callback?.onLoadSuccess(pageIndex, playables)
    }

    protected fun callLoadFailure(throwable: Throwable) {
        Logger.w(TAG, "page load failed: ${throwable.message}")
        callback?.onLoadFailure(throwable)
    }

    /** Gives tracks of a loaded page the album of the list they join. */
    inner class PlaylistLoaderProxy {
        fun convert(playables: List<Playable>) {
            // Only tracks that invalidAlbum flags take the list's playlistValue; the others keep
            // their own album id.
            playables.forEach { if (it.invalidAlbum()) it.albumId = playlistPage.playlistValue }
        }
    }

    companion object {
        private const val TAG = "BasePlaylistLoader"
    }
}
