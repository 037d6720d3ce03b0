/*
 * Holds a push notification payload whose fields Gson maps from snake_case JSON keys; the _j_data_
 * value stays a raw string until parseJData turns it into JData.
 */
package com.valmelio.driver.data.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class NotificationPushData(
        @SerializedName("n_extras")
        val nExtras: PushEntity? = null,
        @SerializedName("n_title")
        val nTitle: String = "",
        @SerializedName("n_content")
        val nContent: String = "",
        @SerializedName("msg_id")
        val msgId: Long = 0,
        @SerializedName("show_type")
        val showType: Int = 0,
        @SerializedName("rom_type")
        val romType: Int = 0,
        @SerializedName("_j_data_")
        val jDataRaw: String = ""

) {
    /**
     * 将 _j_data_ 兜底解析为 JData 对象
     */
    fun parseJData(): JData? {
        // An empty raw string returns null without calling Gson.
        if (jDataRaw.isEmpty()) return null
        return try {
            Gson().fromJson(jDataRaw, JData::class.java)
        } catch (e: Exception) {
            // Malformed JSON or any other parse exception is swallowed, so callers only ever see
            // null.
            null
        }
    }
}
