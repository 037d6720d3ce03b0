/*
 * Generic list envelope whose paging totals sit at the top level beside the list, not inside data.
 */
package com.galnevex.businesssdk.network.bean

import com.google.gson.annotations.SerializedName

/** A page of a list, with the list's totals. */
data class PagedApiResponse<T>(
    @SerializedName("data")
    val data: List<T>? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("total_count")
    val totalCount: Int = 0,
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("total_page")
    val totalPage: Int = 0
) {
    /**
     * Only code decides success; the totals are not checked.
     */
    val isSuccess: Boolean
        get() = code == 0
}
