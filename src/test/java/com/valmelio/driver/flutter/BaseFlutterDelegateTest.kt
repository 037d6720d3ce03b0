/*
 * Calls each handler of BaseFlutterDelegate the way the Dart side does, with no Flutter runtime.
 * open builds a JMFlutterActivity on a cached engine with the delegate attached, and dart() sends
 * a method call on the common bridge channel and returns a Reply that records whether it was
 * answered, with its value or error code. Many handlers answer later, after a dialog, a permission
 * result, a location fix or a server reply, so the tests keep the Reply and check it after driving
 * that event. Shared state spans calls: privacy consent, the saved base URL, the token and user
 * caches and the location shadow, which some tests reset before or after use. A few tests also use
 * MainActivity or the started intents to see effects outside the page.
 */
package com.valmelio.driver.flutter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.tbruyelle.rxpermissions2.RxPermissionsFragment
import android.os.Looper
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.core.user.IdCardUpdateActivity
import com.valmelio.driver.adapter.SelectCityAdapter
import com.valmelio.driver.utils.CooldownHelper
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.core.loginv2auth.TokenTimeOutActivity
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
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
import org.robolectric.shadows.ShadowDialog
import android.os.SystemClock
import com.luck.picture.lib.utils.DoubleUtils
import java.time.Duration
import android.content.ComponentName
import android.content.IntentFilter
import com.valmelio.driver.R
import com.valmelio.driver.core.order.ShareDialog
import org.robolectric.annotation.Config
import com.valmelio.driver.core.location.ShadowAMapLocationClient
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/** The comm.SingleMethodChannel handlers of BaseFlutterDelegate, called as the Dart side calls them. */
@RunWith(RobolectricTestRunner::class)
class BaseFlutterDelegateTest : ServerTestBase() {
    /**
     * Shared preferences, the cache directory and the package manager are all reached through this
     * one application context.
     */
    private val ctx: Context = RuntimeEnvironment.getApplication()

    /**
     * Registering BaseFlutterDelegate on the intent lets this page's engine answer channel calls
     * through the delegate.
     */
    private fun open(route: String): JMFlutterActivity {
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder(route)
            .addActivityDelegate(BaseFlutterDelegate::class.java).build(ctx)
        return Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()
    }

    /**
     * Calls go through the common channel name, the one the delegate listens on, with optional
     * arguments.
     */
    private fun JMFlutterActivity.dart(method: String, args: Any? = null): DartExecutor.Reply =
        getEngine().dartExecutor.callFromDart(BridgeChannelNames.COMMON, method, args)

    @Test
    fun policyConsentUnlocksDeviceHeaders() {
        val page = open("native/policy_page")
        // Before consent the router info asks Flutter to show the privacy prompt, so privacySP is
        // true.
        val router = page.dart("initialize_router_method").value as Map<*, *>
        assertEquals("native/policy_page", router["router"])
        assertEquals(true, router["privacySP"])
        // Before consent the delegate returns empty network headers, so no device details go out.
        assertEquals(emptyMap<String, Any>(), page.dart("net_head_info_method").value)

        // init_driver_sdk records consent: version "1" under the privacy preferences, and
        // afterwards both the router info and the headers change.
        page.dart("init_driver_sdk")
        assertEquals("1", ctx.getSharedPreferences("privacy", 0).getString("privacy_version_1", null))
        assertEquals(false, (page.dart("initialize_router_method").value as Map<*, *>)["privacySP"])
        assertEquals("4", (page.dart("net_head_info_method").value as Map<*, *>)["fromType"])
    }

    @Test
    fun userAndDriverInfoForFlutter() {
        val page = open("native/mine_page")
        // With no cached user, the user info answer is an empty string and the driver info call is
        // never answered.
        assertEquals("", page.dart("get_user_info_from_native").value)
        assertTrue(!page.dart("get_driver_info_from_native").answered)

        UserCacheManger.getInstance().set(UserEntity().apply { phone = "13800000000"; driverCode = "D1"; carCode = "C1" })
        // The user info is a string that contains the cached phone, while the driver info is a map
        // of exactly the two codes.
        assertTrue((page.dart("get_user_info_from_native").value as String).contains("13800000000"))
        assertEquals(mapOf("driverCode" to "D1", "carCode" to "C1"), page.dart("get_driver_info_from_native").value)
    }

