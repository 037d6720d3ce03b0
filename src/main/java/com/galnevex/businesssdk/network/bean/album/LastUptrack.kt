package com.galnevex.businesssdk.network.bean.album

import com.google.gson.annotations.SerializedName

/**
 * Response data models
 */
data class LastUptrack(
    // 最新声音ID
    @SerializedName("track_id")
    val trackId: Long = 0,
    // 最新声音标题
    @SerializedName("track_title")
    val trackTitle: String = "",
    // 最新声音持续时长
    @SerializedName("duration")
    val duration: Float = 0f,
    // 最新声音创建时间
    @SerializedName("created_at")
    val createdAt: Long = 0,
    // 最新声音更新时间
    @SerializedName("updated_at")
    val updatedAt: Long = 0
)
