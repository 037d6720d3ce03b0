package com.galnevex.businesssdk.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 播放历史实体
 * 
 * 记录用户的播放历史
 */
@Entity(tableName = "playback_history")
data class PlaybackHistoryEntity(
    /**
     * 专辑ID
     */
    @PrimaryKey
    @ColumnInfo(name = "album_id")
    val albumId: String,
    
    /**
     * 最后播放的章节ID
     */
    @ColumnInfo(name = "track_id")
    val trackId: String,
    
    /**
     * 播放进度（毫秒）
     */
    @ColumnInfo(name = "position_ms")
    val positionMs: Long,
    
    /**
     * 更新时间（时间戳）
     */
    @ColumnInfo(name = "update_time")
    val updateTime: Long
)
