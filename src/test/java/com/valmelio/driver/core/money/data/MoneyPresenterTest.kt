package com.valmelio.driver.core.money.data

import android.os.Looper
import com.pelvolix.commonlibrary.base.BaseActivity
import com.valmelio.driver.core.money.bean.MyMoneyBean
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
import stubserver.GatewayServer
import stubserver.Store

/** Wallet balance and withdrawal by SMS code, through the app's presenters, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoneyPresenterTest {
    class HostActivity : BaseActivity()

    private class View : IMoneyContract.IMoneyView, IMoneyInfoContract.IMoneyInfoView {
        var codeSent = false
        var withdrawn = false
        var money: MyMoneyBean? = null
        val toasts = mutableListOf<String?>()
        override fun showLoading() {}
        override fun closeLoading() {}
        override fun showToast(msg: String?) {
            toasts += msg
        }
        override fun onGetWithdrawCode() {
            codeSent = true
        }
        override fun onWithdraw() {
            withdrawn = true
        }
        override fun withMutiDraw() {}
        override fun withdrawalFailed(msg: String?) {
            toasts += msg
        }
        override fun onGetUserInfo(entity: MyMoneyBean) {
            money = entity
        }
        override fun onGetMoney() {}
        override fun onGetOilRecept() {}
    }

    private lateinit var server: GatewayServer
    private lateinit var user: Store.User

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
        user = server.store.userOf("13800000021", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); phone = user.phone })
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        server.money.credit(user, 500.0, "运费 YD1")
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
    fun balanceIsShownAndWithdrawalNeedsTheRightCode() {
        val view = View()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        MyMonmeyPresenter(view, activity).getUserInfo()
        waitFor { view.money != null }
        assertEquals(500.0, view.money!!.couldCrashMoney.toDouble(), 0.001)

        val cardId = server.money.addCard(user, "6222020200112233445")
        val presenter = MoneyPresenter(view, activity)
        presenter.getWithdrawCode()
        waitFor { view.codeSent }
        val code = server.store.lastSmsCode(user.phone)

        presenter.withdraw(cardId, "200", "", "", user.phone, "", code.reversed() + "9")
        waitFor { view.toasts.isNotEmpty() }
        assertEquals("验证码错误", view.toasts.last())
        assertEquals(500.0, server.money.balance[user.uid]!!, 0.001)

        presenter.withdraw(cardId, "200", "", "", user.phone, "", code)
        waitFor { view.withdrawn }
        assertEquals(300.0, server.money.balance[user.uid]!!, 0.001)
    }
}
