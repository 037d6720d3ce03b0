/*
 * Wraps the business HTTP endpoints for Kotlin and Java callers, using @JvmStatic so Java can call
 * them as static methods. Nearly every call forwards its arguments unchanged to the BusinessApi
 * Retrofit interface reached through the api property and returns an Rx Single; history goes
 * through CommonRepository instead. fetchListenList and isSubscribeBatch read the current user
 * from UserManager. fetchEcoBenefitQualification is the one with a real chain: it asks the
 * SDK-wide VipTicketProvider for device info, under a timeout, before it queries the API.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.BusinessApi
import com.galnevex.businesssdk.network.bean.AlbumInfo
import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.CardInfo
import com.galnevex.businesssdk.network.bean.DeviceVipInfo
import com.galnevex.businesssdk.network.bean.EcoBenefitData
import com.galnevex.businesssdk.network.bean.HistoryInfo
import com.galnevex.businesssdk.network.bean.PagedApiResponse
import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.listen.ListenGroup
import com.galnevex.businesssdk.network.bean.search.TextSearchResponse
import com.galnevex.businesssdk.network.bean.track.Track
import com.galnevex.businesssdk.utils.Logger
import com.galnevex.businesssdk.webview.bridge.callback.VipTicketProvider
import io.reactivex.rxjava3.core.Single

/**
 * 商业化接口统一仓库
 */
object BusinessRepository : Repository<BusinessApi> {

    /**
     * 获取专辑列表
     */
    @JvmStatic
    @JvmName("fetchAblumList")
    fun fetchAblumList(page: Int,
                       limit: Int = 10,
                       uid: Long,
                       style: String,
                       cardId: Int): Single<ApiResponse<CardInfo>> {
        // The limit default of 10 applies only to Kotlin callers; without @JvmOverloads, Java sees
        // only the full five-argument signature.
        return api.fetchAblumList(page, limit, uid, style, cardId)
    }

    /**
     * 获取批量查询专辑信息
     *
     * @param ids 专辑 id 字符串，多个专辑，使用英文逗号拼接。例：13341,12665
     */
    @JvmName("fetchAlbumBatch")
    @JvmStatic
    fun fetchAlbumBatch(
        ids: String,
        uid: Long? = null
    ): Single<ApiResponse<List<Album>>> {
        // Several ids travel as one comma-joined string rather than a list, and uid may be null.
        return api.fetchAlbumBatch(ids, uid)
    }

    /**
     * 获取卡片列表
     */
    @JvmStatic
    @JvmName("fetchCardList")
    fun fetchCardList(page: Int,
                      limit: Int = 10,
                      uid: Long,
                      style: String,
                      cardId: Int): Single<ApiResponse<CardInfo>> {
        return api.fetchCardList(page, limit, uid, style, cardId)
    }

    /**
     * 获取通用历史播放记录
     */
    @JvmStatic
    @JvmName("fetchCommonHistoryList")
    fun fetchCommonHistoryList(page: Int,
                               limit: Int): Single<ApiResponse<List<HistoryInfo>>> {
        // This is the only method here that does not use this object's api; it delegates to
        // CommonRepository.
        return CommonRepository.fetchCommonHistoryList(page, limit)
    }

    /**
     * 获取设备VIP信息
     */
    @JvmStatic
    @JvmName("fetchDeviceVipInfo")
    fun fetchDeviceVipInfo(): Single<ApiResponse<DeviceVipInfo>> {
        return api.fetchDeviceVipInfo()
    }

