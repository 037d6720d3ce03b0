package com.valmelio.driver.data.entity

/**
 * imgList may be null rather than empty, so callers must check before iterating.
 */
data class TaggingRecordEntity (
    // 截图文本
    val snapshotText: String,
    // 创建时间
    val createTime: String,
    // 处理结果
    val state: Int,
    // 备注
    val remark: String,
    // 图片信息
    val imgList: MutableList<TaggingRecordImagEntity>?,
    // 回复人头像
    val replyUserAvatar: String,
    // 回复人名称
    val replyUserName: String,
    // 回复内容
    val replyContent: String
)
