/*
 * Implements BusinessService on top of the SDK repositories and the Retrofit API. Each call builds
 * a Single and passes it to deliver, which runs it on the IO scheduler, answers on the main
 * thread, and keeps the subscription in a CompositeDisposable. deliverTo adds error logging and
 * always reports code -1. Some calls use dedicated success or error handler objects instead. The
 * listen list runs as a coroutine on the IO dispatcher, and jump calls pass their values to
 * ExternalSchemeManager. Every callback may be null, and then the answer is dropped.
 */
package com.galnevex.businesssdk.service

import android.content.Context
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.BusinessApi
import com.galnevex.businesssdk.network.bean.AlbumInfo
import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.BaseRequestInfo
import com.galnevex.businesssdk.network.bean.CardInfo
import com.galnevex.businesssdk.network.bean.CommonSubscribeResponse
import com.galnevex.businesssdk.network.bean.DeviceVipInfo
import com.galnevex.businesssdk.network.bean.EcoBenefitData
import com.galnevex.businesssdk.network.bean.HistoryInfo
import com.galnevex.businesssdk.network.bean.PagedApiResponse
import com.galnevex.businesssdk.network.bean.album.Album
import com.galnevex.businesssdk.network.bean.listen.ListenGroup
import com.galnevex.businesssdk.network.bean.search.TextSearchResponse
import com.galnevex.businesssdk.network.bean.track.Track
import com.galnevex.businesssdk.network.bean.track.TrackPage
import com.galnevex.businesssdk.network.repository.BusinessRepository
import com.galnevex.businesssdk.network.repository.TrackRepository
import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The content and business calls of the SDK on its server; answers come on the main thread. */
internal class BusinessServiceImpl(private val context: Context) : BusinessService() {
    private val disposables = CompositeDisposable()
    /**
     * SupervisorJob keeps one failing listen fetch from cancelling the other coroutines in the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The uid is read anew on each call, and a value that is not numeric becomes 0.
     */
    private val uid: Long
        get() = UserManager.getInstance().uid.toLongOrNull() ?: 0L

    /**
     * Each subscription is added to disposables, so dispose() can cancel it before its callbacks
     * fire.
     */
    private fun <T : Any> Single<T>.deliver(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }

    /**
     * The code is always -1. A null error message falls back to the fixed text.
     */
    private fun <T : Any> Single<T>.deliverTo(callback: Callback<T>?, what: String) {
        deliver({ callback?.onSuccess(it) }, { error ->
            Logger.e(TAG, "$what 失败", error)
            callback?.onError(-1, error.message ?: "网络请求失败")
        })
    }

    /**
     * Errors on this path are not logged, unlike deliverTo, and still report -1 with the same
     * fallback text.
     */
    override fun fetchEcoBenefitQualification(thirdDeviceInfo: String?, callback: Callback<ApiResponse<EcoBenefitData>>?) {
        BusinessRepository.fetchEcoBenefitQualification(thirdDeviceInfo, uid)
            .deliver(EcoBenefitSuccessHandler(callback), { callback?.onError(-1, it.message ?: "网络请求失败") })
    }

    /**
     * The card fetches always ask for page 1, with the style derived from cardId by
     * getStyleByCardId.
     */
    override fun fetchRecommendList(cardId: Int, callback: Callback<ApiResponse<CardInfo>>?) {
        BusinessRepository.fetchRecommendList(page = 1, uid = uid, style = getStyleByCardId(cardId), cardId = cardId)
            .deliver({ callback?.onSuccess(it) }, RecommendListErrorHandler(cardId, callback))
    }

    override fun fetchRankList(cardId: Int, callback: Callback<ApiResponse<CardInfo>>?) {
        BusinessRepository.fetchRankList(page = 1, uid = uid, style = getStyleByCardId(cardId), cardId = cardId)
            .deliver({ callback?.onSuccess(it) }, RankListErrorHandler(cardId, callback))
    }

    override fun fetchAblumList(cardId: Int, callback: Callback<ApiResponse<CardInfo>>?) {
        BusinessRepository.fetchAblumList(page = 1, uid = uid, style = getStyleByCardId(cardId), cardId = cardId)
            .deliver({ callback?.onSuccess(it) }, AblumListErrorHandler(cardId, callback))
    }

    override fun fetchCardList(cardId: Int, callback: Callback<ApiResponse<CardInfo>>?) {
        BusinessRepository.fetchCardList(page = 1, uid = uid, style = getStyleByCardId(cardId), cardId = cardId)
            .deliver({ callback?.onSuccess(it) }, CardListErrorHandler(cardId, callback))
    }

    override fun fetchSubscribeList(callback: Callback<ApiResponse<List<AlbumInfo>>>?) {
        BusinessRepository.fetchSubscribeList(page = 1, uid = uid).deliverTo(callback, "获取订阅列表")
    }

    override fun isSubscribeBatch(albumIds: String, callback: Callback<ApiResponse<Map<String, Boolean>>>?) {
        BusinessRepository.isSubscribeBatch(albumIds).deliverTo(callback, "批量查询订阅状态")
    }

