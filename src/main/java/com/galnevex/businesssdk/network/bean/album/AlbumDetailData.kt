package com.galnevex.businesssdk.network.bean.album

/** The album a loaded track page belongs to. */
data class AlbumDetailData(val album: Album)
