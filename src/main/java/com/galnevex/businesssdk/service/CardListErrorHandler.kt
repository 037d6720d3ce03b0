/*
 * Handles a failed card-list request: it logs the error with the card id, then reports it to the
 * optional callback.
 */
package com.galnevex.businesssdk.service

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.CardInfo
import com.galnevex.businesssdk.utils.Logger

/**
 * 卡片列表请求错误处理器
 */
internal class CardListErrorHandler(
    private val cardId: Int,
    private val callback: Callback<ApiResponse<CardInfo>>?
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e("BusinessServiceImpl", "获取卡片列表失败, cardId=$cardId", error)
        // A null message is replaced by a fixed fallback text, and the code is always -1.
        callback?.onError(-1, error.message ?: "网络请求失败")
    }
}
