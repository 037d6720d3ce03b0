/*
 * Loads one page of up to 20 tracks and converts it with the user's VIP state before it reaches
 * the base loader's callbacks. The album id falls back to 0 when it is not a number, and an empty
 * uid is sent as 0. An empty page ends loading by routing PlaylistLoadMoreEndException to
 * callLoadFailure.
 */
package com.galnevex.businesssdk.player.playlistloader.loader

import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.repository.TrackRepository
import com.galnevex.businesssdk.player.exception.PlaylistLoadMoreEndException
import com.galnevex.businesssdk.player.playlistloader.BasePlaylistLoader
import com.galnevex.businesssdk.player.util.PayTrackPagePlayableConverter
import com.galnevex.businesssdk.player.util.RxHelper

class PayAlbumPlaylistLoader : BasePlaylistLoader() {

    override fun loadData(pageIndex: Int, isHead: Boolean) {
        val albumId = playlistPage.playlistValue.toLongOrNull() ?: 0L
        // This is read once when loading starts, so the page is converted with the VIP state of
        // that moment.
        val isVip = UserManager.getInstance().isVipUser()
        val uid = UserManager.getInstance().uid.takeIf { it.isNotEmpty() } ?: "0"
        TrackRepository.queryTracks(albumId, page = pageIndex, count = 20, uid = uid.toLong(), recordId = 0L)
            .map {
                if (it.tracks.isNullOrEmpty()
                ) {
                    throw PlaylistLoadMoreEndException()
                }
                // A null result becomes an empty list, and the proxy sees the same list that is
                // returned.
                val playables = PayTrackPagePlayableConverter(isVip).convert(it)
                    ?: mutableListOf()
                playlistLoaderProxy.convert(playables)
                playables
            }
            .compose(RxHelper.threadScheduler())
            .subscribe({
                callLoadSuccess(it, pageIndex, isHead)
            }, {
                callLoadFailure(it)
            })
    }
}
