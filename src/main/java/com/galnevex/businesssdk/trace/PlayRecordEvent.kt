package com.galnevex.businesssdk.trace

/**
 * 播放记录
 */
data class PlayRecordEvent(
    val albumId: String?,
    val trackId: String?,
    /** 播放时长（秒） */
    val playSeconds: Long,
    val startAt: Long
)
