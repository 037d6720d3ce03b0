/*
 * Opens MainActivity on its Mine tab (intent extra type 4) against the server from ServerTestBase,
 * after each test signs in a driver and seeds that server's records. The fragment loads its data
 * asynchronously, so every check waits with waitUntil before it reads a view or the view model.
 * Activity starts are read back from Robolectric's shadow of the activity that started them.
 * openMine and the mine() extension give the later tests a lifecycle controller and the fragment's
 * root view, and each test that keeps a controller pauses, stops and destroys it at the end. The
 * badge test opens the message list and the detail by hand, and resumes the main screen only after
 * the server counts nothing unread.
 */
package com.valmelio.driver.core.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.adapter.MessageAdapter
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.PhotoViewActivity
import com.valmelio.driver.core.message.MessageDetailActivity
import com.valmelio.driver.core.message.MessageListActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Mine tab (MainActivity type 4) shows the driver the server knows: his name, state, balances and locked deposit, re-upload banner hidden, its unread badge and its 在线客服 row. */
@RunWith(RobolectricTestRunner::class)
class MainMyFragmentTest : ServerTestBase() {

    @Test
    fun mineTabShowsTheServersUser() {
        // The server-side fields are set after signIn but before the activity is built, so the
        // tab's first load already reads them.
        val user = signIn("13900000001")
        user.info["realname"] = "张三"
        // Three decimals go in and "12.35元" is expected, so the tab shows the oil card balance to
        // two places: 12.345 becomes 12.35.
        user.info["oilCardBalance"] = "12.345"
        user.state = 1
        user.info["idCardValidDateEnd"] = "2099-12-31" // a valid ID card
        // Two deposits are seeded but tvDeposit must read ¥500.00, not the 800.00 sum, so only the
        // first one counts toward the shown amount.
        server.money.addDeposit(user, "CS1", "DD1", "500.00", 20) // locked (the list's 冻结)
        server.money.addDeposit(user, "CS2", "DD2", "300.00", 30) // refunded

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", 4)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MainMyFragment>().single()
        // The name arrives through a network round trip, so reading it before this wait would see
        // an empty TextView.
        waitUntil { mine.requireView().findViewById<TextView>(R.id.txt_name).text.isNotEmpty() }
        val root = mine.requireView()
        assertEquals("张三", root.findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals("已认证", root.findViewById<TextView>(R.id.txt_state).text.toString())
        assertEquals("12.35元", root.findViewById<TextView>(R.id.oil_money).text.toString())
        // The ID card's end date lies far ahead, so the expiry warning must stay hidden.
        assertEquals(android.view.View.GONE, root.findViewById<TextView>(R.id.card_state).visibility) // no expiry warning
        // The deposit comes from a separate request from the user info, so it needs its own wait
        // even after the name has shown.
        waitUntil { mine.tvDeposit.text.toString() == "¥500.00" }
        // an account the bank wants nothing for: no re-upload banner (ApplyAccountActivityTest shows one that it wants photos for)
        waitUntil { mine.infoUserVM.xsAccountInfo.value?.data != null }
        // The view model's account data is awaited first, so GONE here reflects the server's
        // answer and not a banner that has not been bound yet.
        assertEquals(View.GONE, mine.llXSInfo.visibility)
    }

    /**
     * setup() takes the activity through create, start and resume, and the returned controller
     * lets a test drive the later lifecycle steps.
     */
    private fun openMine() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", 4)).setup()

    /**
     * single() fails the test when the tab holds no MainMyFragment or more than one.
     */
    private fun MainActivity.mine() = supportFragmentManager.fragments.filterIsInstance<MainMyFragment>().single().requireView()

    @Test
    fun onlineServiceRowOpensTheServicePageWithTheServersParameters() {
        val user = signIn("13900000012")
        val controller = openMine()
        val main = controller.get()
        main.mine().findViewById<View>(R.id.ly_service).performClick()
        var page: Intent? = null
        // generateSequence drains the queued started intents until the shadow returns null, so any
        // other activity started on the way is skipped. The outer waitUntil repeats the scan until
        // a WebViewActivity intent shows up.
        waitUntil { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull {
            it.component?.className == WebViewActivity::class.java.name }?.also { page = it } != null }
        // The URL is built from the signed-in session, so the driver code checked below is the one
        // the server gave this user.
        val url = page!!.getStringExtra("PARAM_URL")!!
        assertTrue(url, url.contains("#/customerService?token=") && url.contains("&driverCode=${user.driverCode}") && url.contains("&pageSource=个人中心"))
        controller.pause().stop().destroy()
    }

    /** 关注公众号 opens the server's QR code, and the loading indicator it showed is gone. */
    @Test
    fun officialAccountRowOpensItsQrCodeAndClosesTheLoading() {
        signIn("13900000014")
        // The QR config is stored before the tab opens, so the row's click reads this server URL.
        server.misc.setConfig("DRIVER", "DRIVER_EMS_CNPL_QR_CODE", server.baseUrl() + "files/qr.png")
        val controller = openMine()
        val main = controller.get()
        main.mine().findViewById<View>(R.id.ly_wechat_official_account).performClick()
        var page: Intent? = null
        waitUntil { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull {
            it.component?.className == PhotoViewActivity::class.java.name }?.also { page = it } != null }
        assertEquals(server.baseUrl() + "files/qr.png", page!!.getStringExtra("PARAM_IMAGE_URL"))
        // getLoading() must be non-null because the click showed the indicator; the assertion
        // checks that it was dismissed once the image page started.
        assertFalse(main.getLoading()!!.isShowing)
        controller.pause().stop().destroy()
    }

    @Test
    fun unreadBadgeShowsAndGoesOnceTheMessageIsRead() {
        val user = signIn("13900000013")
        // This gives the driver exactly one unread message, which the badge and the list below
        // both depend on.
        server.misc.notify(user, "运费已到账", "订单运费 300 元已到账")
        // Sticky events left by an earlier test could set the badge before the server answers, so
        // they are cleared before the tab is built.
        EventBus.getDefault().removeAllStickyEvents()
        val controller = openMine()
        val main = controller.get()
        val badge = main.mine().findViewById<View>(R.id.txt_notice)
        waitUntil { badge.visibility == View.VISIBLE }

        // the badge opens the message list; a message read there, the Mine tab shows again without the badge
        (badge.parent as View).performClick()
        // Pausing here means the resume() below runs the tab's resume path again, and that refresh
        // is what hides the badge.
        controller.pause()
        // first() is used without waiting, so the test expects the click to have queued the list
        // intent already; it throws if no MessageListActivity was started.
        val open = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == MessageListActivity::class.java.name }
        val list = Robolectric.buildActivity(MessageListActivity::class.java, open).setup().get()
        val adapter = list.findViewById<RecyclerView>(R.id.recycler_view).adapter as MessageAdapter
        waitUntil { adapter.data.size == 1 }
        // The detail is started from the list, so its intent is queued on the list's shadow and
        // not on the main activity's.
        MessageDetailActivity.start(list, adapter.data[0])
        Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        // Opening the detail marks the message read on the server; resuming the main screen before
        // the count reaches zero could show the badge again.
        waitUntil { server.misc.unread(user) == 0 }
        controller.resume()
        waitUntil { badge.visibility == View.GONE }
        controller.pause().stop().destroy()
    }
}
