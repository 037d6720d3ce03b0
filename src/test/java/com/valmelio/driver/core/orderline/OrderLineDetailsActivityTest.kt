/*
 * One Robolectric test covers a route subscription from start to end. It picks a start city and a
 * destination city through the picker dialogs on OrderLineDetailsActivity, saves, and checks the
 * result and the server's stored subscription. It reopens the screen with the subscription code to
 * see the cities loaded back. It then opens LineAboutSourceActivity for that code and checks that
 * its MainSourceFragment lists the matching source and not the other one.
 */
package com.valmelio.driver.core.orderline

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.adapter.SelectCityAdapter
import com.valmelio.driver.core.source.MainSourceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A route is subscribed on the subscription screen, shows its cities when reopened, and its sources are listed. */
@RunWith(RobolectricTestRunner::class)
class OrderLineDetailsActivityTest : ServerTestBase() {

    @Test
    fun aRouteIsSubscribedAndItsSourcesListed() {
        val user = signIn("13800000007")
        val onRoute = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        // This source starts elsewhere, at 310100, so it must not be listed for the route.
        val elsewhere = server.source.addSource("310100", "440100", "纸箱", 10.0, "厢式", "9.6", 5000.0, 0)
        val app = RuntimeEnvironment.getApplication()
        val add = Robolectric.buildActivity(OrderLineDetailsActivity::class.java, OrderLineDetailsActivity.createIntent(app)).setup().get()
        // each city picker (the add tag of its row): the province, then its city, then confirm
        for ((tags, province, city) in listOf(Triple(R.id.tagViewZ, "110000", "110100"), Triple(R.id.tagViewX, "440000", "440100"))) {
            // Child 0 of the row is its add tag, which opens the picker.
            add.findViewById<ViewGroup>(tags).getChildAt(0).performClick()
            val picker = ShadowDialog.getLatestDialog()
            val places = picker.findViewById<RecyclerView>(R.id.recyclerView).adapter as SelectCityAdapter
            for (id in listOf(province, city)) {
                // The province list and then that province's cities load asynchronously, so each
                // id is waited for before it is clicked.
                waitUntil { places.data.any { it.id == id } }
                // The click listener is called directly with the position of the matching id; the
                // wait above ensures that indexOfFirst finds it.
                places.onItemClickListener.onItemClick(places, null, places.data.indexOfFirst { it.id == id })
            }
            picker.findViewById<View>(R.id.txt_submit).performClick()
        }
        add.findViewById<View>(R.id.linearButton).performClick()
        waitUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The result carries the start city's name, which is 北京市 for the 110100 picked above.
        assertEquals("北京市", shadowOf(add).resultIntent.getStringExtra("zCityArr"))
        // single() requires exactly one subscription for this user, the one just saved.
        val code = server.source.subscriptionsOf(user).single()["subscribeCode"] as String

        // reopened with its code (as the Flutter home does), the screen shows the route's cities to edit
        val edit = Robolectric.buildActivity(OrderLineDetailsActivity::class.java,
            OrderLineDetailsActivity.createIntent(app, mapOf("subscribeCode" to code))).setup().get()
        waitUntil { edit.zCityArr.isNotEmpty() && edit.xCityArr.isNotEmpty() }
        // Each entry holds the path that was picked, so its last element is the city.
        assertEquals("110100", edit.zCityArr.single().last().id)
        assertEquals("440100", edit.xCityArr.single().last().id)

        // the route's sources (wake SubscribeLineDetail)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LineAboutSourceActivity.start(host, "", code)
        val about = Robolectric.buildActivity(LineAboutSourceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = about.supportFragmentManager.findFragmentByTag("source") as MainSourceFragment
        // The list loads asynchronously; the wait ends once the route's source appears.
        waitUntil { list.getAdapter().data.any { it.cargoSourceNumber == onRoute } }
        // The filter narrows the list to this test's two sources, since other sources may be
        // listed too; only onRoute may remain.
        assertEquals(listOf(onRoute), list.getAdapter().data.map { it.cargoSourceNumber }.filter { it == onRoute || it == elsewhere })
    }
}
