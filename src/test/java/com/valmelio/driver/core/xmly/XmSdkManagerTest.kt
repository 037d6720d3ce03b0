/*
 * Runs the listening SDK inside the host app against the test server. setUp points the SDK's
 * network at the server, joins the SDK, stores a host user with a phone number, logs out any SDK
 * session left by an earlier test, and forgets the page's stored login phone. openListeningPage
 * starts XmWebViewActivity from a plain host activity and idles the looper, and the page then
 * shows its authorisation dialog. The SDK does its work off the main thread, so the tests
 * alternate looper idles with short sleeps for a bounded number of rounds before asserting. Other
 * tests check the lottery popup's once-a-day rule, link routing to the native-title page and the
 * mini player's cover click.
 */
package com.valmelio.driver.core.xmly

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.galnevex.businesssdk.AudioSdkTest
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.NetworkConfig
import com.galnevex.businesssdk.service.AudioPlayerListener
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.GatewayServer
import java.time.Duration

/** The host opens the listening page: XmSdkManager starts the SDK, the user agrees, the SDK signs in with the host's phone. */
@RunWith(RobolectricTestRunner::class)
class XmSdkManagerTest : ServerTestBase() {
    /**
     * Every setup call and SDK init in this class uses the same Robolectric application.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The base URL must be set before the SDK is joined, so its first requests already reach
        // the test server.
        NetworkConfig.Request.baseUrl = server.baseUrl()
        AudioSdkTest.joinSdk(app)
        // The SDK login uses the phone from this cached host user, which the first test checks
        // against the stored record.
        UserCacheManger.getInstance().set(UserEntity().apply { setPhone("13800000000") })
        // Logging out only after the SDK has been initialised keeps the call from reaching an SDK
        // that was never set up.
        if (BusinessSDK.isInitialized()) UserManager.getInstance().logout()
        MMKVUtils.withId("xmly_login").removeValueForKey("phone") // the page's record of a Ximalaya login
    }

    @Test
    fun listeningPageSignsInWithTheHostsPhoneOnceTheUserAgreesAndResumesTheLastAlbum() {
        val page = openListeningPage()
        assertTrue(BusinessSDK.isInitialized())
        assertNotNull(page.businessWebView)
        // Opening the page initialises the SDK but does not sign in; that waits for the user's
        // consent in the dialog.
        assertFalse(UserManager.getInstance().isLogin())

        val auth = ShadowDialog.getLatestDialog() as XmlyAuthDialog
        auth.findViewById<TextView>(R.id.tvXmlyAuthConfirm).performClick()
        val xmlyLogin = MMKVUtils.withId("xmly_login")
        // Up to 200 rounds of 50 ms (about ten seconds) of idling and sleeping, stopping as soon
        // as the page has stored the phone from the SDK login.
        repeat(200) { if (xmlyLogin.decodeString("phone", "").isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals("13800000000", xmlyLogin.decodeString("phone", ""))
        assertTrue(UserManager.getInstance().isLogin())

        // Signed in, the loaded page resumes the last album listened to.
        server.audio.playRecords.add(mapOf("track_id" to 5013L, "album_id" to 102L, "played_at" to 1L))
        // The play record is added after the login, so only the page-finished handling below can
        // pick it up, through a listener registered before that call.
        var playlist = ""
        BusinessSDK.getInstance().audioService.addPlayerListener(object : AudioPlayerListener() {
            override fun onPlaylistSet(albumId: String) { playlist = albumId }
        })
        val web = page.businessWebView!!.getView() as WebView
        // Robolectric's WebView never loads the page itself, so onPageFinished is called by hand
        // to trigger the resume.
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        repeat(200) { if (playlist.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals("102", playlist)
        assertEquals("5013", BusinessSDK.getInstance().audioService.getCurrentPlayable()!!.id)

        // The page's "close" from H5 (UIBridge) reaches the host activity.
        val bridge = shadowOf(web).getJavascriptInterface("NativeBridge")
        // The bridge object is reached by reflection, and invoke takes a module name, a method
        // name and a JSON argument string.
        bridge.javaClass.getMethod("invoke", String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "UIBridge", "closeWebViewContainer", """{"callbackId":"c1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun declinedAuthPlaysTheHotAlbumAndShowsTheMiniPlayer() {
        val page = openListeningPage()
        var playlist = ""
        BusinessSDK.getInstance().audioService.addPlayerListener(object : AudioPlayerListener() {
            override fun onPlaylistSet(albumId: String) { playlist = albumId }
        })
        (ShadowDialog.getLatestDialog() as XmlyAuthDialog).findViewById<TextView>(R.id.tvXmlyAuthCancel).performClick()
        // Declining still plays content: the SDK's hot album, which is 100 on this server.
        repeat(200) { if (playlist.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals("100", playlist)
        // One second more of looper time passes before the mini player's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(BusinessSDK.getInstance().isFloatingPlayerVisible(page))
        assertFalse(UserManager.getInstance().isLogin())
    }

    @Test
    fun aRunningLotteryPopsUpOnceADayAfterTheAuthDialog() {
        signIn("13800000051")
        // The server now reports a started activity, which the page shows once after the dialog is
        // handled.
        server.audio.lottery = GatewayServer.obj("activityCode", "L1", "activityStatus", 1, "isStarted", true, "prizeDrawCount", 3)
        // The page is opened twice on the same day: the popup must show on the first opening and
        // not on the second.
        for (opening in 1..2) {
            val page = openListeningPage()
            val web = page.businessWebView!!.getView() as WebView
            shadowOf(web).webViewClient.onPageFinished(web, web.url) // waits behind the auth dialog
            (ShadowDialog.getLatestDialog() as XmlyAuthDialog).findViewById<TextView>(R.id.tvXmlyAuthCancel).performClick()
            // This is a fixed number of rounds and not a wait on a condition, because the second
            // opening has to prove that no popup appears.
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals(opening == 1, ShadowDialog.getShownDialogs().any { it is XmlyLotteryPopDialog && it.isShowing })
            // Each shown popup is dismissed, so the second opening's check sees only a dialog that
            // it showed itself.
            ShadowDialog.getShownDialogs().filterIsInstance<XmlyLotteryPopDialog>().forEach { it.dismiss() }
        }
    }

    @Test
    fun anOutsideLinkOpensInThePageWithANativeTitle() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val link = server.baseUrl() + "h5/lottery"
        // Given a link as its third argument, start sends it to XmNativeTitleWebViewActivity
        // instead of the listening page.
        XmWebViewActivity.start(host, "test", link)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(XmNativeTitleWebViewActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(XmNativeTitleWebViewActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(link, (page.businessWebView!!.getView() as WebView).url)
    }

    @Test
    fun miniPlayerCoverOutsideTheSdkPageOpensThePlayerPage() {
        // Only the manager's init runs here; no listening page is opened, so the mini player is
        // shown over a plain activity.
        XmSdkManager.getInstance().init(app)
        val audio = BusinessSDK.getInstance().audioService
        assertTrue(audio.playContent("101"))
        // playContent returns at once, and the album becomes the current one later, so the test
        // polls for it.
        repeat(200) { if (audio.getCurrentPlayable()?.albumId != "101") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        audio.pause() // the served tracks are short: paused, the track stays the current one
        val track = audio.getCurrentPlayable()!!

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(BusinessSDK.getInstance().showFloatingPlayer(host))
        shadowOf(Looper.getMainLooper()).idle()
        // views() flattens the whole decor view tree, and single() requires exactly one cover
        // image in the mini player.
        val cover = views(host.window.decorView).filterIsInstance<ShapeableImageView>().single()
        cover.performClick() // expands
        // The second click on the expanded cover starts the player page, whose URL carries the
        // current track's id.
        cover.performClick()
        val url = shadowOf(host).nextStartedActivity.getStringExtra(XmWebViewActivity.EXTRA_URL)!!
        assertTrue(url, url.contains("page=player") && url.contains("trackId=${track.id}"))
    }

    private fun openListeningPage(): XmWebViewActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        XmWebViewActivity.start(host, "test")
        val page = Robolectric.buildActivity(XmWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Lists a view and, depth first, all views below it, so a nested view is found without knowing
     * the layout.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
