package com.galnevex.businesssdk.db.dao

import com.galnevex.businesssdk.db.entity.PlaybackHistoryEntity

/**
 * 播放历史数据访问对象
 * 
 * 提供播放历史的CRUD操作方法
 */
interface PlaybackHistoryDao {
    
    /**
     * 获取所有播放历史
     */
    fun getAllHistory(): List<PlaybackHistoryEntity>
    
    /**
     * 根据专辑ID获取播放历史
     */
    fun getHistoryByAlbumId(albumId: String): PlaybackHistoryEntity?
    
    /**
     * 插入或更新播放历史
     */
    fun insertOrUpdate(history: PlaybackHistoryEntity)
    
    /**
     * 删除指定专辑的播放历史
     */
    fun deleteByAlbumId(albumId: String)
    
    /**
     * 删除最旧的播放历史记录
     */
    fun deleteOldestRecords(limit: Int)
}
