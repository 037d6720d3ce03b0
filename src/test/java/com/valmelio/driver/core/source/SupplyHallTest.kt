package com.valmelio.driver.core.source

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.adapter.SelectCityAdapter
import com.valmelio.driver.adapter.SelectRecommendCityCheckAdapter
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.RecommendedAddressEntity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.net.NetManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.valmelio.driver.flutter.JMFlutterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The supply hall (MainActivity tab 1) lists the server's open sources, filters them by a departure city picked in its city picker, and opens a source's detail; the home tab's banner opens its page. */
@RunWith(RobolectricTestRunner::class)
class SupplyHallTest : ServerTestBase() {

    @Test
    fun hallListsSourcesFiltersByDepartureCityAndOpensADetail() {
        signIn("13800000001").apply { state = 1; qualificationLicenseState = 3; info["allowCarModel"] = "A2" } // may view sources
        val nanjing = server.source.addSource("320100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val shanghai = server.source.addSource("310100", "440100", "纸箱", 10.0, "厢式", "9.6", 5000.0, 0)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 2)).setup()
        val hall = main.get().supportFragmentManager.fragments.filterIsInstance<MainSourceFragment>().single()
        waitUntil { hall.getAdapter().data.map { it.cargoSourceNumber }.containsAll(listOf(nanjing, shanghai)) }
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<MainCitySourceFragment>().single() // the home tab
        waitUntil { home.getAdapter().data.map { it.cargoSourceNumber }.containsAll(listOf(nanjing, shanghai)) }

        // the departure picker: the province, then its city, then confirm
        hall.requireView().findViewById<View>(R.id.ly_start).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val places = picker.findViewById<RecyclerView>(R.id.recyclerView).adapter as SelectCityAdapter
        for ((id, level) in listOf("320000" to 1, "320100" to 2)) { // any province's cities: 江苏省, 南京市
            waitUntil { places.data.any { it.id == id && it.level == level } }
            places.onItemClickListener.onItemClick(places, null, places.data.indexOfFirst { it.id == id && it.level == level })
        }
        picker.findViewById<View>(R.id.txt_submit).performClick()
        assertEquals("南京市", hall.requireView().findViewById<TextView>(R.id.txt_from_address).text.toString())
        waitUntil { shanghai !in hall.getAdapter().data.map { it.cargoSourceNumber } }
        assertTrue(nanjing in hall.getAdapter().data.map { it.cargoSourceNumber })

        // a tap on a source opens its detail page
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        hall.getAdapter().onItemClickListener!!.onItemClick(hall.getAdapter(), null, hall.getAdapter().data.indexOfFirst { it.cargoSourceNumber == nanjing })
        val detail = shadowOf(main.get()).nextStartedActivity
        assertEquals("native/source_detail_page", detail.getStringExtra(JMFlutterActivity.router_name_key))
        assertEquals(nanjing, detail.getBundleExtra(JMFlutterActivity.param_key)!!.getString("sourceNumber"))

        // its row shows the price and the number, and its 立即接单 opens the detail too
        hall.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        val row = hall.recyclerView.findViewHolderForAdapterPosition(hall.getAdapter().headerLayoutCount + hall.getAdapter().data.indexOfFirst { it.cargoSourceNumber == nanjing })!!.itemView
        assertEquals("8000.0元", row.findViewById<TextView>(R.id.tvSinglePrice).text.toString())
        assertEquals(nanjing, row.findViewById<TextView>(R.id.tvCargoNum).text.toString())
        row.findViewById<View>(R.id.call_order).performClick()
        assertEquals(nanjing, shadowOf(main.get()).nextStartedActivity.getBundleExtra(JMFlutterActivity.param_key)!!.getString("sourceNumber"))
        main.pause().stop().destroy()
    }

    /** A recommended city picked while another province is open is kept under its own province. */
    @Test
    fun aRecommendedCityKeepsItsOwnProvince() {
        signIn("13800000013")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val window = SelectCityPopWindow(host, false, false, true, true)
        var picked: List<Array<DistrictEntity>>? = null
        window.setOnSelectCityListener { picked = it }
        window.show(host.window.decorView, mutableListOf(), 1)
        val picker = ShadowDialog.getLatestDialog()
        val places = picker.findViewById<RecyclerView>(R.id.recyclerView).adapter as SelectCityAdapter
        waitUntil { places.data.any { it.id == "330000" } }
        places.onItemClickListener.onItemClick(places, null, places.data.indexOfFirst { it.id == "330000" }) // 浙江省 open
        waitUntil { places.data.any { it.id == "330100" } }
        window.recommendedAddressSuccess(listOf(RecommendedAddressEntity().apply { level = 2; cityCode = "320100"; cityName = "南京市"; fullPathId = "320000,320100"; shortName = "南京市" }))
        val recommended = picker.findViewById<RecyclerView>(R.id.recycler_recommend).adapter as SelectRecommendCityCheckAdapter
        recommended.onItemClickListener.onItemClick(recommended, null, 0)
        picker.findViewById<View>(R.id.txt_submit).performClick()
        assertEquals("江苏省-南京市", SelectCityPopWindow.names(picked!!, 1))
        assertEquals("320000-320100", SelectCityPopWindow.names(picked!!, 2))
    }

    @Test
    fun aHomeBannerOpensItsPage() {
        val user = signIn("13800000015").apply { state = 1 }
        UserCacheManger.getInstance().set(UserEntity().apply { phone = user.phone; state = 1 })
        val other = server.misc.addBanner("HOME", "小程序活动", server.baseUrl() + "h5/mini")
        server.misc.banners["HOME"]!!.first { it["code"] == other }["publishPlatform"] = "2" // not for the app: not shown
        server.misc.addBanner("HOME", "春运活动", server.baseUrl() + "h5/activity")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 2)).setup()
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<MainCitySourceFragment>().single()
        val banner = home.requireView().findViewById<BGABanner>(R.id.content_banner)
        waitUntil { banner.itemCount == 1 }
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        banner.getItemImageView(0).performClick()
        val page = shadowOf(main.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        assertEquals("春运活动", web.getTopTitle().text.toString())
        main.pause().stop().destroy()
    }

