package com.valmelio.driver.utils

import android.app.Activity
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.valmelio.driver.event.WXShareBusiness
import com.valmelio.driver.manager.WXAPIManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shares to WeChat from H5 or Flutter arguments and reports the answer (WXEntryActivity's
 * WXShareBusiness) to the caller's callback.
 *
 * Arguments: type "session"/"0" (chat) or "timeline"/"1" (moments); shareType "webpage" (title,
 * description, url), "text" (text), "image" (imagePath, a local file) or "miniProgram" (userName,
 * path, url, title, description). share returns false when type or shareType is not one of these,
 * or when WeChat did not take the request.
 */
class WechatShareUtils private constructor() {

    fun interface ShareResultCallback {
        fun onResult(success: Boolean)
    }

    private var pending: ShareResultCallback? = null
    private var owner: Activity? = null

    fun share(activity: Activity, args: Map<*, *>, onStarted: Runnable? = null, callback: ShareResultCallback): Boolean {
        val scene = when (args["type"]?.toString()) {
            "session", "0" -> SendMessageToWX.Req.WXSceneSession
            "timeline", "1" -> SendMessageToWX.Req.WXSceneTimeline
            else -> return false
        }
        val title = args["title"]?.toString()
        val description = args["description"]?.toString()
        val url = args["url"]?.toString()
        val message = when (args["shareType"]?.toString()) {
            "webpage" -> WXMediaMessage(WXWebpageObject().apply { webpageUrl = url })
            "text" -> WXMediaMessage(WXTextObject(args["text"]?.toString() ?: ""))
                .apply { this.description = args["text"]?.toString() }
            "image" -> {
                val bitmap = BitmapFactory.decodeFile(args["imagePath"]?.toString() ?: return false) ?: return false
                WXMediaMessage(WXImageObject(bitmap))
            }
            "miniProgram" -> WXMediaMessage(WXMiniProgramObject().apply {
                webpageUrl = url
                userName = args["userName"]?.toString()
                path = args["path"]?.toString()
            })
            else -> return false
        }
        message.title = title
        if (description != null) message.description = description
        val req = SendMessageToWX.Req().apply {
            transaction = "share" + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        onStarted?.run()
        pending = callback
        owner = activity
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (!WXAPIManager.createWXAPI(activity).sendReq(req)) {
            clear()
            return false
        }
        return true
    }

    /** Drops the waiting callback of a closing page. */
    fun cancel(activity: Activity) {
        if (owner === activity) clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareResult(event: WXShareBusiness) {
        val callback = pending
        clear()
        callback?.onResult(event.isSuccess)
    }

    private fun clear() {
        pending = null
        owner = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    companion object {
        private val INSTANCE by lazy { WechatShareUtils() }

        @JvmStatic
        fun getInstance(): WechatShareUtils = INSTANCE
    }
}
