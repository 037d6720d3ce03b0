package com.galnevex.businesssdk.db.entity

/**
 * 播放历史实体
 * 
 * 记录用户的播放历史
 */
data class PlaybackHistoryEntity(
    /**
     * 专辑ID
     */
    val albumId: String,
    
    /**
     * 最后播放的章节ID
     */
    val trackId: String,
    
    /**
     * 播放进度（毫秒）
     */
    val positionMs: Long,
    
    /**
     * 更新时间（时间戳）
     */
    val updateTime: Long
)
