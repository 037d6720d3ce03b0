package com.valmelio.driver.core.bank

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.adapter.BankCardAdapter
import com.valmelio.driver.core.dialog.BottomIOSItemDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A bound bank card is listed, and its menu's unbind entry removes it on the server and from the list (adding one: AddBankActivityTest). */
@RunWith(RobolectricTestRunner::class)
class BankCardListActivityTest : LoginPartTestBase() {
    @Test
    fun cardIsListedAndUnbound() {
        val user = signIn("13800000022")
        server.money.addCard(user, "6222020200112233445")
        val screen = Robolectric.buildActivity(BankCardListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as BankCardAdapter
        waitUntil { adapter.data.firstOrNull()?.isShowOperate == true } // the menu shows once the account status is in
        assertEquals(listOf("6222020200112233445"), adapter.data.map { it.code })

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BottomIOSItemDialog>().single()
        (sheet.view as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick() // 解绑银行卡
        waitUntil { server.money.cardsOf(user).isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the hint shows for a second, then the list reloads
        waitUntil { adapter.data.isEmpty() }
    }
}
