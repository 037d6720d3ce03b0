package com.galnevex.businesssdk.network.bean.album

import com.google.gson.annotations.SerializedName
import com.galnevex.businesssdk.network.bean.Announcer

/**
 * 批量获取专辑详情数据类
 * 通过 Gson 的 @SerializedName 映射实现字段自动对齐。
 */
data class BatchAlbumInfo(
    /** 专辑ID */
    @SerializedName("id")
    val id: Long = 0L,

    /** 专辑标题 */
    @SerializedName("album_title")
    val albumTitle: String = "",

    /** 专辑简介 */
    @SerializedName("album_intro")
    val albumIntro: String = "",

    /** 短简介 */
    @SerializedName("short_intro")
    val shortIntro: String = "",

    /** 富文本短简介 */
    @SerializedName("short_rich_intro")
    val shortRichIntro: String = "",

    /** 免费音轨数量 */
    @SerializedName("free_track_count")
    val freeTrackCount: Int = 0,

    /** 包含音轨数量 */
    @SerializedName("include_track_count")
    val includeTrackCount: Int = 0,

    /** 预估总音轨数 */
    @SerializedName("estimated_track_count")
    val estimatedTrackCount: Int = 0,

    /** 播放量 */
    @SerializedName("play_count")
    val playCount: Long = 0L,

    /** 订阅数 */
    @SerializedName("subscribe_count")
    val subscribeCount: Long = 0L,

    /** 分享数 */
    @SerializedName("share_count")
    val shareCount: Long = 0L,

    /** 收藏数 */
    @SerializedName("favorite_count")
    val favoriteCount: Long = 0L,

    /** 主播信息 */
    @SerializedName("announcer")
    val announcer: Announcer? = null,

    /** 价格类型信息列表 */
    @SerializedName("price_type_info")
    val priceTypeInfo: List<BatchPriceTypeInfo> = emptyList(),

    /** 价格类型详情 */
    @SerializedName("price_type_detail")
    val priceTypeDetail: String = "",

    /** 组合价格类型 */
    @SerializedName("composed_price_type")
    val composedPriceType: Int = 0,

    /** 封面图 URL */
    @SerializedName("cover_url")
    val coverUrl: String = "",

    /** 小封面图 URL */
    @SerializedName("cover_url_small")
    val coverUrlSmall: String = "",

    /** 中封面图 URL */
    @SerializedName("cover_url_middle")
    val coverUrlMiddle: String = "",

    /** 大封面图 URL */
    @SerializedName("cover_url_large")
    val coverUrlLarge: String = "",

    /** 是否允许免费听 */
    @SerializedName("is_free_listen")
    val isFreeListener: Boolean = false,

    /** 是否付费专辑 */
    @SerializedName("is_paid")
    val isPaid: Boolean = false,

    /** 是否 VIP 免费 */
    @SerializedName("is_vipfree")
    val isVipFree: Boolean = false,

    /** 是否 VIP 独家 */
    @SerializedName("is_vip_exclusive")
    val isVipExclusive: Boolean = false,

    /** 是否儿童 VIP 免费 */
    @SerializedName("is_child_vipfree")
    val isChildVipFree: Boolean = false,

    /** 是否儿童 VIP 独家 */
    @SerializedName("is_child_vipexclusive")
    val isChildVipExclusive: Boolean = false,

    /** 是否完结 */
    @SerializedName("is_finished")
    val isFinished: Int = 0,

    /** 是否有样本 */
    @SerializedName("has_sample")
    val hasSample: Boolean = false,

    /** 是否可下载 */
    @SerializedName("can_download")
    val canDownload: Boolean = false,

    /** 分类ID */
    @SerializedName("category_id")
    val categoryId: Long = 0L,

    /** 质量分 */
    @SerializedName("quality_score")
    val qualityScore: String = "",

    /** 质量标签 */
    @SerializedName("quality_tags")
    val qualityTags: String = "",

    /** 专辑标签 */
    @SerializedName("album_tags")
    val albumTags: String = "",

    /** 种类 */
    @SerializedName("kind")
    val kind: String = "",

    /** 推荐理由 */
    @SerializedName("recommend_reason")
    val recommendReason: String = "",

    /** 销售简介 */
    @SerializedName("sale_intro")
    val saleIntro: String = "",

    /** 卖点 */
    @SerializedName("selling_point")
    val sellingPoint: String = "",

    /** 免费转付费标记 */
    @SerializedName("free_to_paid_flag")
    val freeToPaidFlag: Int = 0,

    /** 是否渐变活动 */
    @SerializedName("is_gradient_activity")
    val isGradientActivity: Boolean = false,

    /** 是否活动中 */
    @SerializedName("is_activity")
    val isActivity: Boolean = false,

    /** 音轨是否自然排序 */
    @SerializedName("tracks_natural_ordered")
    val tracksNaturalOrdered: Boolean = true,

    /** 免费音轨ID文本 */
    @SerializedName("free_track_ids")
    val freeTrackIds: String = "",

    /** 创建时间戳 */
    @SerializedName("created_at")
    val createdAt: Long = 0L,

    /** 更新时间戳 */
    @SerializedName("updated_at")
    val updatedAt: Long = 0L,

    /** 最后上架音轨信息 */
    @SerializedName("last_uptrack")
    val lastUptrack: LastUptrack? = null
)
