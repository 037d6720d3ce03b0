package com.valmelio.driver.core.oil

import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.money.MyOilMoneyActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Refuelling through the partner's H5: the oil-card screen opens it logged in with the driver's token, with its JS objects. */
@RunWith(RobolectricTestRunner::class)
class OilWebSwitchActivityTest : LoginPartTestBase() {
    @Test
    fun partnerPageOpensWithTheDriversToken() {
        val user = signIn("13800000030")
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        val oil = Robolectric.buildActivity(MyOilMoneyActivity::class.java).setup().get()
        oil.findViewById<android.view.View>(R.id.ly_withdraw).performClick()
        waitUntil { shadowOf(oil).peekNextStartedActivity() != null }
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
