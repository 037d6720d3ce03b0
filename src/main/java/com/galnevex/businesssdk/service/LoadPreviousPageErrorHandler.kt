/*
 * Logs a failed previous-page load and, if a callback is set, reports it as LOAD_ERROR with the
 * throwable's message.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.utils.Logger

class LoadPreviousPageErrorHandler(private val callback: AudioServiceCallback<AudioOperationResult>?) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.e("AudioServiceImpl", "获取上一页失败", throwable)
        callback?.onError("LOAD_ERROR", "获取音频列表失败: ${throwable.message}")
    }
}
