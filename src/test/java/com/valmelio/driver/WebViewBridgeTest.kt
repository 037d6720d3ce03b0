package com.valmelio.driver

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer

/** An H5 page in the container calls the `android` bridge: it gets the token and opens native pages. */
@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest {
    private lateinit var server: GatewayServer

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13800000003", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); uid = user.uid.toString(); phone = "13800000003" })
    }

    @After
    fun stop() = server.stop()

    @Test
    fun bridgeGivesTokenAndOpensTheSupplyHall() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(host, "活动", server.baseUrl() + "h5/activity")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val bridge = shadowOf(page.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("android")
            as WebViewActivity.JsEventInterface
        assertEquals(TokenLocalManager.getToken(), bridge.getToken())

        bridge.navigateTo("{\"path\":\"supplyHallPage\"}")
        shadowOf(Looper.getMainLooper()).idle()
        val hall = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, hall.component!!.className)
        assertEquals(2, hall.getIntExtra("type", 0))
    }
}
