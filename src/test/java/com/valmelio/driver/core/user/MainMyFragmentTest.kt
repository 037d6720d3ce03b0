package com.valmelio.driver.core.user

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer

/** The Mine tab (MainActivity type 4) shows the driver the server knows. */
@RunWith(RobolectricTestRunner::class)
class MainMyFragmentTest {
    private val server = GatewayServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun mineTabShowsTheServersUser() {
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13900000001", true)
        user.info["realname"] = "张三"
        user.info["oilCardBalance"] = "12.345"
        user.state = 1
        TokenLocalManager.updata(TokenEntity(user.phone, server.store.newToken(user), user.uid.toString(), "login"))

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", 4)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MainMyFragment>().single()
        while (mine.requireView().findViewById<TextView>(R.id.txt_name).text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        val root = mine.requireView()
        assertEquals("张三", root.findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals("已认证", root.findViewById<TextView>(R.id.txt_state).text.toString())
        assertEquals("12.35元", root.findViewById<TextView>(R.id.oil_money).text.toString())
    }
}
