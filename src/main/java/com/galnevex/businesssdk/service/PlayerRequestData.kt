package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.track.Track

/**
 * 播放器请求数据模型
 * 用于存储专辑、节目及断点信息
 */
data class PlayerRequestData(
    val album: Album?,
    val track: Track?,
    val breakSecond: Double?
)