    /** The hall's banner hands its page the banner link whole, its own query included, as the page's url parameter. */
    @Test
    fun aHallBannerPassesItsWholeLink() {
        val user = signIn("13800000016").apply { state = 1 }
        UserCacheManger.getInstance().set(UserEntity().apply { phone = user.phone; state = 1 })
        val link = server.baseUrl() + "h5/activity?id=7&needBar=0"
        server.misc.addBanner("HOME", "春运活动", link)
        Thread.sleep(1000) // the hall asks for its banners at most once a second (FastClickUtils)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 2)).setup()
        val hall = main.get().supportFragmentManager.fragments.filterIsInstance<MainSourceFragment>().single()
        val banner = hall.requireView().findViewById<BGABanner>(R.id.content_banner)
        waitUntil { banner.itemCount == 1 }
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        banner.getItemImageView(0).performClick()
        val page = shadowOf(main.get()).nextStartedActivity
        assertEquals(link, Uri.parse(page.getStringExtra("PARAM_URL")).getQueryParameter("url"))
        assertEquals(false, page.getBooleanExtra(WebViewActivity.HIDE_TITLE, false)) // the link's needBar is not the page's
        main.pause().stop().destroy()
    }

    /** A hall of five sources: the reward row the hall puts after the third is drawn as its own row and opens the reward page. */
    @Test
    fun rewardRowAmongFiveSourcesOpensTheRewardPage() {
        signIn("13800000015").apply { state = 1; qualificationLicenseState = 3; info["allowCarModel"] = "A2" }
        repeat(5) { server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0) }
        Thread.sleep(1000) // the hall asks for its banners at most once a second (FastClickUtils): not within an earlier hall's second
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 2)).setup()
        val hall = main.get().supportFragmentManager.fragments.filterIsInstance<MainSourceFragment>().single()
        waitUntil { hall.getAdapter().data.getOrNull(3)?.isFromReward == true && UserCacheManger.getInstance().get()?.state == 1 }
        val list = hall.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val reward = list.findViewHolderForAdapterPosition(hall.getAdapter().headerLayoutCount + 3)!!.itemView
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        reward.findViewById<View>(R.id.linearBanner).performClick()
        waitUntil { shadowOf(main.get()).peekNextStartedActivity() != null }
        assertEquals("native/activity_webView_page", shadowOf(main.get()).nextStartedActivity.getStringExtra(JMFlutterActivity.router_name_key))
        main.pause().stop().destroy()
    }

    @Test
    fun loadingMoreAppendsTheNextSources() {
        val (main, hall, mine) = hallWithMoreThanAPage("13800000014")
        val firstPage = hall.getAdapter().data.size
        hall.onLoadMoreRequested()
        waitUntil { hall.getAdapter().data.size > firstPage }
        val shown = hall.getAdapter().data.map { it.cargoSourceNumber }
        assertEquals(shown.distinct(), shown) // the second page starts after the first
        assertTrue(shown.containsAll(mine))
        main.pause().stop().destroy()
    }

    @Test
    fun swappingTheRouteAfterLoadingMoreShowsTheFirstPageAgain() {
        val (main, hall, mine) = hallWithMoreThanAPage("13800000017")
        hall.onLoadMoreRequested()
        waitUntil { hall.getAdapter().data.map { it.cargoSourceNumber }.containsAll(mine) }
        val loaded = hall.getAdapter().data.size
        hall.requireView().findViewById<View>(R.id.iv_change).performClick() // departure and destination swap places
        waitUntil { hall.getAdapter().data.size != loaded }
        val shown = hall.getAdapter().data.map { it.cargoSourceNumber }
        assertEquals(shown.distinct(), shown) // the list starts again from the first page
        main.pause().stop().destroy()
    }

    /** The find-source records (sources whose detail the driver opened) label a source gone (10) or late for loading (20). */
    @Test
    fun findRecordsLabelGoneAndLateSources() {
        signIn("13800000018")
        val states = listOf(10, 20, 0).associateBy { server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0) }
        for ((number, state) in states) {
            server.source.source(number)["cargoSourceViewState"] = state
            NetManager.api().getSourceDetail(number, "", "2").execute() // the driver opens its detail
        }
        val records = Robolectric.buildActivity(FindSourceRecordActivity::class.java).setup()
        val list = records.get().findViewById<RecyclerView>(R.id.list_content)
        val adapter = list.adapter as FindSourceRecordAdapter
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); adapter.data.size == 3 } // the list's auto refresh starts after its delay
        list.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        val labels = adapter.data.indices.associate { adapter.data[it].cargoSourceNumber to
            list.findViewHolderForAdapterPosition(adapter.headerLayoutCount + it)!!.itemView.findViewById<TextView>(R.id.tv_state_str).text.toString() }
        assertEquals(states.mapValues { mapOf(10 to "货源已走", 20 to "装货超时")[it.value] ?: "" }, labels)
        records.pause().stop().destroy()
    }

    /** Signs in, adds 25 of the driver's sources and opens the hall; returns once the start's page of 20 has landed. */
    private fun hallWithMoreThanAPage(driverPhone: String): Triple<ActivityController<MainActivity>, MainSourceFragment, List<String>> {
        signIn(driverPhone)
        val mine = (1..25).map { server.source.addSource("440100", "110100", "钢材", 30.0, "高栏", "13", 8000.0, 0) }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 2)).setup()
        val hall = main.get().supportFragmentManager.fragments.filterIsInstance<MainSourceFragment>().single()
        waitUntil { hall.getAdapter().data.size >= 20 } // a page of 20 (and the banner row the hall puts among them)
        Thread.sleep(500); waitUntil { true } // the start refreshes the hall twice (initData, then the tab's position): let the second land too
        return Triple(main, hall, mine)
    }
}
