package com.galnevex.businesssdk.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 埋点实体
 * 
 * 用于存储待上传的埋点数据
 */
@Entity(tableName = "trace_events")
data class TraceEntity(
    /**
     * 记录ID
     */
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    /**
     * 埋点事件JSON（序列化的事件对象）
     */
    val eventJson: String,
    
    /**
     * 事件类型
     */
    val eventType: String,
    
    /**
     * 埋点时间（时间戳）
     */
    val timestamp: Long,
    
    /**
     * 重试次数
     */
    var retryCount: Int = 0
)
