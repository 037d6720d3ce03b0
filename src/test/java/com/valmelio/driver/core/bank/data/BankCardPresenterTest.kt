/*
 * Exercises the card-list presenter and BankVM without the list screen. A bare host activity and a
 * view that only records the list it is given take the place of the UI. One seeded card is listed,
 * deleted through BankVM.delectBank by its listed id, and a second presenter call must then
 * deliver an empty list. Both calls report to the same view, whose list is cleared between them so
 * the second wait sees only the new answer.
 */
package com.valmelio.driver.core.bank.data

import com.pelvolix.commonlibrary.base.BaseActivity
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.data.entity.BankCardEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A bound bank card is listed by the card-list presenter, and unbound (adding one: AddBankActivityTest). */
@RunWith(RobolectricTestRunner::class)
class BankCardPresenterTest : ServerTestBase() {
    /**
     * An empty BaseActivity subclass, enough to give the presenter an activity.
     */
    class HostActivity : BaseActivity()

    /**
     * Loading and toast calls are ignored; only the delivered list is kept, and null means no
     * answer yet.
     */
    private class View : IBankCardListContract.IBankCardListView {
        var cards: List<BankCardEntity>? = null
        override fun showLoading() {}
        override fun closeLoading() {}
        override fun showToast(msg: String?) {}
        override fun onGetBankCardList(list: List<BankCardEntity>?) {
            cards = list
        }
    }

    @Test
    fun cardIsListedAndUnbound() {
        server.money.addCard(signIn("13800000022"), "6222020200112233445")
        val view = View()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        BankCardListPresenter(view, activity).getBankCardList()
        waitUntil { view.cards != null }
        assertEquals(listOf("6222020200112233445"), view.cards!!.map { it.code })

        // The card list's unbind entry removes it through BankVM.
        var removed: RemoteData<Any>? = null
        // The LiveData first emits LODING; observing forever and keeping only a later state
        // captures the outcome, success or failure alike. The card id is narrowed to Int for the
        // call.
        BankVM().delectBank(view.cards!![0].id.toInt()).observeForever { if (it.remoteState != RemoteState.LODING) removed = it }
        waitUntil { removed != null }
        assertEquals(RemoteState.SUCCESS, removed!!.remoteState)
        // Cleared so the wait below cannot pass on the first listing.
        view.cards = null
        BankCardListPresenter(view, activity).getBankCardList()
        waitUntil { view.cards != null }
        assertTrue(view.cards!!.isEmpty())
    }
}
