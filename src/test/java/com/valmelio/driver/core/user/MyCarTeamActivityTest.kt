package com.valmelio.driver.core.user

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.R
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer
import java.time.Duration

/** My car team lists the captains the driver drives for. */
@RunWith(RobolectricTestRunner::class)
class MyCarTeamActivityTest {
    private val server = GatewayServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheDriversCaptains() {
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13900000007", true)
        server.mine.addCaptain(user, "赵队长", "13700000001", "京B11111")
        server.mine.addCaptain(user, "钱队长", "13700000002", "京B22222")
        TokenLocalManager.updata(TokenEntity(user.phone, server.store.newToken(user), user.uid.toString(), "login"))

        val screen = Robolectric.buildActivity(MyCarTeamActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.teamAdapter.data.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("赵队长", "钱队长"), screen.teamAdapter.data.map { it.realName })
        assertEquals(2, screen.page)
        val first = screen.findViewById<RecyclerView>(R.id.content).getChildAt(0)
        assertEquals("京B11111", first.findViewById<TextView>(R.id.tv_car_number).text.toString())
        assertEquals("9.6米 | 厢式", first.findViewById<TextView>(R.id.tv_car_type).text.toString())
    }
}
