/*
 * Gathers SDK errors in one place: handleError logs each error and passes it to every registered
 * ErrorListener, and mapPlayerErrorCode turns a player's code pair into an SDK code. Listeners sit
 * in one list shared by the whole process, so a registration lasts until it is removed.
 */
package com.galnevex.businesssdk.webview.bridge

import com.galnevex.businesssdk.utils.Logger

/**
 * 错误处理器 - 统一处理SDK中的各种错误
 */
object ErrorHandler {
    
    object PlayerErrorCodes

    /**
     * 模块名称定义
     */
    object Modules {
        const val AUDIO = "AudioModule"
        const val CORE = "CoreModule"
        const val LOGIN = "LoginModule"
        const val PAYMENT = "PaymentModule"
        const val SEARCH = "SearchModule"
        const val UC = "UcModule"
        const val UTIL = "UtilModule"
    }
    
    /**
     * SDK错误对象
     */
    data class SDKError(
        val code: Int,
        val message: String,
        val module: String,
        val throwable: Throwable? = null
    )
    
    /**
     * 错误回调接口
     */
    interface ErrorListener {
        fun onError(error: SDKError)
    }
    
    private val listeners = mutableListOf<ErrorListener>()
    
    /**
     * 添加错误监听器
     */
    fun addListener(listener: ErrorListener) {
        listeners.add(listener)
    }
    
    /**
     * 移除错误监听器
     */
    fun removeListener(listener: ErrorListener) {
        // Removes the first equal listener; removing one that was never added changes nothing.
        listeners.remove(listener)
    }
    
    /**
     * 处理错误
     */
    fun handleError(error: SDKError) {
        Logger.e("ErrorHandler", "SDK Error: [${error.code}][${error.module}] ${error.message}")
        
        // Listeners are called in the order they were added, on the thread that called
        // handleError.
        listeners.forEach { listener ->
            listener.onError(error)
        }
    }
    
    /**
     * 创建并处理错误
     */
    fun handleError(
        code: Int,
        message: String,
        module: String,
        throwable: Throwable? = null
    ) {
        val error = SDKError(code, message, module, throwable)
        handleError(error)
    }
    
    /**
     * 根据播放器原始错误码和附加码映射到SDK错误码
     */
    fun mapPlayerErrorCode(originalCode: Int, extra: Int): Int {
        // Branches are tested top to bottom, so extra takes priority over originalCode: (1, 8888)
        // gives 2021, not 2016. Pairs that match nothing, such as (5, 0), give 2000.
        return when {
            extra == 8888 -> 2021
            extra == 9999 -> 2027
            originalCode == 1 -> 2016
            // For -202002, extra 2026 and 2600 pass through unchanged, and any other extra, such
            // as 0, becomes 2018.
            originalCode == -202002 -> when (extra) {
                2026 -> 2026
                2600 -> 2600
                else -> 2018
            }
            originalCode == 1193046 -> 2012
            originalCode == -1 -> 2017
            else -> 2000
        }
    }
}
