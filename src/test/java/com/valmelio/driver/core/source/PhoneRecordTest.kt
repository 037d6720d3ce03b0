/*
 * Runs the call-records tab of MainActivity, started with type 5, against the test server. Each
 * test signs in a driver, seeds sources and calls through server.source and server.calls, and
 * waits on views or on the server's maps until the screen catches up. allRecords and the shippers
 * and adapter lambdas look views up again on every call, because the list fragment's view and rows
 * appear only after loading. Each test ends by pausing, stopping and destroying the activity it
 * built.
 */
package com.valmelio.driver.core.source

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.flutter.JMFlutterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The call-records tab (MainActivity type 5) lists the calls to shippers with their counts and opens their source; a remark written on one reaches the server and the row. */
@RunWith(RobolectricTestRunner::class)
class PhoneRecordTest : ServerTestBase() {

    /**
     * Takes the only PhoneRecordFragment, then the first of its child PhoneRecordListFragment
     * pages whose RECORD_STATE argument is an empty string; single and first throw if nothing
     * matches, so a change in the tab's pages fails here.
     */
    private fun allRecords(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<PhoneRecordFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<PhoneRecordListFragment>().first { it.requireArguments().getString("RECORD_STATE") == "" }

    @Test
    fun aCallRecordGetsARemark() {
        val user = signIn("13800000005")
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val record = server.calls.addCall(user, number, "S1", "王货主", "13900000001", "3")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 5)).setup()
        val list = allRecords(main.get())
        // A lambda rather than a value: the recycler is looked up again on each call, and the safe
        // calls in the waits cover the time before it exists.
        val shippers = { list.requireView().findViewById<View>(R.id.usersRecycler) }
        waitUntil { shippers()?.findViewById<View>(R.id.addRemarkTv) != null }
        shippers().findViewById<View>(R.id.addRemarkTv).performClick()
        // The remark popup is a PopupWindow, so it is reached through Robolectric's record of the
        // latest one shown rather than through the dialog list.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.popup_price_edit).setText("300")
        popup.findViewById<EditText>(R.id.popup_remark_edit).setText("走高速")
        popup.findViewById<View>(R.id.popup_confirm_tv).performClick()
        @Suppress("UNCHECKED_CAST")
        val call = (record["shipperRecord"] as List<Map<String, Any>>).single()
        // Worked example: price 300 and remark 走高速 are joined as 备注 : 300元/趟，走高速 in remark, while
        // otherRemark keeps the typed remark alone.
        waitUntil { call["remark"] == "备注 : 300元/趟，走高速" }
        assertEquals("走高速", call["otherRemark"])
        // the list reloads and the row shows the remark
        waitUntil { shippers()?.findViewById<TextView>(R.id.remark_tv)?.text?.toString() == "备注 : 300元/趟，走高速" }
        main.pause().stop().destroy()
    }

    @Test
    fun aRemarkKeepsTheCharAfterAFilteredSignAndABadPriceLeavesThePopupOpen() {
        val user = signIn("13800000008")
        server.calls.addCall(user, server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0), "S1", "王货主", "13900000001", "3")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 5)).setup()
        val shippers = { allRecords(main.get()).requireView().findViewById<View>(R.id.usersRecycler) }
        waitUntil { shippers()?.findViewById<View>(R.id.addRemarkTv) != null }
        shippers().findViewById<View>(R.id.addRemarkTv).performClick()
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val remark = window.contentView.findViewById<EditText>(R.id.popup_remark_edit)
        remark.setText("走高速?好")
        assertEquals("走高速好", remark.text.toString()) // only the '?' is filtered out
        window.contentView.findViewById<EditText>(R.id.popup_price_edit).setText(".")
        window.contentView.findViewById<View>(R.id.popup_confirm_tv).performClick()
        assertTrue(window.isShowing) // no number: nothing is sent, the price can be corrected
        main.pause().stop().destroy()
    }

    @Test
    fun aCallRecordShowsItsCountAndOpensItsSource() {
        val user = signIn("13800000007")
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        // Same driver, source and shipper S1 both times, so the two calls land on one row and its
        // count reads (2).
        repeat(2) { server.calls.addCall(user, number, "S1", "王货主", "13900000001", "3") } // called twice
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 5)).setup()
        val list = allRecords(main.get())
        val shippers = { list.requireView().findViewById<View>(R.id.usersRecycler) }
        waitUntil { shippers()?.findViewById<TextView>(R.id.count_tv) != null }
        assertEquals("(2)", shippers().findViewById<TextView>(R.id.count_tv).text.toString())
        // nextStartedActivity removes the intent it returns, so this loop empties the queue and
        // the read after the click sees only the activity that click started.
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        list.requireView().findViewById<View>(R.id.linearDetails).performClick()
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("native/source_detail_page", detail.getStringExtra(JMFlutterActivity.router_name_key))
        assertEquals(number, detail.getBundleExtra(JMFlutterActivity.param_key)!!.getString("sourceNumber"))
        main.pause().stop().destroy()
    }

    @Test
    fun loadingMoreAppendsTheNextRecords() {
        val user = signIn("13800000006")
        repeat(25) {
            val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
            server.calls.addCall(user, number, "S$it", "货主$it", "13900000001", "3")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 5)).setup()
        val list = allRecords(main.get())
        val adapter = { (list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recordList).adapter as com.valmelio.driver.adapter.PhoneRecordAdapter) }
        // With 25 calls, each to its own source and shipper, the first load is expected to stop at
        // 20 rows, leaving five for the next page.
        waitUntil { adapter().itemCount == 20 }
        list.onLoadMore(list.requireView().findViewById(R.id.sw_refresh))
        // Waiting for at least 25 lets a repeated page pass the wait (20 plus 20 gives 40) and
        // then fail the exact count below.
        waitUntil { adapter().itemCount >= 25 }
        assertEquals(25, adapter().itemCount) // each record once: the second page starts after the first
        main.pause().stop().destroy()
    }
}
