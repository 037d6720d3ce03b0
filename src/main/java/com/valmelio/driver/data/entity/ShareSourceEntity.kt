package com.valmelio.driver.data.entity

/// 微信 分享货源数据
data class ShareSourceEntity(
        val title: String,
        val content: String,
        val h5PageUrl: String
)
