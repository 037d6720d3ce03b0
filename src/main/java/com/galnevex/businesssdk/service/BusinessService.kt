package com.galnevex.businesssdk.service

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

/**
 * 三方应用业务模块接口
 * 所有第三方应用业务模块的接口入口
 */
abstract class BusinessService {

    /**
     * 获取设备权益信息
     * @param callback 回调函数，返回 Callback<ApiResponse<EcoBenefitData>>
     */
    fun fetchEcoBenefitQualification(callback: Callback<ApiResponse<EcoBenefitData>>?) {
        // Passing null as the first argument selects the two-parameter abstract overload, so this
        // call never recurses. A bare fetchEcoBenefitQualification(null) also lands here rather
        // than on the abstract one, because Kotlin prefers a candidate that uses no default
        // values. That null is therefore taken as a missing callback.
        fetchEcoBenefitQualification(null, callback)
    }
    
    /**
     * 获取设备权益信息
     * @param thirdDeviceInfo 三方设备信息
     * @param callback 回调函数，返回 Callback<ApiResponse<EcoBenefitData>>
     */
    abstract fun fetchEcoBenefitQualification(thirdDeviceInfo: String? = null, callback: Callback<ApiResponse<EcoBenefitData>>? = null)
    
    /**
     * 获取推荐数据
     */
    abstract fun fetchRecommendList(cardId: Int, callback: Callback<ApiResponse<CardInfo>>? = null)

    /**
     * 获取排行榜数据
     */
    abstract fun fetchRankList(cardId: Int, callback: Callback<ApiResponse<CardInfo>>? = null)
    
    /**
     * 获取专辑列表
     */
    abstract fun fetchAblumList(cardId: Int, callback: Callback<ApiResponse<CardInfo>>? = null)
    
    /**
     * 获取卡片列表
     */
    abstract fun fetchCardList(cardId: Int, callback: Callback<ApiResponse<CardInfo>>? = null)

    /**
     * 获取订阅列表
     */
    abstract fun fetchSubscribeList(callback: Callback<ApiResponse<List<AlbumInfo>>>? = null)

    /**
     * 获取订阅状态
     * @param albumIds 专辑ID列表，用逗号分割的字符串
     * @param callback 回调函数，返回Map<String, Boolean>，key为专辑id，value为订阅状态
     */
    abstract fun isSubscribeBatch(
        albumIds: String,
        callback: Callback<ApiResponse<Map<String, Boolean>>>? = null
    )
    
    /**
     * 获取听单列表
     * @param page 页码
     * @param limit 每页数量
     * @param ids 听单id列表，列表项用逗号隔开
     * @param callback 回调函数，返回ApiResponse<Map<String, ListenGroup>>
     */
    abstract fun fetchListenList(page: Int, limit: Int, ids: String, callback: Callback<ApiResponse<Map<String, ListenGroup>>>? = null)
    
    /**
     * 获取历史记录列表
     */
    abstract fun fetchHistoryList(
        callback: Callback<PagedApiResponse<HistoryInfo>>? = null
    )
    
    
    /**
     * 获取轨道列表
     * @param albumId 专辑ID（必填，long类型）
     * @param recordId 记录ID（必填，long类型）
     * @param page 页码（可选，默认1）
     * @param limit 每页数量（可选，默认20）
     * @param sort 排序方式（可选，默认"asc"）
     * @param callback 回调函数
     */
    abstract fun fetchTrackList(
        albumId: Long,
        recordId: Long,
        page: Int = 1,
        limit: Int = 20,
        sort: String = "asc",
        callback: Callback<TrackPage>? = null
    )
    
    /**
     * 批量查询音轨信息
     * @param ids 音轨ID列表，用逗号分割的字符串
     * @param callback 回调函数，返回 Track 列表
     */
    abstract fun fetchTrackBatch(
        ids: String,
        callback: Callback<ApiResponse<List<Track>>>? = null
    )
    
    /**
     * 批量查询专辑信息
     * @param ids 专辑ID列表，用逗号分割的字符串
     * @param callback 回调函数，返回 Album 列表
     */
    abstract fun fetchAlbumBatch(
        ids: String,
        callback: Callback<ApiResponse<List<Album>>>? = null
    )
    
    /**
     * 获取通用订阅列表
     * @param page 页码，默认1
     * @param limit 每页数量，默认10
     * @param callback 回调函数
     */
    abstract fun fetchCommonSubscribeList(
        page: Int = 1,
        limit: Int = 10,
        callback: Callback<CommonSubscribeResponse>? = null
    )

