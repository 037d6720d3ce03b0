package com.valmelio.driver.core.order

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.DeliveryUserEntity
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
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
import stubserver.GatewayServer

/**
 * The pick-up checklist: the ticked zero-load orders are confirmed as picked up on the server.
 * Pending: the screen's views come from its ButterKnife binding (DeliveryThingActivity_ViewBinding), which runs once the
 * base screen binds (ButterKnife.bind after setContentView).
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryThingActivityTest {
    private lateinit var server: GatewayServer

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13800000022", true)
        TokenLocalManager.updata(TokenEntity("13800000022", server.store.newToken(user), user.uid.toString(), "login"))
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what())
    }

    @Test
    fun pickUpChecklistConfirmsTheTickedOrders() {
        server.order.addCargoGroup("TC1", "LD1", "LD2")
        val user = DeliveryUserEntity().apply { address = "北京市朝阳区"; userName = "张三"; phone = "13800000001"; state = 1 }
        val intent = Intent(RuntimeEnvironment.getApplication(), DeliveryThingActivity::class.java)
            .putExtra("takeCargoNumber", "TC1").putExtra("mType", 1).putExtra("deliveryUserEntity", user)
        val activity = Robolectric.buildActivity(DeliveryThingActivity::class.java, intent).setup().get()
        val waiting = activity.findViewById<ListView>(R.id.select_lv)
        waitFor { waiting.adapter?.count == 2 }
        waiting.performItemClick(null, 1, 1)
        activity.findViewById<View>(R.id.config_delivery).performClick()
        activity.dialogBuilder!!.findViewById<View>(R.id.config).performClick()
        waitFor { activity.findViewById<ListView>(R.id.delivery_lv).adapter?.count == 1 }
        assertEquals(listOf(1, 2), server.order.cargoGroups["TC1"]!!.map { it["takeCargoState"] })
        assertEquals("已提货  1单", activity.findViewById<TextView>(R.id.delivery_sum).text.toString())
    }
}
