/*
 * Drives the departure and arrival confirmation screen and the bulk unloading screen against the
 * stub server, with a shadowed AMap location client that the test hands fixes by hand. setUp
 * initialises the province platform manager, grants location, enables GPS, caches a user with a
 * name and plate, and creates an order on a new source. The tests read that order's map on the
 * server to see its state, provinceSdkState and unloadWeight move. After each submit a second fix
 * is handed over, and waitFor steps the main looper's delayed work, so the screen's timers run.
 * tearDown resets the shadow after every test.
 */
package com.valmelio.driver.core.order

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import org.robolectric.RuntimeEnvironment
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.location.ShadowAMapLocationClient
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.manager.ProvincePlatformSDKManager
import com.valmelio.driver.utils.SharedPreferencesUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.OrderArea

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
class OrderCarChangeActivityTest : ServerTestBase() {
    /**
     * The Robolectric application, used by setUp and to build every intent.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Number of the order made in setUp; every test and open() read it.
     */
    private lateinit var number: String

    @Before
    fun setUp() {
        // Initialised before any screen opens, since the tests check the report's start and stop
        // through provinceSdkState.
        ProvincePlatformSDKManager.getInstance().init(app)
        ShadowAMapLocationClient.initAppLocation(app)
        // Fine, coarse and background location are granted and GPS enabled below, so the location
        // checks can pass without a prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val user = signIn("13800000001")
        // The cached user has the signed-in driver's phone plus a real name and plate.
        UserCacheManger.getInstance().set(UserEntity().apply { phone = user.phone; realname = "张三"; carNumber = "川A12345" })
        val source = server.source.source(server.source.addSource("110100", "310100", "钢材", 30.0, "平板", "13米", 5000.0, 0))
        // The new order starts at WAIT_DEPART, as offSiteDepartureNeedsAPickedTime asserts before
        // departing.
        number = server.order.create(user, source, 5000.0)
    }

    /**
     * Resets the location shadow so fixes from one test do not carry into the next.
     */
    @After
    fun tearDown() = ShadowAMapLocationClient.reset()

    /** Departure (its spoken notice, assets/tts_depart_notice.mp3, played) and arrival each move the order on the server and start/stop the province platform report. */
    @Test
    fun acceptedOrderIsDepartedThenArrived() {
        // The order's map is held once and read after each step, so the assertions see the
        // server's changes to it.
        val order = server.order.orders[number]!!
        var notice = false
        // ShadowMediaPlayer asks this provider when a data source is set, so the flag records that
        // the notice was loaded for playing.
        ShadowMediaPlayer.setMediaInfoProvider { notice = true; ShadowMediaPlayer.MediaInfo() }
        confirm(1, 39.90, 116.40, "北京市")
        assertTrue(notice)
        assertEquals(OrderArea.IN_TRANSIT, order["state"])
        // 1 after departure and 2 after arrival: the report started, then stopped.
        assertEquals(1, order["provinceSdkState"])
        // in transit, the app keeps locating in the background (ActivityLifecycleCallback's keep-alive notice says so)
        assertEquals(true, SharedPreferencesUtils(app).getSharedPreference("location_notification", false))

        val arrival = confirm(2, 31.23, 121.47, "上海市")
        assertEquals(OrderArea.DONE, order["state"])
        // the arrival time picker starts at the departure time
        assertTrue(TimeUtils.string2Millis(arrival.mOrderVM.mArrivalsEntity.value!!.data!!.departureTime) > 0)
        assertEquals(2, order["provinceSdkState"])
    }

