/*
 * Handles a failed batch album request: it logs the error with the comma-free or joined ids string
 * as given, then forwards it to the optional callback.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.utils.Logger

/**
 * 批量专辑请求错误处理器
 */
internal class AlbumBatchErrorHandler(
    private val ids: String,
    private val callback: Callback<ApiResponse<List<Album>>>?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("BusinessServiceImpl", "批量获取专辑信息失败: ids=$ids", error)
        // The code -1 and the fallback text for a null message match those of the other error
        // handlers.
        callback?.onError(-1, error.message ?: "网络请求失败")
    }
}
