package com.valmelio.driver.utils

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.event.WXShareBusiness
import com.valmelio.driver.manager.WXAPIManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * Shares to WeChat through the OpenSDK. Arguments (from H5 wechatShare or Flutter wechat_share):
 * type "1" = chat, "2" = moments; shareType "webpage" (url, title, content) or "text" (content).
 * The result comes back from WXEntryActivity as WXShareBusiness and goes to the callback of the
 * share still pending, unless its activity cancelled it.
 */
object WechatShareUtils {

    fun interface ShareResultCallback {
        fun onResult(success: Boolean)
    }

    private var pendingActivity: WeakReference<Activity>? = null
    private var pendingCallback: ShareResultCallback? = null

    @JvmStatic
    fun getInstance(): WechatShareUtils = this

    /**
     * Returns false when type or shareType is not supported; otherwise the callback answers once.
     */
    @JvmOverloads
    fun share(
        activity: Activity,
        args: Map<*, *>,
        onStarted: Runnable? = null,
        callback: ShareResultCallback
    ): Boolean {
        val scene = when (args["type"]?.toString()) {
            "1" -> SendMessageToWX.Req.WXSceneSession
            "2" -> SendMessageToWX.Req.WXSceneTimeline
            else -> return false
        }
        val content = args["content"]?.toString() ?: ""
        val message = when (args["shareType"]?.toString()) {
            "webpage" -> WXMediaMessage(WXWebpageObject().apply {
                webpageUrl = args["url"]?.toString() ?: ""
            }).apply {
                title = args["title"]?.toString() ?: ""
                description = content
            }
            "text" -> WXMediaMessage(WXTextObject(content)).apply { description = content }
            else -> return false
        }
        val api = WXAPIManager.createWXAPI(activity)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            callback.onResult(false)
            return true
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "share" + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        if (!api.sendReq(req)) {
            callback.onResult(false)
            return true
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        pendingActivity = WeakReference(activity)
        pendingCallback = callback
        onStarted?.run()
        return true
    }

    /** Drops the pending share of this activity, so its result is not delivered. */
    fun cancel(activity: Activity) {
        if (pendingActivity?.get() === activity) {
            pendingActivity = null
            pendingCallback = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareResult(event: WXShareBusiness) {
        val callback = pendingCallback ?: return
        pendingActivity = null
        pendingCallback = null
        callback.onResult(event.success)
    }
}
