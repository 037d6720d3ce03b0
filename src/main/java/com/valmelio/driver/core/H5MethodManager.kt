/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface and turns page calls
 * into native navigation or events. goNativePage maps two fixed keys to the ID-card Flutter page
 * or to ApplyAccountActivity. navigateTo either opens a WebViewActivity directly or builds a wake
 * jumpPage URI and posts it as a sticky WakeChangeEvent for a subscriber to act on.
 * goToSourceDetail opens a native or Flutter source-detail page depending on the order type.
 */
package com.valmelio.driver.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.order.SourceDetailActivity
import com.valmelio.driver.core.user.ApplyAccountActivity
import com.valmelio.driver.event.RefreshSupplyHallEvent
import com.valmelio.driver.event.WakeChangeEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import org.greenrobot.eventbus.EventBus

class H5MethodManager(private val context: Context) {
    @JavascriptInterface
    fun goNativePage(params: String) {
        // Any value other than "name" or "xs" is ignored.
        if (params == "name") {
            val intent: Intent =
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(Bundle().apply { putInt("JumpPageType", 0) })
                    .build(context)
            context.startActivity(intent)
        } else if (params == "xs") {
            ApplyAccountActivity.start(context)
        }


    }

    @JavascriptInterface
    fun navigateTo(params: String) {
        val uri = Uri.Builder().scheme("jumstcum").authority("wake").path("jumpPage")
        // An argument starting with "{" is parsed as JSON carrying path, url and needBar. Anything
        // else is taken as a page name.
        if (params.startsWith("{")) {
            val pathJson: JSONObject = JSON.parseObject(params)
            val path = pathJson.getString("path")
            if (path == "webview") {
                var needBar = true
                // Only "0" hides the bar. A missing key gives null and keeps it. The value is
                // passed negated as the fourth argument, so that argument is true when the bar is
                // hidden.
                if (pathJson.getString("needBar") == "0") {
                    needBar = false
                }
                WebViewActivity.start(context, "", pathJson.getString("url"), !needBar, "")
                return
            } else {
                uri.appendQueryParameter("page", path)
            }

            // For {"path":"x","url":"u"}, the URI becomes ...jumpPage?page=x&url=u.
            if (pathJson.containsKey("url")) {
                val url = pathJson.getString("url")
                uri.appendQueryParameter("url", url)
            }
            if (pathJson.containsKey("needBar")) {
                uri.appendQueryParameter("needBar", pathJson.getString("needBar"))
            }
        } else {
            uri.appendQueryParameter("page", params)
        }
        // The event is posted sticky so that a subscriber registering after this call still
        // receives the latest URI.
        EventBus.getDefault().postSticky(WakeChangeEvent(uri.build()))
    }

    @JavascriptInterface
    fun refreshSupplyHall() {
        EventBus.getDefault().post(RefreshSupplyHallEvent())
    }

    @JavascriptInterface
    fun goToSourceDetail(jsonStr: String?) {
        val pathJson = JSON.parseObject(jsonStr)
        // Without a "type" key, nothing is opened.
        if (pathJson.containsKey("type")) {
            val type: String? = pathJson.getString("type")
            val orderNo: String? = pathJson.getString("orderNumber")
            // "bulk" opens the native detail page with type 1. Any other type opens the Flutter
            // page with businessType "5" and an empty driverOfferId.
            if ("bulk" == type) {
                val intent = Intent()
                intent.setClass(context, SourceDetailActivity::class.java)
                intent.putExtra("sourceNo", orderNo)
                intent.putExtra("type", 1)
                context.startActivity(intent)
            } else {
                val intent =
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putString("sourceNumber", orderNo)
                            putString("driverOfferId", "")
                            putString("businessType", "5")
                        })
                        .build(context)
                context.startActivity(intent)
            }
        }
    }
}