    /** Away from the loading place, 确认发车 without a picked time asks for one and sends nothing; with one it goes through. */
    @Test
    fun offSiteDepartureNeedsAPickedTime() {
        val order = server.order.orders[number]!!
        val activity = open(1)
        val info = activity.mOrderVM.mDepartureEntity
        // This fix lies away from the loading place, so the screen requires a picked departure
        // time.
        ShadowAMapLocationClient.deliver(31.23, 121.47, "上海市")
        waitFor { info.value?.data != null }
        // The first submit has no picked time, so it must stop at the toast below.
        activity.binding.btnSubmit.performClick()
        ShadowAMapLocationClient.deliver(31.23, 121.47, "上海市")
        waitFor { info.value?.data != null }
        // The toast text is read from the message view inside the toast.
        assertEquals("请选择实际发车时间", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        // Still WAIT_DEPART: nothing was sent.
        assertEquals(OrderArea.WAIT_DEPART, order["state"])

        // A departure time one minute ago (60 000 ms) is picked.
        activity.selectTimeLocation = System.currentTimeMillis() - 60_000
        activity.binding.btnSubmit.performClick()
        ShadowAMapLocationClient.deliver(31.23, 121.47, "上海市")
        // The screen closing marks the departure as accepted; the state check confirms it on the
        // server.
        waitFor { activity.isFinishing }
        assertEquals(OrderArea.IN_TRANSIT, order["state"])
    }

    /** Before departure the screen offers cargo-loss cover; choosing it opens the insurance page for the order. */
    @Test
    fun departureOffersInsuranceForTheOrder() {
        val activity = open(1)
        // The insurance offer is shown only once the screen has loaded it, so the test waits for
        // it.
        waitFor { activity.binding.clCheckShow.visibility == View.VISIBLE }
        activity.binding.tvMakeChoice.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The page's URL carries the order as businessNo, followed by further query parameters.
        assertTrue(page.getStringExtra("PARAM_URL")!!.contains("/insure/accident?businessNo=$number&"))
    }

    /** A bulk order is unloaded on its own screen: the unloaded weight goes with the arrival. */
    @Test
    fun bulkOrderUnloadingRecordsTheWeight() {
        val order = server.order.orders[number]!!
        // Puts the order straight into transit and sets largeType 4, which this test treats as a
        // bulk order.
        order["state"] = OrderArea.IN_TRANSIT
        order["largeType"] = 4
        val intent = Intent(app, BulkSourceDischargeActivity::class.java).putExtra("orderNumber", number)
        val activity = Robolectric.buildActivity(BulkSourceDischargeActivity::class.java, intent).setup().get()
        ShadowAMapLocationClient.deliver(31.23, 121.47, "上海市")
        // The tips text confirms the fix lies within the unloading range before the weight is
        // saved.
        waitFor { activity.findViewById<TextView>(R.id.tv_tips).text == "当前位置在卸货范围内" }
        activity.findViewById<EditText>(R.id.et_weight).setText("29.5")
        activity.findViewById<View>(R.id.btn_save).performClick()
        waitFor { activity.isFinishing }
        assertEquals(OrderArea.DONE, order["state"])
        // The weight arrives on the server as the typed string.
        assertEquals("29.5", order["unloadWeight"])
    }

    /**
     * type 1 opens departure and 2 arrival, as confirm() reads; isReceipt is 0 for both.
     */
    private fun open(type: Int): OrderCarChangeActivity {
        val intent = Intent(app, OrderCarChangeActivity::class.java)
            .putExtra("type", type).putExtra("orderNumber", number).putExtra("isReceipt", 0)
        return Robolectric.buildActivity(OrderCarChangeActivity::class.java, intent).setup().get()
    }

    /** Opens the confirmation screen, hands it a fix, submits and waits for the screen to close. */
    private fun confirm(type: Int, lat: Double, lng: Double, address: String): OrderCarChangeActivity {
        val activity = open(type)
        ShadowAMapLocationClient.deliver(lat, lng, address)
        // A departure screen fills mDepartureEntity and any other type mArrivalsEntity; each is
        // waited on before submitting.
        val info = if (type == 1) activity.mOrderVM.mDepartureEntity else activity.mOrderVM.mArrivalsEntity
        waitFor { info.value?.data != null }
        activity.binding.btnSubmit.performClick()
        // A fix is handed over again after the submit, which the screen then uses for the
        // confirmation.
        ShadowAMapLocationClient.deliver(lat, lng, address)
        waitFor { activity.isFinishing }
        return activity
    }

    /** Runs the main looper's delayed work too (the screen waits on timers). */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is ten seconds of wall-clock time.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock on by 250 ms, running posted and delayed work, then
            // sleeps 20 ms of real time so work off the main thread can progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            Thread.sleep(20)
        }
        // Throws IllegalStateException("timed out") if the condition still fails at the deadline.
        check(done()) { "timed out" }
    }
}
