/*
 * Handles a failed ranking listen-list request: it logs the error with the card id, then reports
 * it to the optional callback.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.CardInfo
import com.galnevex.businesssdk.utils.Logger

/**
 * 排行榜听单请求错误处理器
 */
internal class RankListErrorHandler(
    private val cardId: Int,
    private val callback: Callback<ApiResponse<CardInfo>>?
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("BusinessServiceImpl", "获取排行榜听单失败, cardId=$cardId", error)
        // The error code is always -1, and a null message becomes a fixed fallback text.
        callback?.onError(-1, error.message ?: "网络请求失败")
    }
}
