package com.galnevex.businesssdk.webview.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.galnevex.businesssdk.utils.Logger

/**
 * 广播通知管理器
 * 负责向第三方应用发送广播通知
 */
object NotificationBroadcastManager {
    
    /**
     * One Gson instance is shared by sending and parsing.
     */
    private val gson = Gson()
    
    /**
     * 通知类型
     */
    object NotificationType {
        /** 充值错误 */
        const val PAYMENT_ERROR = 1
        /** 搜索错误 */
        const val SEARCH_ERROR = 2
        /** 无内容 */
        const val NO_CONTENT = 3
    }
    
    /**
     * 发送广播通知
     * @param context 上下文
     * @param listenPackageId 监听广播的应用包名
     * @param type 通知类型
     * @param data 通知数据
     */
    private fun sendBroadcast(context: Context, listenPackageId: String, type: Int, data: BroadcastData) {
        // Failures are logged and swallowed; callers never see an exception.
        try {
            val message = BroadcastMessage(
                listenPackageId = listenPackageId,
                type = type,
                data = data
            )
            
            val messageJson = gson.toJson(message)
            Logger.d("NotificationBroadcastManager", "准备发送广播通知: $messageJson")
            
            // Because the intent carries data, only receivers whose filter declares a matching
            // data scheme receive it.
            val broadcastIntent = Intent("com.cloudapp.cloud.APP_MESSAGE").apply {
                this.data = Uri.parse("package://com.cloudapp.cloud")
                // Only the app the action and data name (com.cloudapp.cloud) may receive it.
                setPackage("com.cloudapp.cloud")
                putExtra("from", context.packageName)
                // JSON is UTF-8, then Base64 with DEFAULT flags; parseBroadcastMessage decodes
                // with the same flag.
                putExtra("message", Base64.encodeToString(messageJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT))
            }
            
            // listenPackageId exists only inside the encoded payload.
            context.sendBroadcast(broadcastIntent)
            Logger.d("NotificationBroadcastManager", "已发送类型为${type}的广播通知给第三方应用")
            
        } catch (e: Exception) {
            Logger.e("NotificationBroadcastManager", "发送广播通知失败: ${e.message}", e)
        }
    }
    
    /**
     * 发送充值错误通知
     * @param context 上下文
     * @param listenPackageId 监听广播的应用包名 [必要]
     * @param errorMessage 错误信息
     */
    fun sendPaymentNotification(context: Context, listenPackageId: String, errorMessage: String) {
        sendBroadcast(
            context = context,
            listenPackageId = listenPackageId,
            type = NotificationType.PAYMENT_ERROR,
            data = BroadcastData(errorMessage = errorMessage)
        )
    }
    
    /**
     * 发送搜索错误通知
     * @param context 上下文
     * @param listenPackageId 监听广播的应用包名 [必要]
     * @param errorMessage 错误信息
     * @param query 搜索词 [可选]
     */
    fun sendSearchFailedNotification(context: Context, listenPackageId: String, errorMessage: String, query: String? = null) {
        sendBroadcast(
            context = context,
            listenPackageId = listenPackageId,
            type = NotificationType.SEARCH_ERROR,
            data = BroadcastData(errorMessage = errorMessage, query = query)
        )
    }
    
    /**
     * 发送无内容通知
     * @param context 上下文
     * @param listenPackageId 监听广播的应用包名 [必要]
     * @param errorMessage 错误信息
     * @param albumId 专辑ID [可选]
     */
    fun sendNoContentNotification(context: Context, listenPackageId: String, errorMessage: String, albumId: String? = null) {
        sendBroadcast(
            context = context,
            listenPackageId = listenPackageId,
            type = NotificationType.NO_CONTENT,
            data = BroadcastData(errorMessage = errorMessage, albumId = albumId)
        )
    }
    
    /**
     * 解析广播消息
     * @param encodedMessage Base64编码的消息
     * @return 解析后的消息对象
     */
    fun parseBroadcastMessage(encodedMessage: String): BroadcastMessage? {
        // Bad Base64, bad JSON or a decoded "null" all yield null.
        return try {
            val decodedBytes = Base64.decode(encodedMessage, Base64.DEFAULT)
            val messageJson = String(decodedBytes, Charsets.UTF_8)
            // Gson can leave non-null Kotlin fields null when the JSON lacks them.
            gson.fromJson(messageJson, BroadcastMessage::class.java)
        } catch (e: Exception) {
            Logger.e("NotificationBroadcastManager", "解析广播消息失败: ${e.message}", e)
            null
        }
    }
    
    /**
     * 广播消息数据类
     */
    data class BroadcastMessage(
        val listenPackageId: String,
        val type: Int,
        val data: BroadcastData
    )
    
    /**
     * 广播数据类
     */
    data class BroadcastData(
        val errorMessage: String,
        val query: String? = null,
        val albumId: String? = null
    )
}
