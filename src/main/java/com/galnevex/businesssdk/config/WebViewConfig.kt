package com.galnevex.businesssdk.config

import android.webkit.WebSettings

/**
 * WebView高级配置选项
 */
internal data class WebViewConfig(
    // 调试
    val debugMode: Boolean = false,
    // 启用JavaScript
    val enableJavaScript: Boolean = true,
    // 启用DOM存储
    val enableDomStorage: Boolean = true,
    // 允许文件访问
    val allowFileAccess: Boolean = true,
    // 允许混合内容
    val allowMixedContent: Boolean = true,
    // 缓存模式，使用WebSettings中定义的常量
    val cacheMode: Int = WebSettings.LOAD_DEFAULT,
    // 自定义UA
    val userAgent: String? = null
)
