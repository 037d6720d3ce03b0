package com.galnevex.businesssdk.db.entity

/**
 * 埋点实体
 * 
 * 用于存储待上传的埋点数据
 */
data class TraceEntity(
    /**
     * 记录ID
     */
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
