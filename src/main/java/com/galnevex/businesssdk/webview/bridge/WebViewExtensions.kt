package com.galnevex.businesssdk.webview.bridge

import com.google.gson.Gson
import com.galnevex.businesssdk.ExceptionLogger
import com.galnevex.businesssdk.ExceptionMessageFormatter
import com.galnevex.businesssdk.MessageBuilder
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.IWebView

/**
 * WebView 扩展函数
 *
 * 提供 IWebView 接口的扩展方法，封装常用操作
 */

/**
 * 触发 H5 事件通知（优雅降级版本）
 *
 * 通过 evaluateJavascript 调用 H5 端的事件监听函数
 * 支持优雅降级：如果 H5 端未定义事件监听函数，会记录警告但不会抛异常
 *
 * 优雅降级机制：
 * - 检查目标函数是否存在（包括 window.BusinessSDK 命名空间）
 * - 如果不存在，记录警告日志但不抛异常
 * - 确保 H5 事件通知失败不会影响其他功能
 *
 * @param eventName 事件名称
 * @param module 模块名称（用于异常上报）
 * @param params 事件参数（可变长度）
 */
fun IWebView.notifyEvent(eventName: String, module: String, vararg params: Any?) {
    // The outer catch covers building and posting the script. Errors raised later, when the posted
    // block runs, are handled by that block's own catches.
    try {
        val gson = Gson()
        // 将参数转换为 JavaScript 参数字符串
        val jsParams = params.joinToString(", ") { param ->
            when (param) {
                // Strings and objects go through Gson so quotes are escaped. Null, numbers and
                // booleans become bare JavaScript literals, so ("a", 2, null) gives "a", 2, null.
                null -> "null"
                is String -> gson.toJson(param) // 转义后的 JavaScript 字符串字面量
                is Number, is Boolean -> param.toString()
                else -> gson.toJson(param) // 复杂对象使用 JSON 序列化
            }
        }

        // 构建 JavaScript 代码（支持优雅降级）
        val js = """
            (function() {
                if (typeof window.$eventName === 'function') {
                    window.$eventName($jsParams);
                } else if (window.BusinessSDK && typeof window.BusinessSDK.$eventName === 'function') {
                    window.BusinessSDK.$eventName($jsParams);
                } else {
                    console.warn('Event handler not found: $eventName');
                }
            })();
        """.trimIndent()

        // 在主线程执行JavaScript（Android 限制）
        post {
            try {
                // The result callback is null, so whatever the handler returns is dropped.
                evaluateJavascript(js, null)
                Logger.d("IWebView", "通知事件: $eventName, 参数数量: ${params.size}, 模块: $module")
            } catch (e: IllegalStateException) {
                // WebView已销毁，跳过执行
                if (e.message?.contains("destroyed WebView") == true) {
                    // Only the destroyed-WebView case is swallowed. Any other
                    // IllegalStateException is rethrown past the Exception handler below and
                    // leaves the posted block.
                    Logger.w("IWebView", "WebView已销毁，跳过事件通知: $eventName")
                } else {
                    throw e
                }
            } catch (e: Exception) {
                Logger.e("IWebView", "执行JavaScript失败: $eventName", e)
                // Both failure paths report the same code 1000 and differ only in the message.
                ErrorHandler.handleError(
                    1000,
                    ExceptionMessageFormatter.format(e, MessageBuilder.build("执行JavaScript脚本失败: ")),
                    module,
                    e
                )
            }
        }
    } catch (e: Exception) {
        Logger.e("IWebView", "通知事件失败: $eventName", e)
        ErrorHandler.handleError(
            1000,
            ExceptionMessageFormatter.format(e, MessageBuilder.build("通知H5事件失败: ")),
            module,
            e
        )
    }
}

/**
 * 安全执行 JavaScript 脚本
 *
 * 包装 evaluateJavascript，提供异常捕获和上报
 *
 * - 在主线程执行JavaScript（Android限制）
 * - 捕获所有异常
 * - 自动上报到ErrorHandler
 *
 * @param script JavaScript 脚本
 * @param module 模块名称（用于异常上报）
 */
fun IWebView.safeEvaluateJavascript(script: String, module: String) {
    try {
        // 在主线程执行JavaScript（Android 限制）
        post {
            try {
                // Unlike notifyEvent, every exception here is logged and reported, including one
                // from a destroyed WebView.
                evaluateJavascript(script, null)
            } catch (e: Exception) {
                ExceptionLogger.log(e, MessageBuilder.build("执行JavaScript错误: "), "JSBridge")
                ErrorHandler.handleError(
                    1000,
                    ExceptionMessageFormatter.format(e, MessageBuilder.build("执行JavaScript脚本错误: ")),
                    module,
                    e
                )
            }
        }
    } catch (e: Exception) {
        ExceptionLogger.log(e, MessageBuilder.build("执行JavaScript错误: "), "JSBridge")
        ErrorHandler.handleError(
            1000,
            ExceptionMessageFormatter.format(e, MessageBuilder.build("执行JavaScript脚本错误: ")),
            module,
            e
        )
    }
}

/** The same event, with the web view as the first argument. */
@JvmName("notifyEventOf")
fun notifyEvent(webView: IWebView, eventName: String, module: String, vararg params: Any?) =
    webView.notifyEvent(eventName, module, *params)