    @Test
    fun storageAndBaseUrl() {
        val page = open("native/mine_page")
        page.dart("native_save_string_value", mapOf("key" to "k1", "value" to "v1"))
        // A value saved under a key is read back by passing the bare key as the argument.
        assertEquals("v1", page.dart("native_get_string_value", "k1").value)
        assertEquals(ApiConfig.getBaseUrl(), page.dart("net_base_url_method").value)

        // switch_url points native and Flutter HTTP at another server and closes every screen
        val moved = server.baseUrl() + "moved/"
        // switch_url changes the native base URL at once and finishes the calling page.
        page.dart("switch_url", mapOf("baseUrl" to moved))
        assertEquals(moved, ApiConfig.getBaseUrl())
        assertTrue(page.isFinishing)
        // A page opened after the switch gets the moved URL in its router info.
        assertEquals(moved, (open("native/mine_page").dart("initialize_router_method").value as Map<*, *>)["base_net_url"])
    }

    @Test
    fun nativeAndFlutterUseTheOneSavedBaseUrl() {
        // the tests point ApiConfig at the stand-in, as StartApp does: Flutter pages are told it too
        assertEquals(server.baseUrl(), (open("native/mine_page").dart("initialize_router_method").value as Map<*, *>)["base_net_url"])

        // a new start after switch_url saved another URL: native code, Flutter pages and the orders tab use it
        val moved = server.baseUrl() + "moved/"
        // commit() writes synchronously, so the getBaseUrl call on the next line already reads the
        // moved URL.
        ctx.getSharedPreferences("fileurl", Context.MODE_PRIVATE).edit().putString("httpUrl", moved).commit()
        assertEquals(moved, ApiConfig.getBaseUrl())
        assertEquals(moved, (open("native/mine_page").dart("initialize_router_method").value as Map<*, *>)["base_net_url"])
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The orders tab has its own Flutter engine inside MainActivity, and its router info must
        // carry the same URL.
        val orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFlutterFragment>().single().flutterEngine!!.dartExecutor
        assertEquals(moved, (orders.callFromDart(BridgeChannelNames.COMMON, "initialize_router_method", null).value as Map<*, *>)["base_net_url"])
    }

    @Test
    fun opensNativePagesOnce() {
        val page = open("native/order_page")
        // The order number goes as the bare argument and reaches the detail screen as its
        // order-number extra.
        page.dart("jump_order_detail_page", "ON1")
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("ON1", detail.getStringExtra(OrderDetailActivity.PARAM_ORDER_NUMBER))

        page.dart("jump_mine_car_page")
        assertEquals(JMFlutterActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        Thread.sleep(10) // a repeat tap, not the same millisecond (a difference of 0 counts as no repeat)
        page.dart("jump_mine_car_page")
        // The second tap within the cooldown starts nothing, so the shadow's queue is empty.
        assertNull(shadowOf(page).nextStartedActivity)

        page.dart("jump_change_mine_page")
        assertEquals(IdCardUpdateActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        page.dart("jump_performance_rule") // the bond's rules under their title
        // jump_performance_rule answers with a dialog and not a new activity, so its text is read
        // from the latest dialog.
        val rules = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_pmr_content).text.toString()
        assertTrue(rules, rules.contains("货主确认收货后，履约金自动退回"))
    }

    /** select_city_pop: the picker (its host a Flutter page, no BaseActivity) loads the places, and the picked city goes back to Dart. */
    @Test
    fun cityPickedForFlutter() {
        // The Reply is kept, because the picked city is sent back only after the submit click
        // below.
        val picked = open("native/home_page").dart("select_city_pop", "")
        val picker = ShadowDialog.getLatestDialog()
        val places = picker.findViewById<RecyclerView>(R.id.recyclerView).adapter as SelectCityAdapter
        // The province is picked first and then its city; each pick waits for the adapter to hold
        // that place, since the lists load from the server.
        for ((id, level) in listOf("110000" to 1, "110100" to 2)) {
            waitUntil { places.data.any { it.id == id && it.level == level } }
            // The click listener is called directly with the item's index, and null stands for the
            // view that was tapped.
            places.onItemClickListener.onItemClick(places, null, places.data.indexOfFirst { it.id == id && it.level == level })
        }
        picker.findViewById<android.view.View>(R.id.txt_submit).performClick()
        // The answer is a string holding the picked city's id in quotes.
        assertTrue(picked.value as String, (picked.value as String).contains("\"110100\""))
    }

    /** to_open_native_map_app: the map app picked in the dialog gets the whole address, '#' included. */
    @Test
    fun mapAppGetsTheWholeAddress() {
        val page = open("native/order_page")
        val args = mapOf("currentAddress" to "天河路1号", "targetAddress" to "黄埔大道3号#2栋", "startLat" to "23.1", "startLng" to "113.3", "latitude" to "23.2", "longitude" to "113.4")
        // Each map app puts the destination under its own query parameter, so the key is checked
        // for each app.
        for ((item, key) in listOf("百度地图导航" to "destination", "高德地图导航" to "dname")) {
            page.dart("to_open_native_map_app", args)
            val found = ArrayList<android.view.View>()
            // The search finds the TextView with the item's text, and its parent row is the view
            // that handles the click.
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, item, android.view.View.FIND_VIEWS_WITH_TEXT)
            (found.single().parent as android.view.View).performClick()
            assertEquals("黄埔大道3号#2栋", shadowOf(page).nextStartedActivity.data!!.getQueryParameter(key))
        }
    }

