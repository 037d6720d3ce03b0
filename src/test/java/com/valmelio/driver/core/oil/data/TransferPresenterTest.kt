package com.valmelio.driver.core.oil.data

import android.os.Looper
import com.pelvolix.commonlibrary.base.BaseActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.TransferEntity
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

/** An oil-card transfer with the SMS code moves the balance to the other driver. */
@RunWith(RobolectricTestRunner::class)
class TransferPresenterTest {
    class HostActivity : BaseActivity()

    private class View : ITransferInfoContract.ITransferInfoView {
        var receiver: TransferEntity? = null
        var codeSent = false
        var done = false
        override fun showLoading() {}
        override fun closeLoading() {}
        override fun showToast(msg: String?) {}
        override fun onGetDriverUserInfo(driverUser: TransferEntity) {
            receiver = driverUser
        }
        override fun getOildrawCode() {
            codeSent = true
        }
        override fun getOildraw() {
            done = true
        }
    }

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
    fun transferMovesOilBalance() {
        val from = server.store.userOf("13800000023", true)
        val to = server.store.userOf("13800000024", true)
        server.money.creditOil(from, 300.0, "预付油卡")
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(from); phone = from.phone })
        val view = View()
        val presenter = TransferPresenter(view, Robolectric.buildActivity(HostActivity::class.java).setup().get())

        presenter.onGetDriverUserInfo(to.phone)
        waitFor { view.receiver != null }
        presenter.getOildrawCode()
        waitFor { view.codeSent }
        presenter.getOildraw(view.receiver!!.driverCode, "120", server.store.lastSmsCode(from.phone))
        waitFor { view.done }

        assertEquals(180.0, server.money.oilBalance[from.uid]!!, 0.001)
        assertEquals(120.0, server.money.oilBalance[to.uid]!!, 0.001)
    }
}
