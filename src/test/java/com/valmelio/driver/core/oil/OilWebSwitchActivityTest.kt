/*
 * Checks the partner H5 flow: the oil-card screen opens OilWebSwitchActivity with a login URL
 * carrying the driver's token, and the web view loads it with its JavaScript objects attached. A
 * second test goes from the Mine tab through the partner dialog into the page and switches to the
 * other partner via the title bar, which starts a fresh page with type 2 and finishes the old one.
 * A third checks that the scanner screen decodes an album photo without blocking the caller.
 */
package com.valmelio.driver.core.oil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.CameraActivity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.money.MyOilMoneyActivity
import com.valmelio.driver.core.user.MainMyFragment
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.DeviceIdUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Refuelling through the partner's H5: the oil-card screen opens it logged in with the driver's token, with its JS objects; its title switches partners. */
@RunWith(RobolectricTestRunner::class)
class OilWebSwitchActivityTest : ServerTestBase() {
    @Test
    fun partnerPageOpensWithTheDriversToken() {
        val user = signIn("13800000030")
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        val oil = Robolectric.buildActivity(MyOilMoneyActivity::class.java).setup().get()
        // On the oil-card screen this entry opens the partner page.
        oil.findViewById<android.view.View>(R.id.ly_withdraw).performClick()
        waitUntil { shadowOf(oil).peekNextStartedActivity() != null }
        val next = shadowOf(oil).nextStartedActivity
        assertEquals(OilWebSwitchActivity::class.java.name, next.component!!.className)
        // The stub server issues "hui-" followed by the uid as the token, and the URL also carries
        // the phone.
        val url = ApiConfig.getHuiH5Url() + "/#/pages/user/login/index?token=hui-" + user.uid + "&phone=" + user.phone
        assertEquals(url, next.getStringExtra("llUrl"))

        val h5 = Robolectric.buildActivity(OilWebSwitchActivity::class.java, next).setup().get()
        // The shadow records what the web view loaded and which JavaScript objects were added.
        val web = shadowOf(h5.mAgentWeb.webView)
        assertEquals(url, web.lastLoadedUrl)
        // the page asks for the device id the app sends with its requests
        assertEquals(DeviceIdUtil.getDeviceId(h5), (web.getJavascriptInterface("android") as OilWebSwitchActivity.JsAndroidApi).uniqueId)
        // The backslash keeps Kotlin from reading $api as a template; the object is looked up by
        // the literal name "$api".
        assertTrue(web.getJavascriptInterface("\$api") != null)
    }

    @Test
    fun switchOpensTheOtherPartnersPage() {
        val user = signIn("13800000031")
        user.state = 1 // verified: the Mine tab's oil row is open to him
        // The profile name shown below comes from this field.
        user.info["realname"] = "张三"
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", 4)).setup().get()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MainMyFragment>().single().requireView()
        // A name in the header shows the Mine tab has loaded the profile.
        waitUntil { mine.findViewById<android.widget.TextView>(R.id.txt_name).text.isNotEmpty() }
        mine.findViewById<View>(R.id.ly_oil).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_oil).performClick() // 老吕加油
        // Drains started intents until one targets the partner page; generateSequence stops at the
        // first null, so this yields null when none has started yet, and any other intents on the
        // way are dropped.
        fun opened(from: android.app.Activity): Intent? = generateSequence { shadowOf(from).nextStartedActivity }
            .firstOrNull { it.component?.className == OilWebSwitchActivity::class.java.name }
        var first: Intent? = null
        // The intent is captured inside the wait, since reading it consumes it.
        waitUntil { opened(main)?.also { first = it } != null }
        assertEquals(1, first!!.getIntExtra("type", 0))

        val h5 = Robolectric.buildActivity(OilWebSwitchActivity::class.java, first).setup().get()
        h5.getRightTitle().performClick() // 切换到万金油
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_submit).performClick() // 确认切换
        var next: Intent? = null
        waitUntil { opened(h5)?.also { next = it } != null }
        assertEquals(2, next!!.getIntExtra("type", 0))
        // The switched page carries type 2 in both its extra and its URL.
        assertTrue(next!!.getStringExtra("llUrl")!!.endsWith("h5/oil?type=2"))
        // Switching replaces the page instead of stacking a second one.
        assertTrue(h5.isFinishing)
    }

    /** The scanner the page's scanCode opens (core.CameraActivity): an album photo is decoded while the screen goes on; one with no code says so. */
    @Test
    fun albumPhotoIsDecodedOffTheScreensThread() {
        val app = RuntimeEnvironment.getApplication()
        val camera = Robolectric.buildActivity(CameraActivity::class.java, Intent().putExtra("type", 2)).setup().get()
        fun toldNoCode() = shadowOf(app).shownToasts.any { it.view?.findViewById<TextView>(android.R.id.message)?.text == "解析失败" }
        // Hands the screen an album result with a content URI that holds no readable code.
        camera.onActivityResult(18, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        assertFalse(toldNoCode()) // the screen did not wait for the decoding
        // The failure toast appears only after the decoding finishes off the calling thread.
        waitUntil { toldNoCode() }
    }
}
