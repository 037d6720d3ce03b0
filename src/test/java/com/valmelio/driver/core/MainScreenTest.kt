package com.valmelio.driver.core

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.R
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.widget.NewUserGuideDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.GatewayServer
import java.time.Duration

/** The main screen's own jobs against the server stand-in: notices. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = GatewayServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        ApiConfig.setBaseUrl(server.baseUrl())
        SharedPreferencesUtils(app, "privacy").put("privacy_version_1", "1")
        val user = server.store.userOf("13900000002", true)
        TokenLocalManager.updata(TokenEntity(user.phone, server.store.newToken(user), user.uid.toString(), "login"))
    }

    @After
    fun stop() = server.stop()

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("timed out", done())
    }

    @Test
    fun aNewNoticeIsShownAndAnArticleOpenedFromItIsMarkedRead() {
        server.misc.addArticle("司机指南", server.baseUrl() + "h5/guide")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog() is NewUserGuideDialog }
        val sheet = ShadowDialog.getLatestDialog() as NewUserGuideDialog
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val button = list.getChildAt(0).findViewById<TextView>(R.id.tvButton)
        assertEquals("去看看", button.text.toString())

        button.performClick()
        waitUntil {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.getChildAt(0).findViewById<TextView>(R.id.tvButton).text.toString() == "已读"
        }
        // Seen once: the next start shows no notice.
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ShadowDialog.getLatestDialog() !is NewUserGuideDialog)
    }
}
