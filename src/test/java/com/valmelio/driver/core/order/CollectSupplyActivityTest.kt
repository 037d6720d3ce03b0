package com.valmelio.driver.core.order

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valmelio.driver.App
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.location.ShadowAMapLocationClient
import com.valmelio.driver.event.SignReturnEvent
import com.valmelio.driver.widget.dialog.SignVideoBottomDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A source favourited on its detail is listed among the favourites, opens from there and is unfavourited. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
class CollectSupplyActivityTest : ServerTestBase() {

    private fun detail(number: String) = Robolectric.buildActivity(SourceDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SourceDetailActivity::class.java).putExtra("sourceNo", number).putExtra("type", 1)).setup().get()

    @Test
    fun aSourceIsFavouritedListedAndUnfavourited() {
        signIn("13800000010")
        ShadowAMapLocationClient.initAppLocation(RuntimeEnvironment.getApplication())
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val first = detail(number)
        val label = first.findViewById<TextView>(R.id.tvCollect)
        val collect = first.findViewById<View>(R.id.right_lay_collect)
        waitUntil { collect.hasOnClickListeners() } // set once the detail has loaded
        collect.performClick()
        waitUntil { label.text.toString() == "已收藏" }

        val favourites = Robolectric.buildActivity(CollectSupplyActivity::class.java).setup().get()
        waitUntil { favourites.resourceListAdapter!!.data.any { it.cargoSourceNumber == number } }
        favourites.resourceListAdapter!!.onItemClickListener!!.onItemClick(favourites.resourceListAdapter, null, 0)
        val opened = org.robolectric.Shadows.shadowOf(favourites).nextStartedActivity
        assertEquals(number, opened.getStringExtra("sourceNo"))

        // opened again, the detail shows it favourited; a tap takes it back
        val again = Robolectric.buildActivity(SourceDetailActivity::class.java, opened).setup().get()
        val labelAgain = again.findViewById<TextView>(R.id.tvCollect)
        waitUntil { labelAgain.visibility == View.VISIBLE && labelAgain.text.toString() == "已收藏" }
        again.findViewById<View>(R.id.right_lay_collect).performClick()
        waitUntil { labelAgain.text.toString() == "收藏货源" }
        ShadowAMapLocationClient.reset()
    }

    /**
     * Taking a source from the old detail: its header names both sites, its route rows show the distance from the driver and the load still to ship, the pre-take checks
     * (take permission, pop-up config, location, the bulk check, the face check) pass, and the loading screen opens
     * for it and loads.
     */
    @Test
    fun takingASourceFromTheDetailOpensItsLoadingScreen() {
        signIn("13800000011").apply { state = 1; carState = 2; qualificationLicenseState = 3 }
        server.misc.setConfig("DRIVER", "DRIVER_MATCHING_SET", "0,0,1") // the operators let drivers take orders
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ShadowAMapLocationClient.initAppLocation(RuntimeEnvironment.getApplication())
        App.instance.lng = 116.40 // the driver is in Beijing
        App.instance.lat = 39.90
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val detail = detail(number)
        fun route(id: Int) = detail.findViewById<ViewGroup>(id).getChildAt(0)?.findViewById<TextView>(R.id.zh_address_time)?.text.toString()
        waitUntil { route(R.id.address_lay).startsWith("距您") && route(R.id.address_xh).startsWith("距您") }
        assertEquals("30.0吨，0方", detail.findViewById<TextView>(R.id.unload_weight_volume).text.toString()) // the load still to ship
        assertEquals(listOf("北京市", "广州市"), listOf(R.id.txt_from_city, R.id.txt_to_city).map { detail.findViewById<TextView>(it).text.toString() })

        detail.findViewById<View>(R.id.txt_action).performClick()
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(UploadingReceiptActivity::class.java.name, next.component!!.className)
        assertEquals(number, next.getStringExtra("PARAM_ORDER_ID"))
        Robolectric.buildActivity(UploadingReceiptActivity::class.java, next).setup()
        ShadowAMapLocationClient.reset()
    }

    /**
     * The power of attorney signed on the detail, the transport agreement's dialog due a second later does not crash the page put in the
     * background meanwhile; back on it, 立即接单 opens that dialog, which the page recreated while it shows keeps.
     */
    @Test
    fun secondAgreementDueWhileThePageIsInTheBackgroundWaitsForTheTap() {
        signIn("13800000012")
        ShadowAMapLocationClient.initAppLocation(RuntimeEnvironment.getApplication())
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val page = Robolectric.buildActivity(SourceDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SourceDetailActivity::class.java).putExtra("sourceNo", number).putExtra("type", 1)).setup()
        val detail = page.get()
        waitUntil { detail.findViewById<View>(R.id.right_lay_collect).hasOnClickListeners() } // loaded
        // the server's sign config asked for the transport agreement (contract 52) as well
        for ((name, value) in listOf("transportationAgreementsNeedSign" to true, "transportationAgreementsDialogUrl" to server.baseUrl() + "sign/52"))
            SourceDetailActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.set(detail, value)
        EventBus.getDefault().post(SignReturnEvent("PowerOfAttorney"))
        page.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.start().resume()
        detail.findViewById<View>(R.id.txt_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.supportFragmentManager.fragments.any { it is SignVideoBottomDialog })

        // the page recreated (rotation, process restore) while the sheet shows gets it back, and its 签署 opens the agreement
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.get().supportFragmentManager.fragments.filterIsInstance<SignVideoBottomDialog>().single()
        sheet.requireView().findViewById<View>(R.id.tv_sign).performClick()
        assertEquals(server.baseUrl() + "sign/52", shadowOf(page.get()).nextStartedActivity.getStringExtra("PARAM_URL"))
        ShadowAMapLocationClient.reset()
    }
}
