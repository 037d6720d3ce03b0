package com.galnevex.businesssdk.network.bean

import com.galnevex.businesssdk.player.entity.Playable

/**
 * The playlist now loaded, as a fragment host sees it: its kind and name, the ids it was loaded by,
 * its size and tracks, and the position of the current track.
 */
data class PlayListInfo(
    val type: Int,
    val name: String,
    val id: Long,
    val trackId: Long,
    val albumId: Long,
    val listenPackageId: Long,
    val totalCount: Int,
    val tracks: List<Playable>,
    val contentType: String,
    val cover: String,
    val description: String,
    val currentIndex: Long,
    val currentPage: Long
)
