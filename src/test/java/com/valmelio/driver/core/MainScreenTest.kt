/*
 * Tests work that MainActivity and the start screens do against the test server: the splash ad
 * cached by one start and shown by the next, the update prompt and forced download, the marketing
 * pop-up and its close report, and the notice sheet that marks articles read. Each test sets the
 * server's data first and then sets up MainActivity, which fetches that data asynchronously, so
 * results are awaited with waitUntil or looper idling. The Before step grants privacy consent,
 * resets AppUpdateUtils.appInfo and signs in before every test. ShadowDialog supplies the dialogs
 * a start has shown.
 */
package com.valmelio.driver.core

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.marketing.MarketingDialog
import com.valmelio.driver.core.user.InfoUserActivity
import com.valmelio.driver.utils.AppUpdateUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.widget.NewUserGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.GatewayServer.obj
import java.io.File
import java.time.Duration

/** The main screen's own jobs against the server stand-in: splash ad, app update, marketing pop-up, notices;
 * and the photo preview that the profile's ID picture opens. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ServerTestBase() {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        SharedPreferencesUtils(app, "privacy").put("privacy_version_1", "1")
        // Cleared before each test so version info from one test does not carry into the next.
        AppUpdateUtils.appInfo = null
        signIn("13900000002")
    }

    /**
     * Advances the main looper's clock, running delayed posts that fall due within the time given.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun anAdCachedByOneStartIsShownByTheNextAndItsCountdownLeadsToTheMainScreen() {
        // A timing of 2 sets the ad's countdown, which the idle of three seconds later must
        // outlast.
        server.misc.splash["S1"] = obj("splashScreenCode", "S1", "title", "春运", "link", "",
            "originalDrawing", server.baseUrl() + "files/ad.png", "openType", 1, "timing", 2)
        // This first start only fetches the ad and caches it under advertising_key in the "guide"
        // preferences.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val guide = SharedPreferencesUtils(app, "guide")
        waitUntil { (guide.getSharedPreference("advertising_key", "") as String).contains("S1") }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Two seconds lets the splash's delayed step run, which should start AdvertisingActivity
        // with the cached code.
        idle(2000)
        val adIntent = shadowOf(splash).nextStartedActivity
        assertEquals(AdvertisingActivity::class.java.name, adIntent.component!!.className)
        assertEquals("S1", adIntent.getStringExtra("code"))

        val ad = Robolectric.buildActivity(AdvertisingActivity::class.java, adIntent).setup().get()
        // Three seconds outlasts the countdown, after which the ad finishes and opens
        // MainActivity.
        idle(3000)
        assertTrue(ad.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(ad).nextStartedActivity.component!!.className)
    }

    /** Sets a marketing pop-up for the home tab, opens the main screen and waits until the pop-up shows. */
    private fun homePopUpIsShown(code: String, title: String, frequency: Any) {
        // The DRIVER_APP list is replaced with a single HOME entry, so only the frequency object
        // differs between tests.
        server.misc.marketing["DRIVER_APP"] = mutableListOf(obj("adCode", code, "locationCode", "HOME", "title", title,
            "picture", server.baseUrl() + "files/m.png", "jumpUrl", "", "appPage", "", "openType", 1, "stop", false,
            "stopCondition", obj("click", false, "close", true, "displayNum", 0), "triggerEvent", obj("stopNum", 0),
            "triggerFrequency", frequency))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog() is MarketingDialog && ShadowDialog.getLatestDialog().isShowing }
    }

    /**
     * The update dialog is recognised by its update button, not by its class.
     */
    private fun updatePromptShown() =
        ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_update_sure) != null }

    @Test
    fun aNewerVersionBringsTheUpdatePromptAndAnEqualOneDoesNot() {
        val same = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The default server version is expected to equal the app's. Once the version answer
        // arrives, 100 ms more gives a prompt the chance to appear before its absence is asserted.
        waitUntil { same.mMainActivityVM.appVersion.value?.data != null }
        idle(100)
        assertFalse(updatePromptShown())

        server.misc.latestVersion = "9.1.0"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { updatePromptShown() }
        // The list of shown dialogs grows over the test, so the last dialog with the button is the
        // one from the second start.
        val prompt = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.btn_update_sure) != null }
        assertEquals("发现新版本 V9.1.0", prompt.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aForcedUpdateIsConfirmedFromItsPromptAndThePackageDownloads() {
        server.misc.latestVersion = "9.1.0"
        server.misc.forceUpdate = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { updatePromptShown() }
        val sure = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.btn_update_sure) != null }
            .findViewById<TextView>(R.id.btn_update_sure)
        assertEquals("立即更新", sure.text.toString())
        // A non-zero size shows that the button was laid out, not just present in the tree.
        assertTrue(sure.isShown && sure.width > 0 && sure.height > 0)
        sure.performClick()
        // File.length gives 0 while the file is missing, so the poll waits until the download has
        // written bytes.
        waitUntil { File(main.cacheDir, "update.apk").length() > 0 }
    }

    @Test
    fun aMarketingPopUpForTheHomeTabIsShownAndItsCloseIsReported() {
        homePopUpIsShown("M1", "春运活动", obj("every", true, "everyNum", 0, "first", false, "todayNum", 0))

        ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv_close).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The close must be reported exactly once under the key "M1/POP_CLOSE".
        waitUntil { server.misc.clicks["M1/POP_CLOSE"] == 1 }
    }

    @Test
    fun aDailyMarketingPopUpSetForEveryOpeningIsShownOnTheFirstOpening() {
        homePopUpIsShown("M2", "每日活动", obj("every", false, "everyNum", 1, "first", false, "todayNum", 0))
    }

    @Test
    fun aNewNoticeIsShownAndAnArticleOpenedFromItIsMarkedRead() {
        server.misc.addArticle("司机指南", server.baseUrl() + "h5/guide")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog() is NewUserGuideDialog }
        val sheet = ShadowDialog.getLatestDialog() as NewUserGuideDialog
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView creates its rows only in layout, so it is measured and laid out at 1080 by
        // 1920 by hand before the first child is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val button = list.getChildAt(0).findViewById<TextView>(R.id.tvButton)
        assertEquals("去看看", button.text.toString())

        button.performClick()
        // Each poll lays the list out again so the rebound row shows the updated button text.
        waitUntil {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.getChildAt(0).findViewById<TextView>(R.id.tvButton).text.toString() == "已读"
        }
        // Seen once: the next start shows no notice.
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(2000)
        assertTrue(ShadowDialog.getLatestDialog() !is NewUserGuideDialog)
    }

    @Test
    fun theProfilesIdPictureOpensInThePhotoPreview() {
        // The profile screen is expected to show this picture, because it is stored on the
        // signed-in user's info.
        server.store.userOf("13900000002", true).info["idPicMain"] = server.baseUrl() + "files/id.png"
        val profile = Robolectric.buildActivity(InfoUserActivity::class.java).setup().get()
        // Waits for the profile data to load before clicking the picture.
        waitUntil { profile.findViewById<TextView>(R.id.txt_phone).text.endsWith("修改号码") }
        profile.findViewById<ImageView>(R.id.img_idcard_main).performClick()
        // Pops started intents until the photo preview's intent; first throws if the queue runs
        // out without one.
        val open = generateSequence { shadowOf(profile).nextStartedActivity }
            .first { it.component?.className == PhotoViewActivity::class.java.name }
        assertEquals(server.baseUrl() + "files/id.png", open.getStringExtra("PARAM_IMAGE_URL"))
        val photo = Robolectric.buildActivity(PhotoViewActivity::class.java, open).setup().get()
        assertEquals("预览", photo.findViewById<TextView>(R.id.title_top).text.toString())
    }
}
