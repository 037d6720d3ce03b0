/*
 * Loads one page of an album's tracks and hands the resulting playables to the base loader's
 * success or failure callback. The album id falls back to 0 when playlistValue is not a number,
 * and an empty uid is sent as 0. When the album type is 1, tracks with a play size of 0 are
 * fetched again by id before the page is converted.
 */
package com.galnevex.businesssdk.player.playlistloader.loader

import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.repository.TrackRepository
import com.galnevex.businesssdk.player.exception.PlaylistLoadMoreEndException
import com.galnevex.businesssdk.player.playlistloader.BasePlaylistLoader
import com.galnevex.businesssdk.player.util.RxHelper
import com.galnevex.businesssdk.player.util.TrackPagePlayableConverter
import io.reactivex.rxjava3.core.Single

class FreeAlbumPlaylistLoader : BasePlaylistLoader() {

    override fun loadData(pageIndex: Int, isHead: Boolean) {
        val albumId = playlistPage.playlistValue.toLongOrNull() ?: 0L
        val uid = UserManager.getInstance().uid.takeIf { it.isNotEmpty() } ?: "0"
        TrackRepository.queryTracks(albumId, page = pageIndex, uid = uid.toLong(), recordId = 0L)
            .flatMap {
                if (it.tracks.isNullOrEmpty()
                ) {
                    // Thrown inside the chain, this becomes the error passed to callLoadFailure,
                    // and it marks that no more pages exist.
                    throw PlaylistLoadMoreEndException()
                } else if (!UserManager.getInstance().isLogin()) {
                    Single.just(it)
                } else {
                    Single.just(it)
                }
            }
            // 收费处理
            .flatMap {
                // Each pair keeps a track's index within the page, so zero-size tracks at
                // positions 0 and 3 give (0, t0) and (3, t3).
                val needPayTrackPairs = it.tracks
                    .withIndex()
                    .filter { indexedValue -> indexedValue.value.playSize == 0L }
                    .map { indexedValue -> indexedValue.index to indexedValue.value }
                val haveNeedPayTrackPairs = needPayTrackPairs.isNotEmpty()
                val isPayAlbum = playlistPage.playlistType == 1
                // Both conditions are needed, so an album of any other type makes no extra request
                // even when it has zero-size tracks.
                if (haveNeedPayTrackPairs && isPayAlbum) {
                    TrackRepository.getTracksByIdsWithPairsTrackPage(needPayTrackPairs, it)
                } else {
                    Single.just(it)
                }
            }
            .map {
                // A null conversion becomes an empty list, so success is still reported.
                val playables = TrackPagePlayableConverter().convert(it) ?: mutableListOf()
                // The return value is unused, and the same list goes on to callLoadSuccess.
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
