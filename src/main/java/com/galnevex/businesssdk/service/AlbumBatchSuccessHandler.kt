/*
 * Handles a successful batch album request: it logs the ids and the number of albums returned,
 * then passes the full response unchanged to the optional callback.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.utils.Logger

/**
 * 批量专辑请求成功处理器
 */
internal class AlbumBatchSuccessHandler(
    private val ids: String,
    private val callback: Callback<ApiResponse<List<Album>>>?
) : (ApiResponse<List<Album>>) -> Unit {
    override fun invoke(response: ApiResponse<List<Album>>) {
        // When data is null, the count logs as 0, so an empty body is still reported as a success.
        Logger.d("BusinessServiceImpl", "批量获取专辑信息成功: ids=$ids, count=${response.data?.size ?: 0}")
        callback?.onSuccess(response)
    }
}