    /**
     * 获取装机福利活动参与资格
     *
     * @param thirdDeviceInfo 三方设备信息（可选）。
     *                        - 非空：直接传入接口查询。
     *                        - 不传或为 null/空字符串：通过 [VipTicketProvider] 获取设备信息
     *                          （3 秒超时，失败时按空字符串查询）；未设置 [VipTicketProvider] 时返回错误。
     * @param uid 用户 ID
     */
    @JvmStatic
    @JvmName("fetchEcoBenefitQualification")
    fun fetchEcoBenefitQualification(thirdDeviceInfo: String? = null, uid: Long? = null): Single<ApiResponse<EcoBenefitData>> {
        // isNullOrEmpty treats null and "" alike, so an explicit empty string also falls through
        // to the provider path.
        if (!thirdDeviceInfo.isNullOrEmpty()) {
            return api.fetchEcoBenefitQualification(thirdDeviceInfo, uid)
        }
        // The provider is read from the BusinessSDK singleton at call time, so it must be set
        // before this method runs, not before the Single is subscribed.
        val provider = BusinessSDK.instance.vipTicketProvider
        if (provider == null) {
            Logger.w("BusinessRepository", "fetchEcoBenefitQualification: thirdDeviceInfo 为空且 VipTicketProvider 未设置")
            // Returning Single.error instead of throwing sends the failure to the subscriber's
            // onError.
            return Single.error(IllegalStateException("thirdDeviceInfo 参数为空且 VipTicketProvider 未设置"))
        }
        // Steps in order: the provider emits the device info, a 3-second timeout applies, any
        // error becomes "", then flatMap issues the API call. A provider that never answers gives
        // a TimeoutException after 3 s, which is logged, and the query goes out with "". Only a
        // missing provider fails the Single.
        return Single
            .create<String> { emitter ->
                try {
                    // The emitter goes into VipDeviceInfoCallback, which is how the provider's
                    // reply, synchronous or later, completes this Single.
                    provider.getVipDeviceInfo(VipDeviceInfoCallback(emitter))
                } catch (e: Exception) {
                    // The disposal check keeps an error from being pushed to a subscriber that is
                    // already gone, for example after the timeout.
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
            .timeout(3, java.util.concurrent.TimeUnit.SECONDS)
            .onErrorReturn {
                // Errors are swallowed here on purpose, so a provider failure still produces a
                // request, with empty device info.
                Logger.e("BusinessRepository", "从 VipTicketProvider 获取设备信息失败", it)
                ""
            }
            .flatMap { deviceInfo -> api.fetchEcoBenefitQualification(deviceInfo, uid) }
    }

    /**
     * 获取历史播放记录列表
     */
    @JvmStatic
    @JvmName("fetchHistoryList")
    fun fetchHistoryList(page: Int,
                         limit: Int = 10,
                         uid: Long,
                         style: String = "history" ): Single<PagedApiResponse<HistoryInfo>> {
        // Unlike its siblings, this call returns a PagedApiResponse, and style defaults to
        // "history".
        return api.fetchHistoryList(page, limit, uid, style)
    }

    /**
     * 获取听单列表
     */
    @JvmStatic
    @JvmName("fetchListenList")
    suspend fun fetchListenList(page: Int,
                                limit: Int,
                                ids: String): ApiResponse<Map<String, ListenGroup>> {
        // Any Exception becomes an ApiResponse with code -1 and the exception message, or the
        // fixed text when the message is null, so callers get a value instead of a throw.
        return try {
            // The uid is stored as a string; empty or non-numeric text parses to null and is
            // passed on as a null uid.
            val uid = UserManager.getInstance().uid.toLongOrNull()
            api.fetchListenList(page, limit, ids, uid)
        } catch (e: Exception) {
            Logger.e("BusinessRepository", "获取听单列表失败", e)
            ApiResponse(data = null, code = -1, message = e.message ?: "获取听单列表失败")
        }
    }

    /**
     * 获取排行榜列表
     */
    @JvmStatic
    @JvmName("fetchRankList")
    fun fetchRankList(page: Int,
                      limit: Int = 10,
                      uid: Long,
                      style: String = "rank",
                      cardId: Int): Single<ApiResponse<CardInfo>> {
        // The only difference from fetchRecommendList is the default style, "rank".
        return api.fetchRankList(page, limit, uid, style, cardId)
    }

    /**
     * 获取为你推荐列表
     */
    @JvmStatic
    @JvmName("fetchRecommendList")
    fun fetchRecommendList(page: Int,
                           limit: Int = 10,
                           uid: Long,
                           style: String = "recommend",
                           cardId: Int): Single<ApiResponse<CardInfo>> {
        // style defaults to "recommend"; the other arguments pass straight through.
        return api.fetchRecommendList(page, limit, uid, style, cardId)
    }

    /**
     * 获取专辑订阅列表
     */
    @JvmStatic
    @JvmName("fetchSubscribeList")
    fun fetchSubscribeList(page: Int,
                           limit: Int = 10,
                           uid: Long,
                           style: String = "subscribe"): Single<ApiResponse<List<AlbumInfo>>> {
        // style defaults to "subscribe", and there is no cardId, unlike the card-style calls.
        return api.fetchSubscribeList(page, limit, uid, style)
    }

    /**
     * 获取批量查询声音信息
     *
     * @param ids 声音 id 字符串，多个声音，使用英文逗号拼接。例：13341,12665
     */
    @JvmName("fetchTrackBatch")
    @JvmStatic
    fun fetchTrackBatch(
        ids: String,
        uid: Long? = null
    ): Single<ApiResponse<List<Track>>> {
        return api.fetchTrackBatch(ids, uid)
    }

    /**
     * 校验用户订阅状态。
     *
     * @param albumIds 专辑 Id 列表，使用英文逗号拼接
     */
    @JvmName("isSubscribeBatch")
    @JvmStatic
    fun isSubscribeBatch(albumIds: String): Single<ApiResponse<Map<String, Boolean>>> {
        // A missing access token is sent as "" rather than null.
        return api.isSubscribeBatch(albumIds, UserManager.getInstance().accessToken ?: "")
    }

    /**
     * 搜索专辑。
     */
    @JvmName("searchAlbum")
    @JvmStatic
    fun searchAlbum(
        query: String, page: Int, limit: Int, uid: Long? = 0
    ): Single<ApiResponse<List<Album>>> {
        // A fixed "asc" is inserted between limit and uid; note that uid defaults to 0, not null.
        return api.searchAlbum(query, page, limit, "asc", uid)
    }

    /**
     * 文本 AI 搜索。
     */
    @JvmName("textAiSearch")
    @JvmStatic
    fun textAiSearch(
        text: String, limit: String, romVersion: String = "1.0.0"
    ): Single<ApiResponse<TextSearchResponse>> {
        // The argument order changes here: romVersion comes first, then text, then limit, and
        // limit is a String.
        return api.textAiSearch(romVersion, text, limit)
    }

    /**
     * This is a getter, not a stored field, so every access resolves the interface again through
     * RetrofitManager.instance.
     */
    override val api: BusinessApi
        get() = RetrofitManager.instance(BusinessApi::class.java)
}
