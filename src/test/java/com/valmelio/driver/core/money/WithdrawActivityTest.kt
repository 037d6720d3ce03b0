/*
 * Drives the withdrawal screen against the stub server: a signed-in driver with a bank card and a
 * balance of 500 opens it, asks for an SMS code, types it into the dialog and submits. The open
 * and submitCode helpers carry that shared setup and the code round-trip, and the user field they
 * set is read by every test afterwards. The tests check a wrong code, a card removed on the
 * server, orders picked in the bill list, a card picked while the screen was paused, and that a
 * closed screen can be garbage-collected.
 */
package com.valmelio.driver.core.money

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.bank.AddBankActivity
import com.valmelio.driver.data.entity.BankCardEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.event.OnBankCardCheckEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.lang.ref.WeakReference

/** The withdrawal screen: the SMS code dialog takes the code; a wrong one is refused, the right one lowers the balance and opens the result. */
@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest : ServerTestBase() {
    /**
     * Set by open() or by the test itself before submitCode or any balance lookup uses it.
     */
    private lateinit var user: Store.User

    /**
     * The intent builder gets the id addCard returned; the default ignores it and asks to withdraw
     * 200. It runs only after the user is signed in, so a builder may use user.
     */
    private fun open(phone: String, intent: (String) -> Intent = { Intent().putExtra("PARAM_MONEY", "200").putExtra("type", 1) }): WithdrawActivity {
        user = signIn(phone)
        // The screen reads the driver from UserCacheManger, so the cached entity takes the server
        // user's phone.
        UserCacheManger.instance.set(UserEntity().apply { this.phone = user.phone; state = 1 })
        val cardId = server.money.addCard(user, "6222020200112233445")
        server.money.credit(user, 500.0, "运费 YD1")
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java, intent(cardId)).setup().get()
        // The card label ends with the card's last four digits once the server's card list has
        // loaded.
        waitUntil { screen.findViewById<TextView>(R.id.txt_bank_card).text.endsWith("3445") }
        return screen
    }

    private fun submitCode(screen: WithdrawActivity, code: (String) -> String) {
        server.store.smsCodes.remove(user.phone) // the code dialog asks for a new one each time it opens
        screen.findViewById<View>(R.id.bt_check).performClick()
        // The dialog's code request reaches the server asynchronously; a stored code means the
        // dialog is open.
        waitUntil { server.store.lastSmsCode(user.phone) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The lambda maps the code the server sent to the text typed, so a test can type a wrong
        // one.
        dialog.findViewById<EditText>(R.id.edit_code).setText(code(server.store.lastSmsCode(user.phone)))
        dialog.findViewById<View>(R.id.txt_submit).performClick()
    }

    @Test
    fun withdrawalNeedsTheRightSmsCode() {
        val screen = open("13800000041")
        // Reversing and adding a digit makes the typed code one character longer than the sent
        // one, so it can never match.
        submitCode(screen) { it.reversed() + "9" }
        // The app's toasts (blankj ToastUtils) carry their text in their own view.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { it.view?.findViewById<TextView>(android.R.id.message)?.text == "验证码错误" } }
        // The refused code leaves the 500 credited in open() untouched.
        assertEquals(500.0, server.money.balance[user.uid]!!, 0.001)

        submitCode(screen) { it }
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // 500 minus the 200 in PARAM_MONEY leaves 300.
        assertEquals(300.0, server.money.balance[user.uid]!!, 0.001)
        val result = Robolectric.buildActivity(ResultMoneyAcitvity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals("200", result.findViewById<TextView>(R.id.money).text.toString())
    }

    @Test
    fun unboundCardOffersToChangeIt() {
        val screen = open("13800000042")
        // The cards vanish on the server after the screen has shown one, so the screen still
        // offers the card the server no longer holds.
        server.money.cardsOf(user).clear()
        submitCode(screen) { it }
        waitUntil { ShadowDialog.getLatestDialog() is ChangeBankCardDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请先绑定银行卡", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.btn_retry).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(AddBankActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Being sent to add a card withdraws nothing.
        assertEquals(500.0, server.money.balance[user.uid]!!, 0.001)
    }

    @Test
    fun ordersChosenInTheBillListAreWithdrawn() {
        // The screen is opened with the intent the bill list starts rather than one built by hand.
        val screen = open("13800000047") { cardId ->
            val bills = Robolectric.buildActivity(BillListActivity::class.java, Intent().putExtra("bankCardId", cardId)
                .putExtra("phone", user.phone).putExtra("bankCode", "6222020200112233445").putExtra("bankName", "银行")).setup().get()
            val list = bills.findViewById<RecyclerView>(R.id.recycler_view)
            waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
            bills.findViewById<View>(R.id.gou_txt).performClick() // all orders
            bills.findViewById<View>(R.id.next).performClick()
            waitUntil { shadowOf(bills).peekNextStartedActivity() != null }
            // The bill list's started intent becomes the withdrawal screen's intent.
            shadowOf(bills).nextStartedActivity
        }
        submitCode(screen) { it }
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // Choosing every order withdraws the whole 500 credited, leaving 0.
        assertEquals(0.0, server.money.balance[user.uid]!!, 0.001)
        assertEquals(ResultMoneyAcitvity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCardPickedFromTheListStaysChosenWhenTheScreenComesBack() {
        user = signIn("13800000048")
        UserCacheManger.instance.set(UserEntity().apply { this.phone = user.phone; state = 1 })
        server.money.addCard(user, "6222020200112233445")
        val picked = server.money.addCard(user, "6217000000000005566")
        server.money.credit(user, 500.0, "运费 YD1")
        // Two cards are added; the first one, ending 3445, is the one shown at the start.
        val controller = Robolectric.buildActivity(WithdrawActivity::class.java,
            Intent().putExtra("PARAM_MONEY", "200").putExtra("type", 1)).setup()
        val screen = controller.get()
        waitUntil { screen.findViewById<TextView>(R.id.txt_bank_card).text.endsWith("3445") }

        // The driver leaves for the card list, picks the second card there and comes back.
        controller.pause()
        // The pick is posted while the screen is paused, as when the driver is on the card list.
        EventBus.getDefault().post(OnBankCardCheckEvent(BankCardEntity().apply {
            id = picked; code = "6217000000000005566"; bankName = "银行"
        }))
        // Clears the last recorded request so the wait below sees only requests made after
        // resuming.
        server.last = null
        controller.resume()
        // The card status queries follow the reloaded card list.
        waitUntil { server.last?.apiCode.let { it == "d8744c1d2c9c" || it == "3d8c21974613" } }
        // The label masks all but the last four digits of the picked card.
        assertEquals("**** **** **** 5566", screen.findViewById<TextView>(R.id.txt_bank_card).text.toString())

        submitCode(screen) { it }
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The withdrawal goes through with the picked card: 500 minus 200.
        assertEquals(300.0, server.money.balance[user.uid]!!, 0.001)
    }

    /** A withdrawal screen the driver leaves with back is let go. */
    @Test
    fun aClosedWithdrawalScreenIsLetGo() {
        user = signIn("13800000049")
        UserCacheManger.instance.set(UserEntity().apply { this.phone = user.phone; state = 1 })
        server.money.addCard(user, "6222020200112233445")
        fun leave() = Robolectric.buildActivity(WithdrawActivity::class.java,
            Intent().putExtra("PARAM_MONEY", "200").putExtra("type", 1)).setup().let { controller ->
            waitUntil { controller.get().findViewById<TextView>(R.id.txt_bank_card).text.endsWith("3445") }
            controller.get().onBackPressed()
            // Only a weak reference leaves the helper, so no strong reference to the destroyed
            // screen remains in the test.
            WeakReference(controller.pause().stop().destroy().get())
        }
        val screen = leave()
        ShadowDialog.reset() // Robolectric's own hold on the last dialog shown (the screen's loading dialog)
        System.gc()
        // The collection has to reclaim the screen, which fails if anything still holds it.
        assertNull(screen.get())
    }
}
