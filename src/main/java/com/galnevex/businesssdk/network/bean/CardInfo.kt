package com.galnevex.businesssdk.network.bean

import com.galnevex.businesssdk.network.bean.album.Album
import com.google.gson.annotations.SerializedName

/** A content card (recommend, rank, album list) of the home page. */
data class CardInfo(
    @SerializedName("card_id")
    val cardId: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("style")
    val style: String? = null,
    @SerializedName("total_count")
    val totalCount: Int = 0,
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("albums")
    val albums: List<Album>? = null
)