    /**
     * 获取通用播放历史列表
     * @param page 页码，默认1
     * @param limit 每页数量，默认10
     */
    abstract fun fetchCommonHistoryList(
        page: Int = 1,
        limit: Int = 10,
        callback: Callback<ApiResponse<List<HistoryInfo>>>? = null
    )
    
    /**
     * 获取设备VIP信息
     * @param callback 回调函数，返回设备VIP信息
     */
    abstract fun fetchDeviceVipInfo(callback: Callback<ApiResponse<DeviceVipInfo>>? = null)
    
    /**
     * 订阅专辑
     * @param albumId 专辑ID
     * @param callback 回调函数，返回 BaseRequestInfo 结果
     */
    abstract fun subscribeAlbum(albumId: Long, callback: Callback<BaseRequestInfo<Any>>? = null)
    
    /**
     * 取消订阅专辑
     * @param albumId 专辑ID
     * @param callback 回调函数，返回 BaseRequestInfo 结果
     */
    abstract fun unsubscribeAlbum(albumId: Long, callback: Callback<BaseRequestInfo<Any>>? = null)
    
    /**
     * 验证专辑权限
     * 返回统一的结果对象
     * @param albumId 专辑ID
     * @param callback 回调函数，返回 AuthResult
     */
    abstract fun verifyAlbumPermission(albumId: Long, callback: Callback<AuthResult>? = null)
    
    
    /**
     * 专辑搜索功能
     * @param query 搜索关键词
     * @param page 页码
     * @param limit 每页数量
     * @param callback 回调函数，返回 ApiResponse<List<Album>>
     */
    abstract fun searchAlbum(
        query: String,
        page: Int,
        limit: Int,
        callback: Callback<ApiResponse<List<Album>>>? = null
    )
    
    /**
     * 通用跳转方法
     * @param jumpType 跳转类型
     * @param jumpValue 跳转值（对应ID）
     */
    abstract fun jumpWith(jumpType: String, jumpValue: String)
    
    /**
     * 通用跳转方法
     * @param jumpType 跳转类型
     * @param jumpValue 跳转值（对应ID）
     * @param extValue 额外参数（可选）
     */
    abstract fun jumpWith(jumpType: String, jumpValue: String, extValue: String? = null)
    
    /**
     * 通用跳转方法
     * @param jumpType 跳转类型
     * @param jumpValue 跳转值（对应ID）
     * @param title 标题（可选）
     * @param extValue 额外参数（可选）
     */
    abstract fun jumpWith(jumpType: String, jumpValue: String, title: String? = null, extValue: String? = null)
    
    /**
     * 跳转到专辑详情页
     * @param id 专辑ID
     */
    abstract fun jumpAlbumInfoList(id: Long)
    
    /**
     * 跳转到音轨详情页
     * @param id 音轨ID
     */
    abstract fun jumpTrackInfo(id: Long)

    /**
     * 文本 AI 搜索
     * @param text 搜索文本
     * @param limit 数量限制
     * @param callback 回调函数，返回 ApiResponse<TextSearchResponse>
     */
    abstract fun textAiSearch(
        text: String,
        limit: String,
        callback: Callback<ApiResponse<TextSearchResponse>>? = null
    )
    /**
     * These helpers are shared by every implementation, so the same cardId passed to
     * fetchRecommendList, fetchRankList, fetchAblumList or fetchCardList gets the same style
     * everywhere.
     */
    companion object {
        /**
         * 根据 cardId 获取对应的 style
         * @param cardId 卡片ID
         * @return 对应的 style 字符串
         */
        fun getStyleByCardId(cardId: Int): String {
            // An unknown cardId never yields null; it falls back to "1xN", the same style as 562.
            // For example, 562 and 999 both give "1xN", 563 gives "1xN_min", and 545 gives
            // "banner". Since the map holds no null values, the fallback applies only when the key
            // is absent.
            return CARD_STYLE_MAP[cardId] ?: "1xN"
        }
        
        // This map is read-only and built once when the companion object initialises, which
        // happens before getStyleByCardId can run. A new card style therefore needs an entry here,
        // or the card silently renders as "1xN". Each cardId maps to exactly one style. A
        // duplicate key in mapOf keeps the last value, so a repeated id would override the earlier
        // entry without any error.
        private val CARD_STYLE_MAP = mapOf(
            562 to "1xN",
            563 to "1xN_min", 
            545 to "banner"
        )
    }
}
