/*
 * Builds withdrawals and income on the stub server and reads them back through
 * WithdrawMoneyListActivity. The withdrawal test reviews one withdrawal as succeeded and one as
 * failed, checks the month row's sum and the failed row's status, then opens
 * DrawMoneyDetailActivity from that row and checks the reason and the order it paid out. The
 * income test opens the same screen with moneyType 2 and reads the freight row's first payment.
 */
package com.valmelio.driver.core.money

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.money.bean.MoneyDrawBean
import com.valmelio.driver.core.money.bean.MoneyRecordBean
import com.valmelio.driver.core.money.bean.NewMoneyRecordBean
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Withdrawal records: the month's withdrawals are listed under its month row, which sums the succeeded ones, and a tap on a failed one opens a detail
 * with the operator's reason and the orders it paid out; the income records (the wallet's 收入明细) list the freight received.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawMoneyListActivityTest : ServerTestBase() {
    @Test
    fun withdrawalIsListedAndOpensItsDetail() {
        val user = signIn("13800000045")
        server.money.addCard(user, "6222020200112233445")
        server.money.credit(user, 100.0, "运费 YD44")
        // The first withdrawal takes the whole 100 just credited.
        server.money.reviewWithdrawal(user, server.money.addWithdrawal(user, 100.0, server.money.cardsOf(user)[0]), 3, null) // succeeded
        server.money.credit(user, 150.0, "运费 YD45")
        val serial = server.money.addWithdrawal(user, 150.0, server.money.cardsOf(user)[0])
        server.money.reviewWithdrawal(user, serial, 1, "银行卡已冻结") // failed

        val screen = Robolectric.buildActivity(WithdrawMoneyListActivity::class.java).setup().get()
        val list = screen.findViewById<ByRecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as BaseByRecyclerViewAdapter<*, *>
        // Three rows: the month row and the two withdrawals.
        waitUntil { adapter.data.size == 3 }
        val rows = adapter.data.map { it as MoneyDrawBean }
        // The month row comes first and the failed, later withdrawal leads the records.
        assertEquals(listOf("title", serial), listOf(rows[0].type, rows[1].serialNumber))
        val month = list.customTopItemViewCount // the month row's header sums only the succeeded withdrawal
        waitUntil { list.findViewHolderForAdapterPosition(month) != null }
        // Only the succeeded 100 is summed; the failed 150 is left out.
        assertEquals("提现成功:¥ 100.0 ", list.findViewHolderForAdapterPosition(month)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())

        list.scrollToPosition(1)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("失败，查看原因", row.findViewById<TextView>(R.id.status).text.toString())
        row.performClick()
        // The tap starts the detail synchronously, so the intent is read without waiting.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DrawMoneyDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(DrawMoneyDetailActivity::class.java, next).setup().get()
        // The reason is the one passed to reviewWithdrawal.
        assertEquals("失败原因：银行卡已冻结", detail.findViewById<TextView>(R.id.tv_fail).text.toString())
        val items = detail.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (items.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val paid = (items.adapter as BaseQuickAdapter<*, *>).data.single() as MoneyRecordBean // the order it paid out
        // The order is the one credited as 运费 YD45, tied to the failed withdrawal's serial.
        assertEquals(listOf("YD45", serial), listOf(paid.orderNumber, paid.serialNumber))
        assertEquals(150.0, paid.orderTotalMoney, 0.001)
        // The payout's income amount comes back as text, "150.0".
        assertEquals("150.0", paid.crashDetail.single().incomeMoney)
    }

    @Test
    fun incomeRecordsListTheFreight() {
        val user = signIn("13800000046")
        server.money.credit(user, 320.5, "运费 YD46")
        // moneyType 2 switches the screen from withdrawals to income records.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), WithdrawMoneyListActivity::class.java).putExtra("moneyType", 2)
        val screen = Robolectric.buildActivity(WithdrawMoneyListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<ByRecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as BaseByRecyclerViewAdapter<*, *>
        waitUntil { adapter.data.size == 2 } // the month row and the income
        // Row 0 is the month row, so the income is at index 1.
        assertEquals("YD46", (adapter.data[1] as NewMoneyRecordBean.IncomeListDTO).orderNumber)
        val at = list.customTopItemViewCount + 1 // the income row, after the refresh header and the month row
        list.scrollToPosition(at)
        waitUntil { list.findViewHolderForAdapterPosition(at) != null }
        // Each income row lists its payments in content_lay; the first child is the one freight
        // payment.
        val payment = list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<LinearLayout>(R.id.content_lay).getChildAt(0)
        assertEquals("320.5", payment.findViewById<TextView>(R.id.type_money_total).text.toString())
        // No withdrawal was made, so the freight is still shown as not withdrawn.
        assertEquals("未提现", payment.findViewById<TextView>(R.id.type_draw).text.toString())
    }
}
