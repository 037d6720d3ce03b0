package com.valmelio.driver.core.message

import android.content.Intent
import android.os.Parcel
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.adapter.MessageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The message centre: the server's messages listed with their dates, one opened and read, then all marked read. */
@RunWith(RobolectricTestRunner::class)
class MessageListActivityTest : ServerTestBase() {

    @Test
    fun messageOpenedIsReadOnTheServerAndAllCanBeMarkedRead() {
        val user = signIn("13912345680")
        server.misc.notify(user, "运费已到账", "订单运费 300 元已到账")
        server.misc.notify(user, "认证通过", "您的车辆认证已通过")
        fun unread() = server.misc.unread(user)

        val list = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        val adapter = list.findViewById<RecyclerView>(R.id.recycler_view).adapter as MessageAdapter
        waitUntil { adapter.data.size == 2 }
        assertEquals(listOf("认证通过", "运费已到账"), adapter.data.map { it.title })
        val row = { list.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)?.itemView }
        waitUntil { row() != null }
        val time = row()!!.findViewById<TextView>(R.id.txt_time).text.toString()
        assertTrue(time, time.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"))) // the row's time reads as a date

        // The detail a tap opens (as MessageListActivity.onItemClick starts it), delivered as the system does:
        // parcelled at once, before the list marks its row read. The detail marks the message read on the server.
        MessageDetailActivity.start(list, adapter.data[1])
        val parcel = Parcel.obtain().apply { shadowOf(list).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        assertEquals("订单运费 300 元已到账", detail.findViewById<TextView>(R.id.txt_msg).text.toString())
        waitUntil { unread() == 1 }

        list.getRightTitle().performClick()
        waitUntil { unread() == 0 }
        waitUntil { adapter.data.all { it.state == 1 } }
    }

    /** The list counts pages from 0 (BaseToolBarListActivity): loading more brings the rows after the first 20. */
    @Test
    fun secondPageBringsTheNextMessages() {
        val user = signIn("13912345681")
        repeat(25) { server.misc.notify(user, "消息$it", "内容$it") }
        val list = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        val adapter = list.findViewById<RecyclerView>(R.id.recycler_view).adapter as MessageAdapter
        waitUntil { adapter.data.size == 20 }
        list.onLoadMoreRequested()
        waitUntil { adapter.data.size == 25 }
        assertEquals(25, adapter.data.map { it.title }.toSet().size)
    }

    /** The document viewer (OpenDOCActivity): a document the server answers 404 for, or that cannot be fetched, closes the loading and says so. */
    @Test
    fun documentThatFailsToDownloadSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        for (url in listOf(server.baseUrl() + "files/none.docx", "http://127.0.0.1:$closedPort/d.docx")) {
            val shown = shadowOf(app).shownToasts.size
            val screen = Robolectric.buildActivity(OpenDOCActivity::class.java, Intent(app, OpenDOCActivity::class.java)
                .putExtra("PARAM_URL", url).putExtra("PARAM_TYPE", 1)).setup().get()
            waitUntil { shadowOf(app).shownToasts.drop(shown).any { it.view?.findViewById<TextView>(android.R.id.message)?.text == "加载失败" } }
            assertFalse(screen.getLoading()!!.isShowing)
        }
    }
}
