/*
 * Credits 260 to a driver's oil card on the stub server, then checks that the oil-card screen
 * shows the balance as 260.00 and that its record entry opens OilRecordActivity. The records
 * screen keeps its list inside its first fragment, so the test reaches the RecyclerView through
 * the fragment manager and reads the adapter's rows directly.
 */
package com.valmelio.driver.core.money

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.oil.OilRecordActivity
import com.valmelio.driver.data.entity.OilRecordEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The oil-card screen shows the oil balance, and its income records entry lists the recharge. */
@RunWith(RobolectricTestRunner::class)
class MyOilMoneyActivityTest : ServerTestBase() {
    @Test
    fun oilBalanceAndRecordsAreShown() {
        val user = signIn("13800000029")
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        server.money.creditOil(user, 260.0, "预付油卡")

        val oil = Robolectric.buildActivity(MyOilMoneyActivity::class.java).setup().get()
        val balance = oil.findViewById<TextView>(R.id.txt_money)
        waitUntil { balance.text.toString() == "260.00" }

        oil.findViewById<android.view.View>(R.id.record).performClick()
        // The click starts the records screen at once, so the intent is taken without waiting.
        val next = shadowOf(oil).nextStartedActivity
        assertEquals(OilRecordActivity::class.java.name, next.component!!.className)
        val records = Robolectric.buildActivity(OilRecordActivity::class.java, next).setup().get()
        waitUntil {
            // Elvis binds tighter than the comparison, so a fragment, view or adapter that is not
            // there yet counts as zero and the wait goes on.
            records.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 > 0
        }
        // Runs whatever is still queued on the main looper before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = records.supportFragmentManager.fragments.first().view!!.findViewById<RecyclerView>(R.id.recycler_view)
        val rows = (list.adapter as BaseByRecyclerViewAdapter<*, *>).data.map { it as OilRecordEntity }
        // Rows typed "title" are mixed in with the records; with them dropped, only the one 260
        // recharge is left.
        assertEquals(listOf(260.0), rows.filter { it.type != "title" }.map { it.incomeMoney.toDouble() })
    }
}
