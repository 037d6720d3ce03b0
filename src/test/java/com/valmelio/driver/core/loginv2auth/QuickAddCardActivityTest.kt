package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.data.api.ApiConfig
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
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer

/** Quick add after real-name: the typed card is bound to the driver and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class QuickAddCardActivityTest {
    private lateinit var server: GatewayServer

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun typedCardIsBound() {
        val user = server.store.userOf("13800000028", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); phone = user.phone })
        val intent = Intent().putExtra("jumpQualification", false).putExtra("isFromRegistry", false)
        val screen = Robolectric.buildActivity(QuickAddCardActivity::class.java, intent).setup().get()
        screen.findViewById<TextView>(R.id.card_number).text = "6222 0202 0011 2233 445"
        screen.findViewById<EditText>(R.id.et_phone).setText(user.phone)
        screen.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        screen.findViewById<android.view.View>(R.id.button_submit).performClick()

        val end = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(screen.isFinishing)
        assertEquals(listOf("6222020200112233445"), server.money.cardsOf(user).map { it["code"] })
    }
}
