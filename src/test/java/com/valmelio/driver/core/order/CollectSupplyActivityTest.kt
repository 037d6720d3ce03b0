package com.valmelio.driver.core.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.location.ShadowAMapLocationClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A source favourited on its detail is listed among the favourites, opens from there and is unfavourited. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
class CollectSupplyActivityTest : LoginPartTestBase() {

    private fun detail(number: String) = Robolectric.buildActivity(SourceDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SourceDetailActivity::class.java).putExtra("sourceNo", number).putExtra("type", 1)).setup().get()

    @Test
    fun aSourceIsFavouritedListedAndUnfavourited() {
        signIn("13800000010")
        ShadowAMapLocationClient.initAppLocation(RuntimeEnvironment.getApplication())
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val first = detail(number)
        val label = first.findViewById<TextView>(R.id.tvCollect)
        waitUntil { label.visibility == View.VISIBLE }
        first.findViewById<View>(R.id.right_lay_collect).performClick()
        waitUntil { label.text.toString() == "已收藏" }

        val favourites = Robolectric.buildActivity(CollectSupplyActivity::class.java).setup().get()
        waitUntil { favourites.resourceListAdapter!!.data.any { it.cargoSourceNumber == number } }
        favourites.resourceListAdapter!!.onItemClickListener!!.onItemClick(favourites.resourceListAdapter, null, 0)
        val opened = org.robolectric.Shadows.shadowOf(favourites).nextStartedActivity
        assertEquals(number, opened.getStringExtra("sourceNo"))

        // opened again, the detail shows it favourited; a tap takes it back
        val again = Robolectric.buildActivity(SourceDetailActivity::class.java, opened).setup().get()
        val label2 = again.findViewById<TextView>(R.id.tvCollect)
        waitUntil { label2.visibility == View.VISIBLE && label2.text.toString() == "已收藏" }
        again.findViewById<View>(R.id.right_lay_collect).performClick()
        waitUntil { label2.text.toString() == "收藏货源" }
        ShadowAMapLocationClient.reset()
    }
}
