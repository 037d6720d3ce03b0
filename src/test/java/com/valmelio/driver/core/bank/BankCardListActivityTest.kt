/*
 * Three scenarios on the bank-card list, each with cards seeded on the server for a freshly
 * signed-in user before the activity is built. The list fills asynchronously, so rows are touched
 * only after the RecyclerView has bound a holder at the needed position. A row's "more" button
 * opens a BottomIOSItemDialog fragment. The tests reach it through the fragment manager after
 * idling the main looper, then either click its first item or recreate the activity and check that
 * no sheet survives.
 */
package com.valmelio.driver.core.bank

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.dialog.BottomIOSItemDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My bank cards: a bound card shows no application state and a tap opens its editor; a card's "more",
 * then 解绑银行卡, unbinds that card; its sheet, open during a rotation, closes. */
@RunWith(RobolectricTestRunner::class)
class BankCardListActivityTest : ServerTestBase() {
    @Test
    fun aBoundCardOpensItsEditor() {
        val user = signIn("13800000047")
        server.money.addCard(user, "6222020200112233445")
        server.money.addCard(user, "6228480402564890018") // the second: the screen decorates only the first with the account's state
        val screen = Robolectric.buildActivity(BankCardListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for position 1 also means both seeded cards have been bound as rows.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // GONE rather than INVISIBLE: the undecorated row keeps no space for a status label.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_card_status).visibility)
        row.performClick()
        // Robolectric records the started intent instead of launching it, so the editor's class is
        // read from that intent.
        assertEquals(AddBankActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun unbindingTheSecondCardRemovesThatCard() {
        val user = signIn("13800000048")
        server.money.addCard(user, "6222020200112233445")
        server.money.addCard(user, "6222020200556677889")
        val screen = Robolectric.buildActivity(BankCardListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // The order of the adapter's data is not assumed; the row is found by card number,
        // whatever order the server returns.
        val second = screen.getAdapter().data.indexOfFirst { it.code == "6222020200556677889" }
        list.findViewHolderForAdapterPosition(second)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        // Showing the sheet commits a fragment transaction; idling the looper runs that commit so
        // the fragment manager lists it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BottomIOSItemDialog>().single()
        sheet.adapter.onItemClickListener.onItemClick(sheet.adapter, null, 0) // 解绑银行卡
        // The unbind is asynchronous; the server's count dropping from 2 to 1 marks it done.
        waitUntil { server.money.cardsOf(user).size == 1 }
        assertEquals(listOf("6222020200112233445"), server.money.cardsOf(user).map { it["code"] })
    }

    @Test
    fun theMoreSheetClosesWhenTheScreenIsRecreated() {
        val user = signIn("13800000049")
        server.money.addCard(user, "6222020200112233445")
        val controller = Robolectric.buildActivity(BankCardListActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate() // a rotation while the sheet shows
        shadowOf(Looper.getMainLooper()).idle()
        // Compared with an empty list of the same type: after recreation the new activity's
        // fragment manager holds no BottomIOSItemDialog.
        assertEquals(listOf<BottomIOSItemDialog>(), controller.get().supportFragmentManager.fragments.filterIsInstance<BottomIOSItemDialog>())
    }
}
