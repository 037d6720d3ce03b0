package com.valmelio.driver.core.user

import android.content.Intent
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.GatewayServer

/** A deposit payment that WeChat answers as cancelled leaves the deposit unpaid, and the screen says so. */
@RunWith(RobolectricTestRunner::class)
class DepositPayActivityTest {
    private lateinit var server: GatewayServer

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun cancelledPaymentIsReportedUnpaid() {
        val user = server.store.userOf("13800000025", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); phone = user.phone })
        val number = server.source.addSource("上海", "杭州", "钢材", 30.0, "平板", "13", 3000.0, 0)
        val intent = Intent().putExtra("cargoSourceNumber", number).putExtra("money", "100.00")
        val pay = Robolectric.buildActivity(DepositPayActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // WeChat's answer to the payment: cancelled by the driver.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("支付押金失败", ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
        assertFalse(server.money.payOrders.any { it["paid"] == true })
    }
}
