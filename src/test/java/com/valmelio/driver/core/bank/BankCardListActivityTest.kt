package com.valmelio.driver.core.bank

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.dialog.BottomIOSItemDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card list: a card's "more", then 解绑银行卡, unbinds that card. */
@RunWith(RobolectricTestRunner::class)
class BankCardListActivityTest : LoginPartTestBase() {
    @Test
    fun unbindingTheSecondCardRemovesThatCard() {
        val user = signIn("13800000047")
        server.money.addCard(user, "6222020200112233445")
        server.money.addCard(user, "6222020200556677889")
        val screen = Robolectric.buildActivity(BankCardListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val second = screen.getAdapter().data.indexOfFirst { it.code == "6222020200556677889" }
        list.findViewHolderForAdapterPosition(second)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BottomIOSItemDialog>().single()
        sheet.adapter.onItemClickListener.onItemClick(sheet.adapter, null, 0) // 解绑银行卡
        waitUntil { server.money.cardsOf(user).size == 1 }
        assertEquals(listOf("6222020200112233445"), server.money.cardsOf(user).map { it["code"] })
    }
}
