/*
 * Mirrors page events into the SDK log: console messages, JS dialogs, full load and title changes
 * are logged. Dialogs return false, so WebView keeps its default handling. Console messages are
 * always reported as handled. Permission requests are filtered so that camera and microphone
 * capture are never granted, while any other requested resource is granted.
 */
package com.galnevex.businesssdk.webview

import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.utils.Logger

/**
 * 业务WebView的Chrome客户端扩展
 * 提供WebView内部功能支持
 */
class BusinessWebChromeClient : WebChromeClient() {
    
    companion object {
        private const val TAG = "BusinessWebChromeClient"
    }
    
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return consoleMessage?.let { message ->
            Logger.d(TAG, MessageBuilder.start("JavaScript Console: ")
                .append(message.message())
                .append(" -- From line ")
                .append(message.lineNumber())
                .append(" of ")
                .append(message.sourceId())
                .toString())
            true
        } ?: true
    }
    
    /**
     * Returning false lets WebView show its own alert and resolve result; result is never touched
     * here.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        Logger.d(TAG, "JavaScript alert: $message")
        // 可以在这里处理业务逻辑，比如自定义弹窗
        return false // 使用默认处理
    }
    
    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        Logger.d(TAG, "JavaScript confirm: $message")
        return false // 使用默认处理
    }
    
    /**
     * Same as alert and confirm: the prompt is only logged, and WebView supplies the default input
     * dialog.
     */
    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        Logger.d(TAG, "JavaScript prompt: $message, default: $defaultValue")
        return false // 使用默认处理
    }
    
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // 可以在这里处理进度变化，比如通知原生侧
        if (newProgress == 100) {
            Logger.d(TAG, "Page fully loaded")
        }
    }
    
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        Logger.d(TAG, "Page title changed: $title")
        // 可以在这里处理标题变化，比如更新页面标题
    }
    
    /**
     * 处理权限请求
     */
    override fun onPermissionRequest(request: android.webkit.PermissionRequest?) {
        // A null request logs "null" here, and the calls below do nothing for it.
        Logger.d(TAG, MessageBuilder.start("Permission requested: ")
            .append(request?.resources?.joinToString())
            .toString())
        
        // 处理网页权限请求：摄像头和麦克风采集不授予，其余资源照旧授予
        val allowed = request?.resources?.filter {
            // Every requested resource other than audio and video capture is kept.
            it != PermissionRequest.RESOURCE_AUDIO_CAPTURE && it != PermissionRequest.RESOURCE_VIDEO_CAPTURE
        }
        // Example: a request for video capture and protected media ID grants only protected media
        // ID. A request for audio capture alone leaves an empty list and is denied.
        if (allowed.isNullOrEmpty()) request?.deny() else request?.grant(allowed.toTypedArray())
    }
}
