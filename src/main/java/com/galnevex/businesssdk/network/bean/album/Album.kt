/*
 * Maps album JSON from several calls onto one type. The id, title and intro each accept either of
 * two keys through Gson's alternate names, so answers that name them differently fill the same
 * field. validCover tries the large, middle, plain and small covers in that order and skips null
 * and empty ones. With large null, middle empty and cover set, it returns cover.
 */
package com.galnevex.businesssdk.network.bean.album

import com.galnevex.businesssdk.network.bean.Announcer
import com.google.gson.annotations.SerializedName

/** An album as the track and album calls return it. */
data class Album(
    @SerializedName(value = "id", alternate = ["album_id"])
    val albumId: Long = 0,
    @SerializedName(value = "album_title", alternate = ["title"])
    val title: String? = null,
    @SerializedName(value = "album_intro", alternate = ["short_intro"])
    val intro: String? = null,
    @SerializedName("play_count")
    val playCount: Long = 0,
    @SerializedName("include_track_count")
    val trackCount: Int = 0,
    @SerializedName("is_paid")
    val isPaid: Boolean = false,
    @SerializedName("pay_type")
    val payType: Int? = null,
    @SerializedName("announcer")
    val announcer: Announcer? = null,
    @SerializedName("pay_info")
    val payInfo: PayInfo? = null,
    @SerializedName("cover_url_large")
    val coverUrlLarge: String? = null,
    @SerializedName("cover_url_middle")
    val coverUrlMiddle: String? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = null,
    @SerializedName("cover_url_small")
    val coverUrlSmall: String? = null
) {
    /** The largest cover the album has, "" when none. */
    val validCover: String
        get() = listOf(coverUrlLarge, coverUrlMiddle, coverUrl, coverUrlSmall).firstOrNull { !it.isNullOrEmpty() } ?: ""

    /**
     * Only the price of the album's pay info is read.
     */
    data class PayInfo(
        @SerializedName("price")
        val price: Double = 0.0
    )
}
