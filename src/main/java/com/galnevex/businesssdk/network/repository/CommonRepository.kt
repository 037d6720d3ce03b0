/*
 * Fetches the signed-in account's common listening history through a BusinessApi implementation
 * looked up on each access.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.BusinessApi
import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.HistoryInfo
import io.reactivex.rxjava3.core.Single

/** Calls shared by the content pages: the account's listening history. */
object CommonRepository : Repository<BusinessApi> {
    override val api: BusinessApi
        get() = RetrofitManager.instance(BusinessApi::class.java)

    /**
     * The stored uid is parsed as a number: "123" becomes 123, while an empty or non-numeric uid
     * becomes null and the uid parameter is left out.
     */
    fun fetchCommonHistoryList(page: Int, limit: Int): Single<ApiResponse<List<HistoryInfo>>> =
        api.fetchCommonHistoryList(page, limit, UserManager.getInstance().uid.toLongOrNull())
}
