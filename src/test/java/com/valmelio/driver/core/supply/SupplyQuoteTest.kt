package com.valmelio.driver.core.supply

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.R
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
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer

/** A source detail opens from its number and a quote made there reaches the driver's quote list. */
@RunWith(RobolectricTestRunner::class)
class SupplyQuoteTest {
    private lateinit var server: GatewayServer

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val user = server.store.userOf("13800000002", true).apply { state = 1; carState = 2; qualificationLicenseState = 3 } // a verified driver, truck and licence
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); uid = user.uid.toString(); phone = "13800000002" })
    }

    @After
    fun stop() = server.stop()

    private fun idle() = repeat(5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun detailOpensAndAQuoteIsSent() {
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        server.source.source(number)["cargoSourceType"] = 20 // a source the shipper puts out for quotes
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SupplyDetailActivity.start(host, number)
        val detail = Robolectric.buildActivity(SupplyDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        detail.findViewById<android.widget.CheckBox>(R.id.cb_choose).isChecked = true
        val price = detail.findViewById<TextView>(R.id.tv_price)
        assertEquals("立即报价", price.text.toString())
        price.performClick()
        idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<QuotationBottomDialog>().single()
        dialog.requireView().findViewById<android.widget.CheckBox>(R.id.cb_choose).isChecked = true
        dialog.requireView().findViewById<EditText>(R.id.et_yufu_yun).setText("7000")
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        idle()
        // the quote now stands on the source: the detail's button offers to change it
        detail.onRefresh()
        idle()
        assertEquals("修改报价", price.text.toString())
    }
}
