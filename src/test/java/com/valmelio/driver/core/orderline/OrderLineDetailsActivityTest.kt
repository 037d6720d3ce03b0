package com.valmelio.driver.core.orderline

import android.app.Activity
import android.view.View
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.source.MainSourceFragment
import com.valmelio.driver.data.entity.DistrictEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A route is subscribed on the subscription screen, shows its cities when reopened, and its sources are listed. */
@RunWith(RobolectricTestRunner::class)
class OrderLineDetailsActivityTest : LoginPartTestBase() {

    @Test
    fun aRouteIsSubscribedAndItsSourcesListed() {
        val user = signIn("13800000007")
        val onRoute = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val elsewhere = server.source.addSource("310100", "440100", "纸箱", 10.0, "厢式", "9.6", 5000.0, 0)
        val app = RuntimeEnvironment.getApplication()
        val add = Robolectric.buildActivity(OrderLineDetailsActivity::class.java, OrderLineDetailsActivity.createIntent(app)).setup().get()
        // what the city pickers' listeners put in (checkAddress)
        add.zCityArr.add(arrayOf(DistrictEntity("110100", 2, "北京市")))
        add.xCityArr.add(arrayOf(DistrictEntity("440100", 2, "广州市")))
        add.findViewById<View>(R.id.linearButton).performClick()
        waitUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals("北京市", shadowOf(add).resultIntent.getStringExtra("zCityArr"))
        val code = server.source.subscriptionsOf(user).single()["subscribeCode"] as String

        // reopened with its code (as the Flutter home does), the screen shows the route's cities to edit
        val edit = Robolectric.buildActivity(OrderLineDetailsActivity::class.java,
            OrderLineDetailsActivity.createIntent(app, mapOf("subscribeCode" to code))).setup().get()
        waitUntil { edit.zCityArr.isNotEmpty() && edit.xCityArr.isNotEmpty() }
        assertEquals("110100", edit.zCityArr.single().last().id)
        assertEquals("440100", edit.xCityArr.single().last().id)

        // the route's sources (wake SubscribeLineDetail)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LineAboutSourceActivity.start(host, "", code)
        val about = Robolectric.buildActivity(LineAboutSourceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = about.supportFragmentManager.findFragmentByTag("source") as MainSourceFragment
        waitUntil { list.getAdapter().data.any { it.cargoSourceNumber == onRoute } }
        assertEquals(listOf(onRoute), list.getAdapter().data.map { it.cargoSourceNumber }.filter { it == onRoute || it == elsewhere })
    }
}
