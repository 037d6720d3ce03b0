/*
 * Drives the common Flutter bridge channel under Robolectric the way Dart calls it. Each test
 * opens a JMFlutterActivity on a route, sends method calls through its engine's DartExecutor, and
 * then checks the native effect: main-screen tab changes, started activities and services,
 * dialogs, permission answers and uploaded track events. Most tests sign in against the
 * ServerTestBase server and poll with waitUntil for work done on other threads. Some state is
 * process-wide and static, such as SDKInitManager.hasInit, AppExitDetector.foregroundCount and the
 * androidx.startup instance, so the tests that depend on it reset it first. Activities with
 * app-wide subscriptions are torn down before the test ends.
 */
package com.valmelio.driver.flutter

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.viewpager.widget.ViewPager
import com.valmelio.driver.LandscapeWebViewActivity
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.core.dialog.BottomAlertDialog
import com.valmelio.driver.core.source.MainSourceFragment
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.globalfloatingball.FloatiBallService
import com.valmelio.driver.manager.SDKInitManager
import com.valmelio.driver.utils.AppExitDetector
import com.valmelio.driver.utils.trackcache.TrackEventDatabase
import com.valmelio.driver.widget.PermissionSettingDialog
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The FlutterBridgeRegistry methods (and the tab switches of the common channel), called as the Dart side calls them. */
@RunWith(RobolectricTestRunner::class)
class FlutterBridgeRegistryTest : ServerTestBase() {
    /**
     * The shared Robolectric application; started intents and services are read from its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds the intent the way the app does for a cached engine and attaches BaseFlutterDelegate,
     * which JMFlutterActivityTest's open does not do. setup() then runs the activity through to
     * resumed.
     */
    private fun open(route: String): JMFlutterActivity = Robolectric.buildActivity(JMFlutterActivity::class.java,
        JMFlutterActivity.JMCachedEngineIntentBuilder(route).addActivityDelegate(BaseFlutterDelegate::class.java).build(app))
        .setup().get()

    /**
     * Delivers the call on BridgeChannelNames.COMMON as if it came from Dart and returns the
     * Reply, whose answered, value, errorCode and notImplemented the tests read. args defaults to
     * null for calls that take none.
     */
    private fun JMFlutterActivity.dart(method: String, args: Any? = null): DartExecutor.Reply =
        getEngine().dartExecutor.callFromDart(BridgeChannelNames.COMMON, method, args)

    @Test
    fun flutterPagesSwitchTheMainTabsAndRefreshTheSupplyHall() {
        signIn("13800000041")
        // MainActivity is started with the extra type set to 2, and the tab a call selects is read
        // from its live ViewPager.
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", 2)).setup()
        val main = screen.get()
        val pager = main.findViewById<ViewPager>(R.id.main_view_pager)
        val hall = main.supportFragmentManager.fragments.filterIsInstance<MainSourceFragment>().single()
        // Waits for the hall's first load from the server. Without it, the refresh check below
        // could be satisfied by the first load instead of by refresh_supply_hall.
        waitUntil { hall.getAdapter().data.isNotEmpty() }
        // The Flutter page opens on top while MainActivity stays alive, so its tab switches land
        // on this pager.
        val page = open("native/waiting_task_page")

        page.dart("change_main_tab_to_order")
        assertEquals(MainActivity.ORDER_TAB, pager.currentItem)

        // The source is added only after the first load, so its returned number appears in the
        // hall only if refresh_supply_hall makes it reload.
        val number = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        page.dart("refresh_supply_hall")
        waitUntil { hall.getAdapter().data.any { it.cargoSourceNumber == number } }

        page.dart("jump_main_page")
        // jump_main_page only starts MainActivity, read from the shadow's next started intent.
        // jump_native_supply switches the live pager to SOURCE_TAB and finishes the Flutter page.
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        page.dart("jump_native_supply")
        assertEquals(MainActivity.SOURCE_TAB, pager.currentItem)
        assertTrue(page.isFinishing)
        screen.pause().stop().destroy() // its wake-link subscription ends with it
    }

