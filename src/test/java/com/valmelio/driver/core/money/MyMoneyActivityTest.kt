package com.valmelio.driver.core.money

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.money.bean.MoneyRecordBean
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet screen shows the balance from the server, its detail entry opens the income records and its withdraw entry the withdrawal. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"]) // the WeChat SDK's classes carry no stack maps
class MyMoneyActivityTest : ServerTestBase() {
    @Test
    fun balanceAndRecordsAreShown() {
        val user = signIn("13800000026")
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        server.money.addCard(user, "6222020200112233445")
        server.money.credit(user, 320.5, "运费 YD7")

        val wallet = Robolectric.buildActivity(MyMoneyActivity::class.java, Intent().putExtra("PARAM_MONEY", "0")).setup().get()
        val balance = wallet.findViewById<TextView>(R.id.txt_money)
        waitUntil { balance.text.toString() == "320.50" }

        wallet.findViewById<android.view.View>(R.id.ly_detail).performClick()
        waitUntil { shadowOf(wallet).peekNextStartedActivity()?.component?.className == BillListActivity::class.java.name }
        val bills = Robolectric.buildActivity(BillListActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val list = bills.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val record = (list.adapter as BaseQuickAdapter<*, *>).data.single() as MoneyRecordBean
        assertEquals(320.5, record.orderTotalMoney, 0.001)

        // Withdraw, once the operator allows it: the account, card and face checks pass on to the withdrawal screen.
        server.misc.setConfig("DRIVER", "DRIVER_CASH_SET", "1")
        Thread.sleep(1000) // the screen drops a tap within a second of the last
        wallet.findViewById<android.view.View>(R.id.ly_withdraw).performClick()
        waitUntil { shadowOf(wallet).peekNextStartedActivity()?.component?.className == WithdrawActivity::class.java.name }
        assertEquals("320.50", shadowOf(wallet).nextStartedActivity.getStringExtra("PARAM_MONEY"))
    }
}
