/*
 * Gson model for a single listen entry, found in ListenGroup.listens, mapping snake_case JSON keys
 * to camelCase properties. Every property has a default, so Kotlin generates a no-argument
 * constructor Gson can use, leaving zeros and nulls for keys the response omits.
 */
package com.galnevex.businesssdk.network.bean.listen

import com.google.gson.annotations.SerializedName
import com.galnevex.businesssdk.network.bean.Announcer

/**
 * Numeric ids and counts default to 0 and text fields to null; announcer holds a nested Announcer
 * object parsed in the same pass.
 */
data class ListenItem(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("biz_id")
    val bizId: Long = 0,
    @SerializedName("source_type")
    val sourceType: Int = 0,
    @SerializedName("source_id")
    val sourceId: Long = 0,
    @SerializedName("album_id")
    val albumId: Long = 0,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("pay_type")
    val payType: Int = 0,
    @SerializedName("track_count")
    val trackCount: Int = 0,
    @SerializedName("play_count")
    val playCount: Long = 0,
    @SerializedName("main_source_id")
    val mainSourceId: Long = 0,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("short_intro")
    val shortIntro: String? = null,
    @SerializedName("announcer")
    val announcer: Announcer? = null
)