    @Test
    fun landscapeWebPage() {
        // A page served by the test server, so the loaded url can be compared exactly.
        val url = server.baseUrl() + "h5/game"
        val page = open("native/leisure_bar_page")
        // needAppBar false is expected to leave top_lay GONE on the landscape page.
        page.dart("jump_landscape_web_view", mapOf("title" to "游戏", "url" to url, "needAppBar" to false))
        val web = Robolectric.buildActivity(LandscapeWebViewActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals(android.view.View.GONE, web.findViewById<android.view.View>(R.id.top_lay).visibility)
        // The orientation comes from the activity's manifest entry, read through the package
        // manager.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            web.packageManager.getActivityInfo(web.componentName, 0).screenOrientation)

        // jump_biz_web_view answers INVALID_ARGUMENT for an empty url, for needBar 2 and for
        // referrer 3. With needBar 0 it is answered and opens WebViewActivity with HIDE_TITLE
        // true.
        assertEquals("INVALID_ARGUMENT", page.dart("jump_biz_web_view", mapOf("url" to "")).errorCode)
        assertEquals("INVALID_ARGUMENT", page.dart("jump_biz_web_view", mapOf("url" to url, "needBar" to 2)).errorCode)
        assertEquals("INVALID_ARGUMENT", page.dart("jump_biz_web_view", mapOf("url" to url, "referrer" to 3)).errorCode)
        assertTrue(page.dart("jump_biz_web_view", mapOf("title" to "活动", "url" to url, "needBar" to 0)).answered)
        val biz = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, biz.component!!.className)
        assertTrue(biz.getBooleanExtra(WebViewActivity.HIDE_TITLE, false))
        // wechat_share rejects a plain string where a map is expected, and a map whose type is
        // "qq".
        assertEquals("INVALID_ARGUMENT", page.dart("wechat_share", "text").errorCode)
        assertEquals("INVALID_ARGUMENT", page.dart("wechat_share", mapOf("type" to "qq", "shareType" to "text")).errorCode)
    }

    @Test
    fun floatingBallShownTappedAndHidden() {
        signIn("13800000042")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = open("native/waiting_task_page")
        // check_floating_ball_permission follows ShadowSettings' overlay flag: false, then true.
        ShadowSettings.setCanDrawOverlays(false)
        assertEquals(false, page.dart("check_floating_ball_permission").value)
        ShadowSettings.setCanDrawOverlays(true)
        assertEquals(true, page.dart("check_floating_ball_permission").value)

        // show_floating_ball starts FloatiBallService. The service is then built from that same
        // intent, so the text and orderNumber reach the ball.
        page.dart("show_floating_ball", mapOf("text" to "运输中", "orderNumber" to "ON7"))
        val start = shadowOf(app).nextStartedService
        assertEquals(FloatiBallService::class.java.name, start.component!!.className)
        val ball = Robolectric.buildService(FloatiBallService::class.java, start).create().startCommand(0, 1).get()
        // The ball is found among the views added to the service's WindowManager: exactly one
        // TextView carrying the text sent.
        val shown = Shadow.extract<ShadowWindowManagerImpl>(ball.getSystemService(WindowManager::class.java))
            .views.filterIsInstance<TextView>()
        assertEquals(listOf("运输中"), shown.map { it.text.toString() })

        // a tap opens the ball's order on the main screen
        shown.single().performClick()
        // The click starts the detail from the main activity, possibly after other intents, so
        // started intents are drained until the OrderDetailActivity one. If it never comes, the
        // sequence ends at null and first throws.
        val detail = generateSequence { shadowOf(main.get()).nextStartedActivity }
            .first { it.component?.className == OrderDetailActivity::class.java.name }
        assertEquals("ON7", detail.getStringExtra(OrderDetailActivity.PARAM_ORDER_NUMBER))

        // hide_floating_ball is expected to make the service stop itself.
        page.dart("hide_floating_ball")
        assertTrue(shadowOf(ball).isStoppedBySelf)
        main.pause().stop().destroy()
    }

