package com.valmelio.driver.utils

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.valmelio.driver.data.entity.NotificationPushData

/**
 * 通知 Intent 解析工具类
 * 用于从不同来源的 Intent 中提取并解析 NotificationPushData
 */
object NotificationIntentParser {
    
    /**
     * 从 Intent 中解析通知数据
     * @param intent 要解析的 Intent
     * @return 解析后的 NotificationPushData 对象，解析失败返回 null
     */
    fun parseIntent(intent: Intent?): NotificationPushData? {
        if (intent == null) return null
        
        // 首先尝试从 JMessageExtra 中获取
        val jmessageExtra = intent.getStringExtra("JMessageExtra")
        // JMessageExtra is tried first. An extra that fails to parse falls through to intent.data.
        if (jmessageExtra != null) {
            val data = parseJson(jmessageExtra)
            if (data != null) return data
        }

        // 尝试从 intent.data 中获取
        val uri = intent.data
        if (uri != null) {
            val uriString = uri.toString()
            // The whole URI text goes to the JSON parser, so this succeeds only when the URI
            // string is itself JSON.
            val data = parseJson(uriString)
            if (data != null) return data
        }
        
        return null
    }
    
    /**
     * 解析 JSON 字符串
     * @param jsonStr JSON 字符串
     * @return 解析后的 NotificationPushData 对象，解析失败返回 null
     */
    fun parseJson(jsonStr: String): NotificationPushData? {
        return try {
            // 尝试直接解析 JSON
            GsonUtils.fromJson(jsonStr, NotificationPushData::class.java)
        } catch (e: Exception) {
            // Any parse exception gives null instead of propagating to the caller.
            null
        }
    }
    
    /**
     * 判断 Intent 是否为通知启动
     * @param intent 要判断的 Intent
     * @return 是否为通知启动
     */
    fun isNotificationIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        
        // 检查 data 是否包含 n_extras
        val data = intent.data?.toString()
        // This is only a substring check for "n_extras"; the payload is not parsed here.
        if (data?.contains("n_extras") == true) return true
        
        // 检查 JMessageExtra 是否包含 n_extras
        val jmessageExtra = intent.getStringExtra("JMessageExtra")
        if (jmessageExtra?.contains("n_extras") == true) return true
        
        return false
    }
}