    @Test
    fun unknownMethodAndBadArguments() {
        val page = open("native/home_page")
        // An unknown method name gets the delegate's NO_METHOD_HAND error code and not a crash.
        assertEquals(BaseFlutterDelegate.NO_METHOD_HAND, page.dart("no_such_method").errorCode)
        // An unknown target for activity_navigate_to is rejected with INVALID_ARGUMENT.
        assertEquals("INVALID_ARGUMENT", page.dart("activity_navigate_to", "nowhere").errorCode)
    }

    @Test
    fun loginSavesTokenAndUserThenLogoutClearsThem() {
        // The server already has this user and a token for it; nothing is stored on the device
        // until save_login_info.
        val user = server.store.userOf("13800000009", true).apply { state = 1; info["idCode"] = "110105199001010011" } // verified
        val token = server.store.newToken(user)
        val page = open("native/new_login_page")
        // The one-click login service is unavailable: both helpers answer "" (Flutter falls back to SMS codes).
        assertEquals("", page.dart("get_phone_number").value)
        assertEquals("", page.dart("get_shanyan_token", mapOf("showLoading" to "1")).value)
        // The loading shown for showLoading "1" must already be closed when the empty answer comes
        // back.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        // The info argument is a JSON string carrying the server's token and uid, which the
        // delegate stores as the token and then the user.
        page.dart("save_login_info", mapOf("phone" to "13800000009",
            "info" to "{\"token\":\"$token\",\"uid\":\"${user.uid}\",\"fromType\":\"4\"}"))
        // The user entity is loaded asynchronously after the token is saved, so the test waits for
        // it.
        waitUntil { UserCacheManger.getInstance().get() != null }
        assertEquals(token, TokenLocalManager.getToken())
        assertEquals("13800000009", UserCacheManger.getInstance().get()!!.phone)
        // the change-phone page asks whether the driver has his real name: the server's user carries his ID number
        val realName = page.dart("real_name_auth")
        // real_name_auth answers only after the driver confirms this dialog, so the Reply is
        // checked after the button click and an idle.
        val ask = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("success", realName.value)

        // jump_logout_page clears the token at once and starts the login page with
        // FLAG_ACTIVITY_CLEAR_TASK.
        page.dart("jump_logout_page")
        assertEquals("", TokenLocalManager.getToken())
        val login = shadowOf(page).nextStartedActivity
        assertEquals(JMFlutterActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The token is restored before each of the next two calls, so each call is seen to clear
        // it itself.
        TokenLocalManager.updata(TokenEntity("13800000009", token, user.uid.toString(), "4"))
        assertEquals(true, page.dart("login_out").value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", TokenLocalManager.getToken())
        // login_out starts TokenTimeOutActivity from the application, so it is read from the
        // application's shadow and not the page's.
        assertEquals(TokenTimeOutActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        TokenLocalManager.updata(TokenEntity("13800000009", token, user.uid.toString(), "4"))
        // Cancelling the account clears the token and starts a new Flutter page on the login
        // route.
        page.dart("app_cancel_account")
        assertEquals("native/new_login_page", shadowOf(page).nextStartedActivity.getStringExtra(JMFlutterActivity.router_name_key))
        assertEquals("", TokenLocalManager.getToken())
    }

    @Test
    fun permissionChecks() {
        val page = open("native/mine_page")
        // With no permissions granted the camera check answers false.
        assertEquals(false, page.dart("check_camera_permission").value)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        assertEquals(true, page.dart("check_camera_permission").value)
        // Camera and images are granted, yet the photo check stays false until audio and video are
        // granted too.
        assertEquals(false, page.dart("check_photo_permission").value)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        assertEquals(true, page.dart("check_photo_permission").value)
    }

    @Test
    fun uploadsImagesForFlutter() {
        signIn("13800000008")
        val photo = pngIn("receipt.png")
        val page = open("native/order_page")
        // A blank path is rejected with INVALID_ARGUMENT before anything is uploaded.
        assertEquals("INVALID_ARGUMENT", page.dart("native_upload_images", mapOf("dirCode" to "receipt", "imagePaths" to listOf(""))).errorCode)

        val reply = page.dart("native_upload_images", mapOf("dirCode" to "receipt", "imagePaths" to listOf(photo.path)))
        // The upload answers after the server replies, with one entry for each path.
        waitUntil { reply.answered }
        val uploaded = (reply.value as List<*>).single() as Map<*, *>
        assertEquals(photo.path, uploaded["localPath"])
        // The uploaded URL must lie under the server's files path, which shows that the file was
        // stored there.
        assertTrue((uploaded["url"] as String).startsWith(server.baseUrl() + "files/"))
    }

    @Test
    fun faceVerificationAnswersTheFaceServiceError() {
        // The real-name page's face check: the face service (stand-in) is unavailable, the page is told it failed.
        val page = open("native/idCard_page")
        // The argument is one JSON string whose modelJson holds the name, ID number and order
        // number.
        val reply = page.dart("jump_IdCard_face", """{"modelJson":{"name":"张三","idNo":"11010519491231002x","orderNo":"O1"}}""")
        assertEquals(false, (reply.value as Map<*, *>)["isSuccess"])
    }

    @Test
    @Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
    fun locationForFlutter() {
        // The location shadow is prepared before the page opens, so location calls use it.
        ShadowAMapLocationClient.initAppLocation(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val page = open("native/source_detail_page")
        // This answer comes at once as a JSON string, while the next two calls wait for a fix.
        assertEquals("{\"success\":\"true\"}", page.dart("request_location_msg").value)
        val latLng = page.dart("get_lat_lng")
        val picked = page.dart("native_map_location")
        ShadowAMapLocationClient.deliver(31.23, 121.47, "上海市黄浦区")
        // The looper is idled inside the condition, because the fix is handed to the listeners
        // through it.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); latLng.answered && picked.answered }
        // Both Replies carry the one delivered fix, one with latitude and address and the other
        // with longitude.
        assertEquals(31.23, (latLng.value as Map<*, *>)["lat"])
        assertEquals("上海市黄浦区", (latLng.value as Map<*, *>)["address"])
        assertEquals(121.47, (picked.value as Map<*, *>)["longitude"])
        ShadowAMapLocationClient.reset()
    }

    /** A transport page's native_to_send_location: the main screen sends the driver's position to the server. */
    @Test
    @Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
    fun transportPageReportsThePositionThroughTheMainScreen() {
        val user = signIn("13800000052")
        CooldownHelper.reset("report_location") // one report per 3 minutes: an earlier test's report is forgotten
        ShadowAMapLocationClient.initAppLocation(RuntimeEnvironment.getApplication())
        // The main screen is kept alive until the end, because it is the part that sends the
        // position to the server.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        open("native/order_page").dart("native_to_send_location")
        ShadowAMapLocationClient.deliver(31.23, 121.47, "上海市黄浦区")
        // The server stores the reported position as strings, so the fix is compared as text.
        waitUntil { user.info["lastLat"] == "31.23" }
        assertEquals("121.47", user.info["lastLng"])
        main.pause().stop().destroy()
        ShadowAMapLocationClient.reset()
    }

    /** The photo permission asks for three media permissions: one refused answers Flutter false, once. */
    @Test
    fun photoPermissionAnswersForAllThree() {
        val page = open("native/mine_page")
        // Two of the three media permissions are granted, so only video is still asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        val reply = page.dart("get_photo_permission")
        shadowOf(Looper.getMainLooper()).idle()
        // the driver refuses the video permission
        (page.supportFragmentManager.findFragmentByTag("RxPermissions") as RxPermissionsFragment).onRequestPermissionsResult(
            42, arrayOf(Manifest.permission.READ_MEDIA_VIDEO), intArrayOf(PackageManager.PERMISSION_DENIED))
        // The refusal is handed straight to the RxPermissions fragment's callback, and the Reply
        // must then be a single false.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, reply.value)
    }

    @Test
    @Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
    fun albumPhotosComeBackWatermarked() {
        ShadowAMapLocationClient.initAppLocation(RuntimeEnvironment.getApplication())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val photo = pngIn("album.png")
        val page = open("native/receipt_page")
        // the picker ignores a tap within 600 ms of the last one (a static time, here of an earlier test)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 1000)
        // The Reply answers only after a photo is picked, the location arrives and the watermark
        // is applied.
        val reply = page.dart("album_images_add_watermark", mapOf("title" to "回单", "maxSelectNum" to 1))
        shadowOf(Looper.getMainLooper()).idle()
        // the driver picks one photo in the album
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path }))
        // the screen lays out the watermark dialog (its details panel becomes the strip under the photo)
        ShadowDialog.getLatestDialog().window!!.setLayout(1080, 1920)
        // The watermark waits for a location fix, so one is delivered after the layout is set.
        ShadowAMapLocationClient.deliver(31.23, 121.47, "上海市黄浦区")
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); reply.answered }
        val marked = File((reply.value as List<*>).single() as String)
        // The answer is a new file with content, so the picked photo itself is left unchanged.
        assertTrue(marked.path != photo.path && marked.length() > 0)
        ShadowAMapLocationClient.reset()
    }

    /**
     * Writes a fixed PNG into the cache directory under the given name and returns that file, so
     * uploads and the picker have a real image.
     */
    private fun pngIn(name: String) = File(ctx.cacheDir, name).apply {
        writeBytes(java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="))
    }

    @Test
    fun payHandOffs() {
        // The detail page is opened first, so it exists to be told when the payment succeeds.
        val detail = open("native/source_detail_page")
        val cashier = open("cashier_desk_page")
        // no Alipay on the phone: nothing opened (a prompt to install it)
        val oilPay = "alipays://platformapi/startapp?appId=20000067"
        // No activity can handle the link's scheme yet, so the call starts nothing.
        cashier.dart("goAliOil", mapOf("path" to oilPay))
        assertNull(shadowOf(cashier).nextStartedActivity)
        // The activity and its intent filter registered here make the scheme resolvable on the
        // package manager.
        val alipay = ComponentName("com.eg.android.AlipayGphone", "Pay") // Alipay installed
        shadowOf(ctx.packageManager).addActivityIfNotPresent(alipay)
        shadowOf(ctx.packageManager).addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("alipays") })
        cashier.dart("goAliOil", mapOf("path" to oilPay))
        // Once the scheme resolves, the link is started unchanged.
        assertEquals(oilPay, shadowOf(cashier).nextStartedActivity.dataString)

        // a paid deposit closes the payment page and tells the open source detail page
        cashier.dart("deposite_order_pay_success")
        // The close and the message to the detail page are posted to the main looper, so it is
        // idled before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cashier.isFinishing && !detail.isFinishing)
        // The detail page's engine records its Dart calls, and the last one must be the
        // payment-success call.
        assertEquals("source_details_pay_success", detail.getEngine().dartExecutor.dartCalls.last().call.method)
    }

    @Test
    fun shareDialogsAnswerFlutter() {
        val page = open("native/activity_webView_page")
        assertTrue(!page.dart("activity_share_action").answered) // no arguments: nothing to share
        val shared = page.dart("activity_share_action", mapOf("title" to "活动", "subTitle" to "送油卡", "url" to "https://h5.example/a"))
        // Idles first, because the delegate shows the share dialog through the fragment manager,
        // and single() requires exactly one.
        fun dialog(): ShareDialog {
            shadowOf(Looper.getMainLooper()).idle()
            return page.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        }
        // Choosing a share target answers the first share call with true.
        dialog().requireView().findViewById<android.view.View>(R.id.tv_weixin).performClick()
        assertEquals(true, shared.value)

        page.dart("source_share_action", mapOf("fromCityAbbr" to "京", "toCityAbbr" to "穗", "h5PageUrl" to "https://h5.example/s",
            "userRole" to "driver", "shareId" to "S1"))
        // The share URL gets userRole and shareId appended as query parameters, in that order.
        assertEquals("https://h5.example/s?userRole=driver&shareId=S1", dialog().shareEntity.h5PageUrl)

        server.source.linesOf(signIn("13800000031")).add(mutableMapOf("id" to 7L, "fromCitys" to "北京", "toCitys" to "广州",
            "carType" to "高栏", "carLength" to "13", "remark" to "回程"))
        page.dart("line_details_share", "7") // the server's share text of the driver's line
        // The dialog is built from the server's answer, so the test waits for a ShareDialog whose
        // start city comes from this line.
        waitUntil { page.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().any { it.shareEntity.fromCityAbbr == "北京" } }
    }
}
