/*
 * Handles a failed album-list request for one card: it logs the error with the card id, then
 * reports it to the optional callback, if one is set.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.CardInfo
import com.galnevex.businesssdk.utils.Logger

/**
 * 专辑列表请求错误处理器
 */
internal class AblumListErrorHandler(
    private val cardId: Int,
    private val callback: Callback<ApiResponse<CardInfo>>?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e("BusinessServiceImpl", "获取专辑列表失败, cardId=$cardId", error)
        // The error code is always -1, and an error with a null message is reported with a fixed
        // fallback text.
        callback?.onError(-1, error.message ?: "网络请求失败")
    }
}
