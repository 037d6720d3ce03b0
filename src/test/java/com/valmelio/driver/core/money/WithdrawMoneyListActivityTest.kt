package com.valmelio.driver.core.money

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.money.bean.MoneyDrawBean
import com.valmelio.driver.core.money.bean.MoneyRecordBean
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Withdrawal records: the month's withdrawal is listed under its month row, and a tap opens its detail. */
@RunWith(RobolectricTestRunner::class)
class WithdrawMoneyListActivityTest : LoginPartTestBase() {
    @Test
    fun withdrawalIsListedAndOpensItsDetail() {
        val user = signIn("13800000045")
        server.money.addCard(user, "6222020200112233445")
        val serial = server.money.addWithdrawal(user, 150.0, server.money.cardsOf(user)[0])

        val screen = Robolectric.buildActivity(WithdrawMoneyListActivity::class.java).setup().get()
        val list = screen.findViewById<ByRecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as BaseByRecyclerViewAdapter<*, *>
        waitUntil { adapter.data.size == 2 }
        val rows = adapter.data.map { it as MoneyDrawBean }
        assertEquals(listOf("title", serial), listOf(rows[0].type, rows[1].serialNumber))

        list.scrollToPosition(1)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DrawMoneyDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(DrawMoneyDetailActivity::class.java, next).setup().get()
        val items = detail.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (items.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        assertEquals(serial, ((items.adapter as BaseQuickAdapter<*, *>).data.single() as MoneyRecordBean).serialNumber)
    }
}
