/*
 * Fetches one page of listen groups, keyed by string, for the given ids, then reports the outcome
 * to the optional callback on the main dispatcher; the caller supplies the coroutine.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.listen.ListenGroup
import com.galnevex.businesssdk.network.repository.BusinessRepository
import com.galnevex.businesssdk.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取听单列表，结果在主线程回调
 */
internal suspend fun fetchListenList(page: Int, limit: Int, ids: String, callback: Callback<ApiResponse<Map<String, ListenGroup>>>?) {
    try {
        // Runs in the caller's context, and any Exception raised here goes to the catch below.
        val response = BusinessRepository.fetchListenList(page, limit, ids)
        // onSuccess runs inside the try, so an exception it throws is also reported through
        // onError.
        withContext(Dispatchers.Main) {
            Logger.d("BusinessServiceImpl", "获取听单列表成功: ids=$ids, count=${response.data?.size ?: 0}")
            if (callback != null) {
                callback.onSuccess(response)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            Logger.e("BusinessServiceImpl", "获取听单列表失败: ids=$ids", e)
            // A null message falls back to a fixed text, and the code is -1.
            callback?.onError(-1, e.message ?: "获取听单列表失败")
        }
    }
}