    /** open_speech_recognition_test: the shipped page loads, calls the bridge's nativeSpeech and shows what the app calls back. */
    @Test
    @Config(instrumentedPackages = ["com.tencent.mm.opensdk"]) // the WeChat SDK's classes carry no stack maps
    fun speechRecognitionTestPageLoadsAndIsCalledBack() {
        signIn("13800000043")
        // RECORD_AUDIO is granted before the page calls nativeSpeech.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val flutter = open("native/mine_page")
        flutter.dart("open_speech_recognition_test")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(flutter).nextStartedActivity).setup().get()
        val web = shadowOf(page.findViewById<WebView>(R.id.web_view))
        // The test page is a bundled asset, not a server url.
        assertEquals("file:///android_asset/speech_recognition_test.html", web.lastLoadedUrl)
        val html = page.assets.open("speech_recognition_test.html").reader().readText()
        // The asset's HTML is checked as text for the bridge calls and the callback hook; its
        // script is not run here.
        assertTrue(html.contains("android.nativeSpeech('')") && html.contains("android.nativeSpeechStop('')")
            && html.contains("window.nativeSpeechCallback = function"))

        (web.getJavascriptInterface("android") as WebViewActivity.JsEventInterface).nativeSpeech("")
        // The answer arrives on another thread. The test waits until the activity evaluates a
        // guarded call of window.nativeSpeechCallback with an object argument.
        waitUntil { web.lastEvaluatedJavascript?.startsWith("window.nativeSpeechCallback && window.nativeSpeechCallback({") == true }
    }

    @Test
    fun notificationPermissionCheckedAndAskedOnce() {
        val page = open("native/mine_page")
        // Answers 1 while notifications are enabled and 0 after they are turned off through the
        // NotificationManager shadow.
        assertEquals(1, page.dart("check_notification_permission").value)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertEquals(0, page.dart("check_notification_permission").value)

        page.dart("validate_notification")
        // Idles the main looper so the BottomAlertDialog fragment is committed before it is looked
        // up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val ask = page.supportFragmentManager.findFragmentByTag("BottomAlertDialog") as BottomAlertDialog
        ask.requireView().findViewById<TextView>(R.id.tvConfirm).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // No settings app answers the notification page here, so the app's own settings page opens.
        assertEquals("package:" + app.packageName, shadowOf(page).nextStartedActivity.dataString)

        // Asked once: a later page does not ask again.
        page.dart("validate_notification")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After one prompt, a second validate_notification shows no dialog.
        assertNull(page.supportFragmentManager.findFragmentByTag("BottomAlertDialog"))
    }

    @Test
    fun backgroundLocationGrantedOrLedToTheSettings() {
        val page = open("native/waiting_task_page")
        // Without background location, the call is left unanswered and PermissionSettingDialog is
        // shown instead.
        assertTrue(!page.dart("check_request_location_permission").answered)
        val explain = ShadowDialog.getLatestDialog() as PermissionSettingDialog
        assertEquals("定位权限设置", explain.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The dialog's confirm button opens the app-details settings screen.
        explain.findViewById<android.view.View>(R.id.tvSure).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivity.action)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Once the permission is granted, the same call answers true.
        assertEquals(true, page.dart("check_request_location_permission").value)
    }

    /**
     * androidx.startup and ProcessLifecycleOwner are made once a process, and under Robolectric the tests share one:
     * the first test's app holds them. Start them afresh for this app, as the manifest's provider does at start.
     */
    private fun startProcessLifecycle() {
        // Clears AppInitializer's static sInstance by reflection, so the provider below creates a
        // fresh one for this app.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        // Resets the counters and sent flags to those of a process with no started activity, so
        // the next activity start counts as coming to the foreground.
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true))
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        // Installs InitializationProvider under packageName + ".androidx-startup", which runs the
        // startup initializers for this app.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    @Test
    fun reportedEventsAreQueuedAndSentWhenTheAppGoesToTheBackground() {
        signIn("13800000043")
        startProcessLifecycle()
        SDKInitManager.hasInit = false // a static: an earlier test of this process may have run it
        val screen = Robolectric.buildActivity(JMFlutterActivity::class.java,
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/home_page").addActivityDelegate(BaseFlutterDelegate::class.java).build(app)).setup()
        val page = screen.get()
        page.dart("init_driver_sdk") // the privacy consent: SDKInitManager starts the event queue and AppExitDetector
        // bizParams is a nested map, and the test later expects it under biz in the uploaded
        // event.
        val reply = page.dart("biz_event_report", mapOf("eventId" to "E_BANNER", "eventName" to "点击横幅",
            "bizCode" to "B1", "bizParams" to mapOf("line" to "北京-广州")))
        assertTrue(reply.answered)

        // sent finds an uploaded event on the server by event.id. queued reads up to 1000 pending
        // rows and matches the quoted id inside each row's stored params text.
        fun sent(id: String) = server.misc.trackEvents.firstOrNull { it.getAsJsonObject("event")?.get("id")?.asString == id }
        fun queued(id: String) = runBlocking { TrackEventDatabase.get(app).dao().pending(1000, 3) }.any { it.params.contains("\"$id\"") }
        // both stored (on another thread) before the app leaves: app_enter_usage from the process coming to the foreground
        waitUntil { listOf("E_BANNER", "app_enter_usage").all { sent(it) != null || queued(it) } }
        // Pausing and stopping the only activity starts the process-lifecycle stop delay that the
        // next line lets pass.
        screen.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the process counts as stopped 700 ms after its last activity
        // app_enter_background, queued just before the flush, goes out in it
        waitUntil { listOf("E_BANNER", "app_enter_usage", "app_enter_background").all { sent(it) != null } }
        // The nested bizParams value survives the queue and upload unchanged, under biz.line.
        assertEquals("北京-广州", sent("E_BANNER")!!.getAsJsonObject("biz").get("line").asString)
    }

    @Test
    fun aRunKilledInTheForegroundDoesNotReportTheEarlierExitAgain() {
        signIn("13800000044")
        // The cached user gets the same phone as the sign-in, plus driverCode D44.
        UserCacheManger.getInstance().set(UserEntity().apply { phone = "13800000044"; driverCode = "D44" })
        AppExitDetector.foregroundCount = 0 // a static: activities of earlier tests of this process were never stopped
        // Close logs are the uploaded events that carry a sceneType field.
        fun closeLogs() = server.misc.trackEvents.filter { it.has("sceneType") }
        fun launch() { // a new run, privacy agreed: its start reports how the run before it ended
            SDKInitManager.hasInit = false
            SDKInitManager.getInstance().init(app)
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) // the close log is sent 5 s after the start
        }
        // The first run goes through stop, so its close time is kept for the next launch to
        // report.
        Robolectric.buildActivity(JMFlutterActivity::class.java,
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/home_page").addActivityDelegate(BaseFlutterDelegate::class.java).build(app))
            .setup().pause().stop() // a run that went to the background: its close time is kept
        launch()
        waitUntil { closeLogs().isNotEmpty() }
        // The second activity is never stopped, so this run records no background close.
        open("native/home_page") // this run is killed in the foreground
        launch()
        // Success means nothing arrives, so there is nothing to poll for; the test waits a fixed
        // second, then expects only the first run's close log.
        Thread.sleep(1000) // a close log would be on the server by now
        assertEquals(1, closeLogs().size)
    }
}
