package com.galnevex.businesssdk.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galnevex.businesssdk.db.entity.PlaybackHistoryEntity

/**
 * 播放历史数据访问对象
 * 
 * 提供播放历史的CRUD操作方法
 */
@Dao
interface PlaybackHistoryDao {
    
    /**
     * 获取所有播放历史
     */
    @Query("SELECT * FROM playback_history ORDER BY update_time DESC")
    fun getAllHistory(): List<PlaybackHistoryEntity>
    
    /**
     * 根据专辑ID获取播放历史
     */
    @Query("SELECT * FROM playback_history WHERE album_id = :albumId")
    fun getHistoryByAlbumId(albumId: String): PlaybackHistoryEntity?
    
    /**
     * 插入或更新播放历史
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(history: PlaybackHistoryEntity)
    
    /**
     * 删除指定专辑的播放历史
     */
    @Query("DELETE FROM playback_history WHERE album_id = :albumId")
    fun deleteByAlbumId(albumId: String)
    
    /**
     * 删除最旧的播放历史记录
     */
    @Query("DELETE FROM playback_history WHERE album_id IN (SELECT album_id FROM playback_history ORDER BY update_time ASC LIMIT :limit)")
    fun deleteOldestRecords(limit: Int)
}
