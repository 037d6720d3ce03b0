package com.valmelio.driver.utils.trackcache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 埋点本地队列表。
 */
@Entity(tableName = "track_event")
data class TrackEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    /** 完整 params JSON */
    @ColumnInfo(name = "params") val params: String,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    /** 0=pending, 1=sending, 2=failed */
    @ColumnInfo(name = "status") val status: Int = 0,
    @ColumnInfo(name = "retry_count") val retryCount: Int = 0,
)
