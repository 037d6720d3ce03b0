package com.valmelio.driver.core.money

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.R
import com.valmelio.driver.core.money.bean.MoneyRecordBean
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.GatewayServer

/** The wallet screen shows the balance from the server, and its detail entry opens the income records. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"]) // the WeChat SDK's classes carry no stack maps
class MyMoneyActivityTest {
    private lateinit var server: GatewayServer

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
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
    fun balanceAndRecordsAreShown() {
        val user = server.store.userOf("13800000026", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); phone = user.phone })
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        server.money.addCard(user, "6222020200112233445")
        server.money.credit(user, 320.5, "运费 YD7")

        val wallet = Robolectric.buildActivity(MyMoneyActivity::class.java, Intent().putExtra("PARAM_MONEY", "0")).setup().get()
        val balance = wallet.findViewById<TextView>(R.id.txt_money)
        waitFor { balance.text.toString() == "320.50" }

        wallet.findViewById<android.view.View>(R.id.ly_detail).performClick()
        waitFor { shadowOf(wallet).peekNextStartedActivity()?.component?.className == BillListActivity::class.java.name }
        val bills = Robolectric.buildActivity(BillListActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val list = bills.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val record = (list.adapter as BaseQuickAdapter<*, *>).data.single() as MoneyRecordBean
        assertEquals(320.5, record.orderTotalMoney, 0.001)
    }
}
