/*
 * Drives WebViewActivity under Robolectric. A bare host Activity starts it through
 * WebViewActivity.start, and openWebPage builds the started intent into a live activity, so the
 * WebView's "android" JavaScript interface can be cast to JsEventInterface and called directly, as
 * a page script would. The tests cover three paths: handing out the token and routing through
 * navigateTo, the WeChat share that returns to page JavaScript through WXEntryActivity, and the
 * help and customer-service URLs opened from a Flutter page's COMMON channel. The main looper is
 * idled after bridge calls so that posted work runs before the started-activity queue is read.
 */
package com.valmelio.driver

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.webkit.WebView
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.BridgeChannelNames
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.wxapi.ShadowWeChatInstalled
import com.valmelio.driver.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

/** An H5 page in the container calls the `android` bridge: it gets the token and opens native pages. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"]) // the WeChat SDK's classes carry no stack maps
class WebViewBridgeTest : ServerTestBase() {

    /**
     * Pops the next intent the host started and runs it through setup so onCreate loads the page;
     * each call consumes one queued start.
     */
    private fun openWebPage(host: Activity): WebViewActivity =
        Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

    @Test
    fun bridgeGivesTokenAndOpensTheSupplyHall() {
        // Signing in first puts a token in TokenLocalManager for the bridge to hand back.
        signIn("13800000003")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The page sits on the test server's base URL, the host that the later checks treat as
        // entitled to the token.
        WebViewActivity.start(host, "活动", server.baseUrl() + "h5/activity")
        val page = openWebPage(host)
        // ShadowWebView records every interface added with addJavascriptInterface, so the bridge
        // can be fetched by its JavaScript name.
        val bridge = shadowOf(page.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("android")
            as WebViewActivity.JsEventInterface
        assertEquals(TokenLocalManager.getToken(), bridge.getToken())

        // navigateTo takes a JSON string; the "supplyHallPage" path is expected to open
        // MainActivity with the type extra 2.
        bridge.navigateTo("{\"path\":\"supplyHallPage\"}")
        // Idling runs the work the bridge posted; without it the start may not be queued yet.
        shadowOf(Looper.getMainLooper()).idle()
        val hall = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, hall.component!!.className)
        // The default of 0 makes a missing extra fail the check instead of throwing.
        assertEquals(2, hall.getIntExtra("type", 0))

        // A page of another host, opened by navigateTo or reached by a link, gets no token.
        bridge.navigateTo("{\"path\":\"webview\",\"url\":\"https://h5.example/b\"}")
        // Lets the posted navigation run, so the second WebViewActivity is queued on the first
        // page.
        shadowOf(Looper.getMainLooper()).idle()
        val other = openWebPage(page).findViewById<WebView>(R.id.web_view)
        // The second page was opened by navigateTo, yet its own bridge still returns an empty
        // token, because its URL is on another host.
        assertEquals("", (shadowOf(other).getJavascriptInterface("android") as WebViewActivity.JsEventInterface).getToken())
        // The first page's WebView now shows a foreign host, so even the bridge that gave the
        // token a moment ago returns "" through its overload that takes a JSON argument.
        page.findViewById<WebView>(R.id.web_view).loadUrl("https://h5.example/a")
        assertEquals("", bridge.getToken("{}"))
    }

    /** The page's WeChat share goes to WeChat; its answer, later than the configured interval, calls the page back. */
    @Test
    @Config(shadows = [ShadowWeChatInstalled::class])
    fun wechatShareAnsweredCallsThePageBack() {
        signIn("13800000005")
        // An interval of "0" means any answer counts as late enough to call the page back.
        server.misc.setConfig("DRIVER", "SHARE_FRIEND_INTERVAL", "0")
        val app = RuntimeEnvironment.getApplication()
        // Registers a package named com.tencent.mm with one signature, so the package manager
        // reports WeChat as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(host, "活动", server.baseUrl() + "h5/activity")
        val web = openWebPage(host).findViewById<WebView>(R.id.web_view)
        (shadowOf(web).getJavascriptInterface("android") as WebViewActivity.JsEventInterface)
            .wechatShare("{\"type\":\"0\",\"shareType\":\"webpage\",\"url\":\"https://h5.example/a\",\"title\":\"拉新\"}")
        // One second of main-looper time lets the share's posted work start WeChat before the
        // queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)

        // Hands WXEntryActivity the success response that WeChat would deliver after a share.
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .onResp(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // The callback reaches the WebView asynchronously, so the evaluated script is polled for,
        // not read once.
        waitUntil { shadowOf(web).lastEvaluatedJavascript == "window.doSubmitSendCodeCallback()" }
    }

    /** The help and customer-service starters (here from Flutter pages) load the server's H5 pages. */
    @Test
    fun helpAndCustomerServicePagesComeFromTheServer() {
        signIn("13800000004")
        // The Flutter page runs on a cached engine with route "native/mine_page", and
        // BaseFlutterDelegate is attached to answer calls on the COMMON channel.
        val flutter = Robolectric.buildActivity(JMFlutterActivity::class.java,
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java).build(RuntimeEnvironment.getApplication())).setup().get()
        // Plays a Dart call with no arguments on the COMMON channel, opens the WebViewActivity it
        // starts, and returns the URL that page loaded.
        fun dartOpens(method: String): String {
            flutter.getEngine().dartExecutor.callFromDart(BridgeChannelNames.COMMON, method, null)
            val url = shadowOf(openWebPage(flutter).findViewById<WebView>(R.id.web_view)).lastLoadedUrl
            // Fetches the URL over HTTP from the test server; "location.hash" in the body shows
            // that a hash-routed H5 page was served.
            assertTrue(URL(url).readText().contains("location.hash"))
            return url
        }
        assertEquals(server.baseUrl() + "h5/#/help", dartOpens("jump_mine_help_page"))
        val service = dartOpens("jump_login_udesk_page")
        // The customer-service URL carries the current token as a query parameter right after the
        // hash route.
        assertTrue(service, service.startsWith(server.baseUrl() + "h5/#/customerService?token=" + TokenLocalManager.getToken()))
        // The source parameter is matched as raw text, so the URL string holds it without
        // percent-encoding.
        assertTrue(service, service.contains("来源页面=登录页面"))
    }
}