    override fun fetchListenList(page: Int, limit: Int, ids: String, callback: Callback<ApiResponse<Map<String, ListenGroup>>>?) {
        // The fully qualified name calls the package-level function. The unqualified name would
        // resolve to this override and recurse.
        scope.launch { com.galnevex.businesssdk.service.fetchListenList(page, limit, ids, callback) }
    }

    override fun fetchHistoryList(callback: Callback<PagedApiResponse<HistoryInfo>>?) {
        BusinessRepository.fetchHistoryList(page = 1, uid = uid).deliverTo(callback, "获取播放历史")
    }

    /**
     * limit is passed as the repository's count argument.
     */
    override fun fetchTrackList(albumId: Long, recordId: Long, page: Int, limit: Int, sort: String, callback: Callback<TrackPage>?) {
        TrackRepository.queryTracks(albumId = albumId, sort = sort, page = page, count = limit, uid = uid, recordId = recordId)
            .deliverTo(callback, "获取声音列表")
    }

    override fun fetchTrackBatch(ids: String, callback: Callback<ApiResponse<List<Track>>>?) {
        BusinessRepository.fetchTrackBatch(ids, uid).deliverTo(callback, "批量获取声音")
    }

    override fun fetchAlbumBatch(ids: String, callback: Callback<ApiResponse<List<Album>>>?) {
        // Both handlers receive the requested ids along with the callback.
        BusinessRepository.fetchAlbumBatch(ids, uid).deliver(AlbumBatchSuccessHandler(ids, callback), AlbumBatchErrorHandler(ids, callback))
    }

    override fun fetchCommonSubscribeList(page: Int, limit: Int, callback: Callback<CommonSubscribeResponse>?) {
        // The count is the number of items in this page's data, for example 20 for a page of 20
        // albums, and 0 when data is null.
        BusinessRepository.fetchSubscribeList(page = page, limit = limit, uid = uid)
            .map { CommonSubscribeResponse(it.data?.size ?: 0, it.data) }
            .deliver(CommonSubscribeSuccessHandler(callback), { callback?.onError(-1, it.message ?: "网络请求失败") })
    }

    override fun fetchCommonHistoryList(page: Int, limit: Int, callback: Callback<ApiResponse<List<HistoryInfo>>>?) {
        BusinessRepository.fetchCommonHistoryList(page, limit).deliverTo(callback, "获取通用播放历史")
    }

    override fun fetchDeviceVipInfo(callback: Callback<ApiResponse<DeviceVipInfo>>?) {
        BusinessRepository.fetchDeviceVipInfo()
            .deliver(DeviceVipInfoSuccessHandler(callback), { callback?.onError(-1, it.message ?: "网络请求失败") })
    }

    override fun subscribeAlbum(albumId: Long, callback: Callback<BaseRequestInfo<Any>>?) {
        // Subscribing calls BusinessApi directly through RetrofitManager, but it is delivered the
        // same way as the repository calls.
        RetrofitManager.instance(BusinessApi::class.java).subscribeAlbum(albumId, uid).deliverTo(callback, "订阅专辑")
    }

    override fun unsubscribeAlbum(albumId: Long, callback: Callback<BaseRequestInfo<Any>>?) {
        RetrofitManager.instance(BusinessApi::class.java).unsubscribeAlbum(albumId, uid).deliverTo(callback, "取消订阅专辑")
    }

    override fun verifyAlbumPermission(albumId: Long, callback: Callback<AuthResult>?) {
        TrackRepository.verifyAlbumPermission(albumId).deliverTo(callback, "验证专辑权限")
    }

    override fun searchAlbum(query: String, page: Int, limit: Int, callback: Callback<ApiResponse<List<Album>>>?) {
        BusinessRepository.searchAlbum(query, page, limit, uid).deliverTo(callback, "搜索专辑")
    }

    /**
     * The shorter overloads pass null for the missing title and extValue.
     */
    override fun jumpWith(jumpType: String, jumpValue: String) {
        jumpWith(jumpType, jumpValue, null, null)
    }

    override fun jumpWith(jumpType: String, jumpValue: String, extValue: String?) {
        jumpWith(jumpType, jumpValue, null, extValue)
    }

    override fun jumpWith(jumpType: String, jumpValue: String, title: String?, extValue: String?) {
        Logger.d(TAG, "jumpWith: type=$jumpType, value=$jumpValue, title=$title, ext=$extValue")
        // jumpType and title are only logged; the target depends only on jumpValue and extValue.
        ExternalSchemeManager.jumpToExternalApp(context, jumpValue, extValue)
    }

    override fun jumpAlbumInfoList(id: Long) {
        // Album and track jumps both pass only the id as a string.
        ExternalSchemeManager.jumpToExternalApp(context, id.toString())
    }

    override fun jumpTrackInfo(id: Long) {
        ExternalSchemeManager.jumpToExternalApp(context, id.toString())
    }

    override fun textAiSearch(text: String, limit: String, callback: Callback<ApiResponse<TextSearchResponse>>?) {
        BusinessRepository.textAiSearch(text, limit).deliverTo(callback, "文本搜索")
    }

    /**
     * clear() cancels pending answers and leaves disposables usable. The cancelled scope starts no
     * further coroutines, so a fetchListenList made after dispose runs nothing.
     */
    fun dispose() {
        disposables.clear()
        scope.cancel()
    }

    companion object {
        private const val TAG = "BusinessServiceImpl"
    }
}
