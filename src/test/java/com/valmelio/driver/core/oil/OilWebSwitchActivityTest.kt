package com.valmelio.driver.core.oil

import android.os.Looper
import com.valmelio.driver.R
import com.valmelio.driver.core.money.MyOilMoneyActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer

/** Refuelling through the partner's H5: the oil-card screen opens it logged in with the driver's token, with its JS objects. */
@RunWith(RobolectricTestRunner::class)
class OilWebSwitchActivityTest {
    private lateinit var server: GatewayServer

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun partnerPageOpensWithTheDriversToken() {
        val user = server.store.userOf("13800000030", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); phone = user.phone })
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        val oil = Robolectric.buildActivity(MyOilMoneyActivity::class.java).setup().get()
        oil.findViewById<android.view.View>(R.id.ly_withdraw).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(oil).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val next = shadowOf(oil).nextStartedActivity
        assertEquals(OilWebSwitchActivity::class.java.name, next.component!!.className)
        val url = ApiConfig.getHuiH5Url() + "/#/pages/user/login/index?token=hui-" + user.uid + "&phone=" + user.phone
        assertEquals(url, next.getStringExtra("llUrl"))

        val h5 = Robolectric.buildActivity(OilWebSwitchActivity::class.java, next).setup().get()
        val web = shadowOf(h5.mAgentWeb.webView)
        assertEquals(url, web.lastLoadedUrl)
        assertNotNull(web.getJavascriptInterface("android"))
        assertTrue(web.getJavascriptInterface("\$api") != null)
    }
}
