/*
 * Declares the GET calls behind the SDK's content pages: home cards, album and track batches, VIP
 * and benefit state, history, listen lists, subscriptions, search and listen-package validity.
 * RetrofitManager turns it into a client whose requests pass through the common-parameter and
 * token interceptors. Every call but fetchListenList returns a Single through the Rx adapter;
 * fetchListenList is a suspend call for coroutines instead. Answers come in three envelopes,
 * ApiResponse, PagedApiResponse and BaseRequestInfo, and each one counts code 0 as success.
 */
package com.galnevex.businesssdk.network.api

import com.galnevex.businesssdk.network.bean.AlbumInfo
import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.BaseRequestInfo
import com.galnevex.businesssdk.network.bean.CardInfo
import com.galnevex.businesssdk.network.bean.DeviceVipInfo
import com.galnevex.businesssdk.network.bean.EcoBenefitData
import com.galnevex.businesssdk.network.bean.HistoryInfo
import com.galnevex.businesssdk.network.bean.PagedApiResponse
import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.listen.ListenGroup
import com.galnevex.businesssdk.network.bean.search.TextSearchResponse
import com.galnevex.businesssdk.network.bean.track.Track
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Content cards, albums, subscriptions, history, listen lists and search. */
interface BusinessApi {
    /**
     * The four card calls take the same query set (page, limit, uid, style, card_id) and share one
     * answer type. They differ only in path.
     */
    @GET("audio/fetchAblumList")
    fun fetchAblumList(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("uid") uid: Long,
        @Query("style") style: String, @Query("card_id") cardId: Int
    ): Single<ApiResponse<CardInfo>>

    @GET("audio/fetchCardList")
    fun fetchCardList(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("uid") uid: Long,
        @Query("style") style: String, @Query("card_id") cardId: Int
    ): Single<ApiResponse<CardInfo>>

    @GET("audio/fetchRankList")
    fun fetchRankList(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("uid") uid: Long,
        @Query("style") style: String, @Query("card_id") cardId: Int
    ): Single<ApiResponse<CardInfo>>

    @GET("audio/fetchRecommendList")
    fun fetchRecommendList(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("uid") uid: Long,
        @Query("style") style: String, @Query("card_id") cardId: Int
    ): Single<ApiResponse<CardInfo>>

    /**
     * Retrofit leaves a null uid out of the query string, and the same holds for every nullable
     * query parameter in this interface.
     */
    @GET("audio/fetchAlbumBatch")
    fun fetchAlbumBatch(@Query("ids") ids: String, @Query("uid") uid: Long?): Single<ApiResponse<List<Album>>>

    @GET("audio/fetchTrackBatch")
    fun fetchTrackBatch(@Query("ids") ids: String, @Query("uid") uid: Long?): Single<ApiResponse<List<Track>>>

    @GET("audio/fetchDeviceVipInfo")
    fun fetchDeviceVipInfo(): Single<ApiResponse<DeviceVipInfo>>

    @GET("audio/fetchEcoBenefitQualification")
    fun fetchEcoBenefitQualification(
        @Query("third_device_info") thirdDeviceInfo: String?, @Query("uid") uid: Long?
    ): Single<ApiResponse<EcoBenefitData>>

    /**
     * Totals sit beside the list at the top level of PagedApiResponse. In fetchCommonHistoryList,
     * by contrast, the list sits in ApiResponse.data with no totals.
     */
    @GET("audio/fetchHistoryList")
    fun fetchHistoryList(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("uid") uid: Long, @Query("style") style: String
    ): Single<PagedApiResponse<HistoryInfo>>

    @GET("audio/fetchCommonHistoryList")
    fun fetchCommonHistoryList(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("uid") uid: Long?
    ): Single<ApiResponse<List<HistoryInfo>>>

    /**
     * A suspend call: it must run in a coroutine and returns the body directly. A failed HTTP
     * status is thrown as an exception instead of arriving as a Single error.
     */
    @GET("audio/fetchListenList")
    suspend fun fetchListenList(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("ids") ids: String, @Query("uid") uid: Long?
    ): ApiResponse<Map<String, ListenGroup>>

    @GET("audio/fetchSubscribeList")
    fun fetchSubscribeList(
        @Query("page") page: Int, @Query("limit") limit: Int, @Query("uid") uid: Long, @Query("style") style: String
    ): Single<ApiResponse<List<AlbumInfo>>>

    /**
     * Unlike most calls here, this one names the user by access_token, not uid.
     */
    @GET("audio/isSubscribeBatch")
    fun isSubscribeBatch(
        @Query("album_ids") albumIds: String, @Query("access_token") accessToken: String
    ): Single<ApiResponse<Map<String, Boolean>>>

    @GET("audio/searchAlbum")
    fun searchAlbum(
        @Query("q") query: String, @Query("page") page: Int, @Query("limit") limit: Int,
        @Query("sort") sort: String, @Query("uid") uid: Long?
    ): Single<ApiResponse<List<Album>>>

    /**
     * limit travels as a String here, while the other calls use Int.
     */
    @GET("audio/textAiSearch")
    fun textAiSearch(
        @Query("rom_version") romVersion: String, @Query("text") text: String, @Query("limit") limit: String
    ): Single<ApiResponse<TextSearchResponse>>

    /**
     * Subscribing and unsubscribing are GET requests answered in the BaseRequestInfo envelope.
     */
    @GET("audio/subscribeAlbum")
    fun subscribeAlbum(@Query("album_id") albumId: Long, @Query("uid") uid: Long): Single<BaseRequestInfo<Any>>

    @GET("audio/unsubscribeAlbum")
    fun unsubscribeAlbum(@Query("album_id") albumId: Long, @Query("uid") uid: Long): Single<BaseRequestInfo<Any>>

    @GET("audio/getSkuItemValid")
    fun getSkuItemValid(
        @Query("listen_package_id") listenPackageId: String, @Query("uid") uid: Long
    ): Single<BaseRequestInfo<MutableMap<String, Boolean>>>
}
