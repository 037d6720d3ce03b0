/*
 * Turns links into navigation. validation screens candidate strings, and isAppHost decides whether
 * a link may carry the session token. appendFromSource and toLegacyUri rewrite URLs, and toLink
 * dispatches a link by openType. toLink decodes HTML entities and then, after a 100 ms delay,
 * opens one of four targets: an in-app web page (Flutter or WebViewActivity), an external VIEW
 * intent, a mini-program jump through WXAPIManager, or, for any other type, a sticky
 * WakeChangeEvent carrying the legacy-form URI. The token is added only when isAppHost accepts the
 * link.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import com.pelvolix.commonlibrary.utils.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.event.WakeChangeEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.manager.WXAPIManager
import com.tencent.mm.opensdk.openapi.IWXAPI

import org.greenrobot.eventbus.EventBus

class LinkUtils {

    companion object {
        fun validation(link: String): Boolean {
            LogUtils.a("*** $link")
            return !StringUtils.isEmpty(link) && (link.contains("http") || link.contains("valmelio") || link.contains(
                "driver"
            ))
        }

        /**
         * Whether [link]'s host is the app's own server host (that of ApiConfig's base URL, which also
         * serves the H5 pages); only such links may carry the session token.
         */
        @JvmStatic
        fun isAppHost(link: String?): Boolean {
            // A null link, or one without a host such as a relative path, is rejected before any
            // comparison.
            val host = Uri.parse(link ?: return false).host ?: return false
            return host.equals(Uri.parse(ApiConfig.getBaseUrl()).host, ignoreCase = true)
        }

        /**
         * 目标 URL 拼接 fromSource 参数
         *
         * @param link 目标 URL
         * @param fromSource 参数值
         */
        fun appendFromSource(link: String, fromSource: String): String {
            // An empty value returns the link untouched rather than adding fromSource with no
            // value.
            if (fromSource.isEmpty()) return link

            return Uri.parse(link).buildUpon()
                .appendQueryParameter("fromSource", fromSource)
                .build()
                .toString()
        }

        fun toLegacyUri(link: String): String {
            LogUtils.a("*** $link")
            if (link.contains("driver://")) {
                return link.replace("?", "&")
                    .replace("driver://", "valmelio://wake/jumpPage?page=")
            }
            return link
        }

        /**
         * JvmOverloads gives Java callers overloads for the defaulted trailing parameters, so
         * openType defaults to 1 (in-app web page), activity to null and referrer to empty.
         */
        @JvmOverloads
        fun toLink(
            title: String, link: String, context: Context,
            openType:Int=1,activity: Activity?=null,referrer:String=""
        ) {
            // Decoding comes first so that entity-escaped links such as "a?x=1&amp;y=2" have real
            // "&" separators before the "http", "?" and flweb checks below.
            val newUrl = EncodeUtils.htmlDecode(link).toString()
            // Handler() binds to the calling thread's Looper, so toLink must be called from a
            // thread that has one; the chosen branch then runs 100 ms later on that thread.
            Handler().postDelayed({
                LogUtils.a("////title$title  link $newUrl")
                LogUtils.a("////title$title  link $newUrl")
                var targetActivity = activity
                if(targetActivity==null){
                    // Without an explicit activity, the topmost one is used. It may still be null,
                    // and only types 2 and 3 check it.
                    targetActivity = ActivityUtils.getTopActivity()
                }

                when(openType){
                    1  ->{
                        // Links without "http" are ignored for both type 1 and type 2.
                        if (newUrl.contains("http")) {
                            // flweb=1 selects the cached-engine Flutter web page, which opens with
                            // the app bar shown and receives the referrer through the bundle.
                            if (newUrl.contains("flweb=1")){
                                val bundle = Bundle()
                                bundle.putString("url", if (isAppHost(newUrl)) "${newUrl}&token=${TokenLocalManager.getToken()}" else newUrl)
                                bundle.putBoolean("needAppBar", true)
                                bundle.putString("referrer", referrer)
                                JMFlutterActivity.JMCachedEngineIntentBuilder("native/activity_webView_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .addParam(bundle)
                                    .build(context)
                                    .let {
                                        context.startActivity(it)
                                    }
                            }else  if (newUrl.contains("?")) {
                                WebViewActivity.start(  context,title, if (isAppHost(newUrl)) "${newUrl}&token=${TokenLocalManager.getToken()}" else newUrl)
                            } else {
                                WebViewActivity.start(
                                    context,title,
                                    if (isAppHost(newUrl)) "${newUrl}?token=${TokenLocalManager.getToken()}" else newUrl
                                )
                            }
                        }
                    }
                    2->{
                        if (newUrl.contains("http")){
                            // Type 2 hands the same token-augmented URL to whichever app handles
                            // ACTION_VIEW, starting it from the resolved activity when there is
                            // one.
                            val intent =Intent("android.intent.action.VIEW")
                            if (newUrl.contains("?")){
                                intent.data = Uri.parse(if (isAppHost(newUrl)) "${newUrl}&token=${TokenLocalManager.getToken()}" else newUrl)
                            }else{
                                intent.data = Uri.parse(if (isAppHost(newUrl)) "${newUrl}?token=${TokenLocalManager.getToken()}" else newUrl)
                            }
                            if (targetActivity!=null){
                                targetActivity.startActivity(intent)
                            }else{
                                context.startActivity(intent)
                            }
                        }
                    }
                    3->{
                        // Type 3 passes newUrl as the mini-program target. With neither a top
                        // activity nor an Activity context, no jump happens.
                        val newWXMiniProgramWXApi: IWXAPI = WXAPIManager.createWXAPI(context)
                        if (targetActivity == null) {
                            targetActivity = ActivityUtils.getTopActivity()
                        }
                        if (targetActivity != null) {
                            WXAPIManager.jump2MiniWechat(targetActivity, newWXMiniProgramWXApi, newUrl)
                        } else if (context is Activity) {
                            WXAPIManager.jump2MiniWechat(context, newWXMiniProgramWXApi, newUrl)
                        }
                    }
                    else -> {
                        // Sticky posting keeps the last WakeChangeEvent, so subscribers that
                        // register after this call still receive it.
                        val toGsUri = Uri.parse(toLegacyUri(newUrl))
                        LogUtils.a(toGsUri)
                        EventBus.getDefault().postSticky(WakeChangeEvent(toGsUri))
                    }
                }
            }, 100)
        }


    }
}
