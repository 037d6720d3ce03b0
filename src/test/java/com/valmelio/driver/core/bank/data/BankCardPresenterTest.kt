package com.valmelio.driver.core.bank.data

import android.os.Looper
import com.pelvolix.commonlibrary.base.BaseActivity
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.BankCardEntity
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

/** A bank card added through the add-card presenter is listed by the card-list presenter, and unbound. */
@RunWith(RobolectricTestRunner::class)
class BankCardPresenterTest {
    class HostActivity : BaseActivity()

    private class View : IBankAction2Contract.View, IBankCardListContract.IBankCardListView {
        var added = false
        var cards: List<BankCardEntity>? = null
        val toasts = mutableListOf<String?>()
        override fun showLoading() {}
        override fun closeLoading() {}
        override fun showToast(msg: String?) {
            toasts += msg
        }
        override fun onAddEditSuccess() {
            added = true
        }
        override fun onAddEditFail() {}
        override fun onGetBankCardList(list: List<BankCardEntity>?) {
            cards = list
        }
    }

    private lateinit var server: GatewayServer

    @Before
    fun start() {
        server = GatewayServer.start(0)
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13800000022", true)
        TokenLocalManager.updata(TokenEntity().apply { token = server.store.newToken(user); phone = user.phone })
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
    fun addedCardIsListedAndUnbound() {
        val view = View()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        BankAction2Presenter(view, activity).addBankCard("6222020200112233445", "13800000022")
        waitFor { view.added }

        BankCardListPresenter(view, activity).getBankCardList()
        waitFor { view.cards != null }
        assertEquals(listOf("6222020200112233445"), view.cards!!.map { it.code })

        // The card list's unbind entry removes it through BankVM.
        var removed: RemoteData<Any>? = null
        BankVM().delectBank(view.cards!![0].id.toInt()).observeForever { if (it.remoteState != RemoteState.LODING) removed = it }
        waitFor { removed != null }
        assertEquals(RemoteState.SUCCESS, removed!!.remoteState)
        view.cards = null
        BankCardListPresenter(view, activity).getBankCardList()
        waitFor { view.cards != null }
        assertTrue(view.cards!!.isEmpty())
    }
}
