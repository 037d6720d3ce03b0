/*
 * Receives Honor push callbacks, hands every token and message to a JPush JHonorService, and
 * rebroadcasts non-empty message data to PushReceiver. A new token is also registered as the JPush
 * alias.
 */
package com.valmelio.driver.push

import android.annotation.SuppressLint
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.service.JHonorService
import com.blankj.utilcode.util.LogUtils
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg

public class HonorMsgService : HonorMessageService() {
    /**
     * One JHonorService is created per service instance and receives every callback this class
     * gets.
     */
    val service = JHonorService()

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        LogUtils.dTag(TAG, "onNewToken: $token")

        // Token不为空时设置别名
        if (!token.isNullOrEmpty()) {
            // The token string itself becomes the alias, and sequence number 1 is passed on every
            // call.
            JPushInterface.setAlias(this, 1, token)
        }

        service.onNewToken(token)
    }

    @SuppressLint("LogNotTimber")
    override fun onMessageReceived(message: HonorPushDataMsg?) {
        super.onMessageReceived(message)
        // JPush receives the message before the null check below, so it also sees null messages.
        service.onMessageReceived(message)
        LogUtils.dTag(TAG, "onMessageReceived: $message")

        if (message == null) {
            LogUtils.eTag(TAG, "onMessageReceived: message is null")
            return
        }

        try {
            val data = message.data
            val msgId = message.msgId
            val packageName = packageName

            LogUtils.dTag(TAG, "荣耀推送消息详情 - data: $data, msgId: $msgId, packageName: $packageName")
            LogUtils.dTag(TAG, "message.toString(): $message")

            // A null or empty data string ends handling here, so nothing is broadcast.
            if (data.isNullOrEmpty()) {
                LogUtils.eTag(TAG, "消息数据为空")
                return
            }

            // 创建Intent并设置Action，以便PushReceiver接收
            val intent = Intent(this, PushReceiver::class.java)
            // The broadcast is explicit to PushReceiver and carries the data string under the
            // extra key payload.
            intent.action = "com.hihonor.push.action.RECEIVE_MESSAGE"  // 荣耀推送的Action
            intent.putExtra("payload", data)

            // 发送广播，让PushReceiver接收并处理
            sendBroadcast(intent)
            LogUtils.dTag(TAG, "消息已转发给PushReceiver")
        } catch (e: Exception) {
            // Any exception raised while reading the message or sending the broadcast is logged
            // and swallowed.
            LogUtils.eTag(TAG, "处理荣耀推送消息异常", e)
        }
    }

    companion object {
        private const val TAG = "HonorMsgService"
    }
}
