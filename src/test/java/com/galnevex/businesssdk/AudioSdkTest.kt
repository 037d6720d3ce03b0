/*
 * Runs the business SDK under Robolectric against a local GatewayServer that the companion keeps
 * for the whole JVM; the SDK's base URL is pointed at it before each test. setUp ties each test's
 * fresh Application to the single PlayerService, initialises the SDK and waits for the player to
 * connect. Tests let time pass through waitFor, which runs main-looper tasks one by one and
 * collects the scripts the opened web view evaluated into pageJs; the bridge tests search these by
 * callbackId. The token-refresh tests point the base URL at their own blocking HttpServer and
 * restore the shared one in finally.
 */
package com.galnevex.businesssdk

import android.app.Activity
import android.content.ComponentName
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import com.galnevex.businesssdk.config.BusinessSdkConfig
import com.galnevex.businesssdk.config.ConfigManager
import com.galnevex.businesssdk.config.ModuleConfig
import com.galnevex.businesssdk.db.entity.PlayRecordInfo
import com.galnevex.businesssdk.login.ExternalLoginCallback
import com.galnevex.businesssdk.login.ExternalLoginError
import com.galnevex.businesssdk.login.ExternalLoginManager
import com.galnevex.businesssdk.login.LoginStatus
import com.galnevex.businesssdk.login.UserManager
import com.galnevex.businesssdk.network.NetworkConfig
import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.listen.ListenGroup
import com.galnevex.businesssdk.network.bean.track.TrackPage
import com.galnevex.businesssdk.network.intercept.TokenInterceptor
import com.galnevex.businesssdk.player.core.local.PlayerService
import com.galnevex.businesssdk.player.entity.PlayerSleepStyle
import com.galnevex.businesssdk.player.playrecord.UploadRecordsManager
import com.galnevex.businesssdk.service.AudioOperationResult
import com.galnevex.businesssdk.service.AudioPlayerListener
import com.galnevex.businesssdk.service.AudioServiceCallback
import com.galnevex.businesssdk.service.Callback
import com.galnevex.businesssdk.service.ExternalSchemeManager
import com.galnevex.businesssdk.trace.config.TraceConfiguration
import com.galnevex.businesssdk.trace.model.TraceEvent
import com.galnevex.businesssdk.trace.uploader.formatter.EventFormatter
import com.galnevex.businesssdk.trace.validation.TraceDataValidator
import com.galnevex.businesssdk.view.mini.XMMiniPlayerView
import com.galnevex.businesssdk.webview.bridge.callback.VipTicketProvider
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLog
import stubserver.GatewayServer
import java.io.OutputStream
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The embedded audio SDK against the server stand-in: bridge, playback, paging, timer, records, login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioSdkTest {
    /**
     * Getters rather than stored values, so each use reads the SDK instance of that moment.
     */
    private val sdk get() = BusinessSDK.getInstance()
    private val player get() = sdk.playerManager

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Only the first test starts the server, on a free port, and adds the 45-track album;
        // later tests reuse both.
        if (server == null) server = GatewayServer.start(0).also { addLongAlbum(it) }
        // Set each time because the token tests point it elsewhere.
        NetworkConfig.Request.baseUrl = server!!.baseUrl()
        // Must come before init so the player binds to the existing service rather than to a new
        // one.
        joinSdk(app)
        BusinessSDK.init(app, BusinessSdkConfig.Builder().setAppId(app.packageName).build())
        // The tests below assume a connected player.
        waitFor { player.isConnected }
    }

    @Test
    fun initGivesTheServicesAndAnIdlePlayer() {
        assertTrue(BusinessSDK.isInitialized())
        assertEquals(sdk.audioService, sdk.getAudioService())
        assertFalse(sdk.audioService.isPlaying())
        assertEquals("lanvozo", sdk.channelId)
    }

    @Test
    fun audioBridgePlayContentLoadsTheAlbumIntoThePlayer() {
        val page = openPage()
        // invoke answers at once, but playContent only acknowledges with async:true; its result
        // comes later as a script that carries the callbackId c1.
        val answer = page("AudioBridge", "playContent", """{"albumId":"101","callbackId":"c1"}""")
        assertTrue(answer, answer.contains("\"async\":true"))
        waitFor { player.getCurrentPlayable()?.albumId == "101" }
        assertEquals(5, player.getPlaylistSize())
        waitFor { pageJs.any { it.contains("c1") } }

        val unknown = page("NoSuchBridge", "play", "{}")
        // An unknown module is refused at once with code 1001, with no callback needed.
        assertTrue(unknown, unknown.contains("\"code\":1001"))
    }

    @Test
    fun audioBridgeControlsPlaybackAndTellsThePage() {
        val page = openPage()
        // 9001 is the first track addLongAlbum creates (9000 + 1).
        page("AudioBridge", "playContent", """{"albumId":"$LONG_ALBUM","trackId":"9001","callbackId":"p1"}""")
        waitFor { pageJs.any { it.contains("\"p1\"") } }
        assertEquals("9001", player.getCurrentPlayable()!!.id)
        assertTrue(pageJs.any { it.contains("onPlaylistSet(\"$LONG_ALBUM\")") })

        page("AudioBridge", "next", """{"callbackId":"p2"}""")
        waitFor { player.getCurrentPlayable()?.id == "9002" }
        // The player's own events reach the page.
        waitFor { pageJs.any { it.contains("window.onPlaybackChanged(\"changed\"") && it.contains("\"id\":\"9002\"") } }

        page("AudioBridge", "pause", """{"callbackId":"p3"}""")
        waitFor { pageJs.any { it.contains("\"p3\"") } }
        assertFalse(player.isPlaying())
        waitFor { pageJs.any { it.contains("window.onPlaybackPaused(") } }
        page("AudioBridge", "isPlaying", """{"callbackId":"p4"}""")
        waitFor { pageJs.any { it.contains("\"p4\"") } }
        // After the pause, the newest answer to p4 must report false.
        assertTrue(pageJs.last { it.contains("\"p4\"") }, pageJs.last { it.contains("\"p4\"") }.contains("false"))

        page("AudioBridge", "seekTo", """{"duration":3,"callbackId":"p5"}""")
        waitFor { pageJs.any { it.contains("\"p5\"") } }
        // single also proves the seek was answered exactly once.
        assertTrue(pageJs.single { it.contains("\"p5\"") }.contains("'success'"))
    }

    @Test
    fun pageModulesCopyDescribeTheDeviceAndReportAFailedSearch() {
        val page = openPage()
        val app = RuntimeEnvironment.getApplication()
        page("UtilBridge", "copyToClipboard", """{"text":"第1集","callbackId":"u1"}""")
        // Checked without waiting, so copyToClipboard must set the clip before invoke returns.
        assertEquals("第1集", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        page("UtilBridge", "getDeviceInfo", """{"callbackId":"u2"}""")
        page("SearchBridge", "notifySearchFailed", """{"listenPackageId":"lp9","query":"相声","callbackId":"u3"}""")
        page("DeviceBridge", "openAlbumDetail", """{"callbackId":"u4"}""")
        // Only the last call is awaited; the checks below expect the earlier answers and the
        // broadcast to be there by then.
        waitFor { pageJs.any { it.contains("\"u4\"") } }
        assertTrue(pageJs.single { it.contains("\"u2\"") }.contains("\"model\":\"${Build.MODEL}\""))
        val broadcast = shadowOf(app).broadcastIntents.last { it.action == "com.cloudapp.cloud.APP_MESSAGE" }
        assertEquals("com.cloudapp.cloud", broadcast.`package`) // only the named app receives it
        // The broadcast's message extra is Base64 text that must include the listenPackageId that
        // was sent.
        assertTrue(String(Base64.decode(broadcast.getStringExtra("message"), Base64.DEFAULT)).contains("lp9"))
        // Called with no albumId, openAlbumDetail answers 'error'.
        assertTrue(pageJs.single { it.contains("\"u4\"") }.contains("'error'"))
    }

    @Test
    fun hostPaymentHandOffIsRefusedWhileTheSdkTakesPaymentItself() {
        val page = openPage()
        page("PaymentBridge", "getPaymentType", """{"callbackId":"y1"}""")
        page("PaymentBridge", "notifyHostPaymentRequired", """{"albumId":"100","callbackId":"y2"}""")
        waitFor { pageJs.any { it.contains("\"y2\"") } }
        // getPaymentType answers 0, and the host hand-off is refused with 5006.
        assertTrue(pageJs.single { it.contains("\"y1\"") }.contains("\"paymentType\":0"))
        assertTrue(pageJs.single { it.contains("\"y2\"") }.contains("5006"))
    }

    @Test
    fun playlistLoadsTheNextPageFromTheServer() {
        val audio = sdk.audioService
        playAlbum(LONG_ALBUM.toString())
        // The first load holds 20 of the album's 45 tracks.
        assertEquals(20, player.getPlaylistSize())
        assertEquals(45, player.getCurrentPlaylistPage()!!.totalCount)

        audio.pause()
        // Index 19 is the last track of the loaded page, so next must fetch page 2 from the
        // server.
        player.skipTo(19, false)
        val result = Result()
        audio.next(result)
        waitFor { result.done }
        assertTrue(result.error, result.ok)
        // 40 is two pages of 20; the current track is at index 20, which addLongAlbum titled as
        // episode 21.
        assertEquals(40, player.getPlaylistSize())
        assertEquals("长专辑 第21集", player.getCurrentPlayable()!!.title)
        assertEquals(2, player.getCurrentPlaylistPage()!!.endPageIndex)
    }

    @Test
    fun nextPrevSpeedSeekAndTimedStop() {
        val audio = sdk.audioService
        playAlbum("100")
        val first = player.getCurrentPlayable()!!.id

        audio.next(Result())
        // next and prev finish asynchronously, hence the waits on position and id.
        waitFor { player.getCurrentPosition() == 1 }
        audio.prev(Result())
        waitFor { player.getCurrentPlayable()?.id == first }
        audio.pause()
        val atFirst = Result()
        // Nothing comes before the first track, so prev must report an error.
        audio.prev(atFirst)
        waitFor { atFirst.done }
        assertFalse(atFirst.ok)

        assertTrue(audio.seekTo(500))
        assertTrue(audio.setPlaybackSpeed(1.5f, "100", useCurrentAlbum = true, apply = true))
        assertEquals(1.5f, audio.getPlaybackSpeed("100").rate)
        // 1.5 is accepted and stored for album 100; 3.5 is refused.
        assertFalse(audio.setPlaybackSpeed(3.5f, "100"))

        // 9000 with the default sleep style is refused; the custom-minutes style with 2 is
        // accepted and opens the timer.
        assertFalse(audio.playerTimedStop(second = 9000, isOpen = true))
        assertTrue(audio.playerTimedStop(sleepStyle = PlayerSleepStyle.CUSTOM_MINS, second = 2, isOpen = true))
        assertTrue(audio.getPlayerTimedStop()!!.isOpen)
        // idleFor moves the main looper's clock 3 s forward, past the 2 s timer, which then closes
        // and ends play-duration mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(audio.getPlayerTimedStop()!!.isOpen)
        assertFalse(player.isPlayDuration())
    }

    @Test
    fun bridgeInfoIsJsonThePageCanRead() {
        openPage()
        // The interface object is typed as Object, so its method is found and called by
        // reflection.
        val bridge = shadowOf(pageView!!).getJavascriptInterface("NativeBridge")
        val json = bridge.javaClass.getMethod("getBridgeInfo").invoke(bridge) as String
        // read strictly, as the page's JSON.parse does
        val info = Gson().getAdapter(JsonObject::class.java).fromJson(json)
        assertTrue(json, info.getAsJsonObject("data").getAsJsonObject("modules").has("AudioBridge"))
    }

    @Test
    fun theSchemeUrlCarriesTheTicketAsSaved() {
        ExternalSchemeManager.saveThirdPartyTicket("U2FsdGVk+X1/9w==")
        val url = ExternalSchemeManager.buildExternalSchemeUrl("100")!!
        // The saved ticket, + and / included, must come back unchanged from the mobile query
        // parameter.
        assertEquals("U2FsdGVk+X1/9w==", Uri.parse(url).getQueryParameter("mobile"))
        assertEquals("100", Uri.parse(url).getQueryParameter("album_id"))
        // Cleared so later tests start without a saved ticket.
        ExternalSchemeManager.clearCachedTicket()
    }

    @Test
    fun floatingMiniPlayerShowsAndHides() {
        playAlbum("102")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(sdk.showFloatingPlayer(activity))
        // Showing completes on a later main-looper task, hence the wait; hiding is checked at
        // once.
        waitFor { sdk.isFloatingPlayerVisible(activity) }
        assertTrue(sdk.hideFloatingPlayer(activity))
        assertFalse(sdk.isFloatingPlayerVisible(activity))
    }

    @Test
    @Config(shadows = [ClockedAudioTrack::class])
    fun playedTrackFormsARecordThatIsUploaded() {
        UserManager.getInstance().logout() // uploaded without an account, on the guest token
        playAlbum("102")
        // The server's records hold track_id as a number, so the id is compared as a Long.
        val played = player.getCurrentPlayable()!!.id.toLong()
        val looper = shadowOf(Looper.getMainLooper())
        // the track runs to its end on the clock; its listening record is stored and uploaded
        waitFor { looper.idleFor(Duration.ofMillis(100)); server!!.audio.playRecords.any { it["track_id"] == played } }
        sdk.audioService.pause()
        // After the pause, the uploaded track's local records must be gone.
        waitFor { sdk.databaseManager.getAllPlayRecords().none { it.trackId == "$played" } }
    }

    @Test
    fun savingASessionLeavesTheTracksEarlierSessionAsStored() {
        val db = sdk.databaseManager
        db.insertPlayRecord(PlayRecordInfo(trackId = "5003", albumId = 100, duration = 60, playSeconds = 30, playTimeTotal = 30, startAt = 1_000))
        db.insertPlayRecord(PlayRecordInfo(trackId = "5003", albumId = 100, duration = 60, playSeconds = 5, playTimeTotal = 5, startAt = 2_000))
        // Only the newest session (startAt 2000) changes, to 50 and 45; the earlier 30/30 row must
        // stay as it was stored.
        db.updatePlayRecord("5003", 50, 45)
        val sessions = db.getAllPlayRecords().filter { it.trackId == "5003" }.map { it.playSeconds to it.playTimeTotal }
        // Deleted before asserting so that a failure leaves no rows for later tests.
        db.deletePlayRecord("5003")
        assertEquals(listOf(30L to 30L, 50L to 45L), sessions)
    }

    @Test
    fun uploadedRecordsAreClearedWhenTheBatchEndsWithAnEmptySession() {
        UserManager.getInstance().logout()
        val db = sdk.databaseManager
        db.cleanPlayRecords(Long.MAX_VALUE)
        db.insertPlayRecord(PlayRecordInfo(trackId = "5001", albumId = 100, duration = 60, playSeconds = 40, playTimeTotal = 40, startAt = System.currentTimeMillis()))
        // The zero-second session for 5002 comes last in the batch.
        db.insertPlayRecord(PlayRecordInfo(trackId = "5002", albumId = 100, duration = 60, playSeconds = 0, playTimeTotal = 0, startAt = System.currentTimeMillis()))
        UploadRecordsManager.getInstance().upload(true)
        // The batch counts as handled once the row for 5001 is gone.
        waitFor { db.getAllPlayRecords().none { it.trackId == "5001" } }
        // the upload hands its gate back on the main thread; let it, so later uploads are not held back
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mobileLoginAfterATokenLoginSignsInTheNumbersAccount() {
        UserManager.getInstance().logout()
        val uids = mutableListOf<String>()
        val callback = object : ExternalLoginCallback {
            override fun onLoginSuccess(loginStatus: LoginStatus) {
                // Each success records the uid UserManager holds at that moment.
                uids += UserManager.getInstance().uid
            }

            override fun onLoginFailed(error: String, errorCode: ExternalLoginError) {
                throw AssertionError(error)
            }
        }
        ExternalLoginManager.loginWithMobile("13800000007", callback)
        waitFor { uids.size == 1 }
        // A token login comes in between; the third login uses the first number again.
        ExternalLoginManager.loginWithThirdPartyToken("""{"ticket":"encrypted-phone","device_id":"dev-7"}""", callback)
        waitFor { uids.size == 2 }
        ExternalLoginManager.loginWithMobile("13800000007", callback)
        waitFor { uids.size == 3 }
        // The number's second login must return to its first account rather than stay on the
        // token's.
        assertEquals(uids[0], uids[2])
    }

    @Test
    fun aRefreshAskedForWhileAnotherRunsTakesThatRefreshsResult() {
        signIn("13800000008")
        // a server whose token refresh answers only when released, so a second refresh comes while the first runs
        val started = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The refresh request counts down started, then blocks until release.
        val slow = tokenServer { started.countDown(); release.await() }
        // refreshTokenSync is private, so it is opened by reflection.
        val refresh = TokenInterceptor::class.java.getDeclaredMethod("refreshTokenSync").apply { isAccessible = true }
        val threads = Executors.newFixedThreadPool(2)
        try {
            // Each call gets its own TokenInterceptor, so any waiting between the two calls must
            // come from state the instances share.
            val first = threads.submit(Callable { refresh.invoke(TokenInterceptor()) as Boolean })
            assertTrue(started.await(10, TimeUnit.SECONDS))
            var secondThread: Thread? = null
            val second = threads.submit(Callable { secondThread = Thread.currentThread(); refresh.invoke(TokenInterceptor()) as Boolean })
            // TIMED_WAITING means the second caller is parked in a timed wait, here behind the
            // first refresh; if it finishes early, that also ends the wait.
            waitFor { second.isDone || secondThread?.state == Thread.State.TIMED_WAITING }
            release.countDown()
            assertTrue(first.get())
            assertTrue(second.get())
            // Both callers succeed, and the stored token is the one the blocked refresh returned.
            assertEquals("audio-new", UserManager.getInstance().accessToken)
        } finally {
            // Released again in case an assertion failed earlier, so the server thread is not left
            // blocked; stop(0) then closes the server at once.
            release.countDown()
            threads.shutdown()
            slow.stop(0)
            NetworkConfig.Request.baseUrl = server!!.baseUrl()
        }
    }

    @Test
    fun twoRefreshesAskedForTogetherSendOneRefreshToken() {
        signIn("13800000009")
        val refreshes = AtomicInteger()
        val release = CountDownLatch(1)
        // Counts the refresh requests that reach the server and holds each for up to 10 s.
        val slow = tokenServer { refreshes.incrementAndGet(); release.await(10, TimeUnit.SECONDS) }
        // both callers find no refresh running and reach the start of their own before either goes on
        val together = CyclicBarrier(2)
        val log = ShadowLog.stream
        // Robolectric prints log lines to this stream. A caller that logs the start of its own
        // refresh waits here for the other caller, and every other line is dropped.
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(x: String?) {
                if (x?.contains("Starting sync token refresh") == true) together.await(10, TimeUnit.SECONDS)
            }
        }
        val refresh = TokenInterceptor::class.java.getDeclaredMethod("refreshTokenSync").apply { isAccessible = true }
        val threads = Executors.newFixedThreadPool(2)
        try {
            val results = List(2) { threads.submit(Callable { refresh.invoke(TokenInterceptor()) as Boolean }) }
            // Gives a second refresh up to about 1 s (50 × 20 ms) to reach the server before the
            // first is released, so any duplicate would be counted.
            repeat(50) { if (refreshes.get() < 2) Thread.sleep(20) }
            release.countDown()
            assertTrue(results.all { it.get() })
            assertEquals(1, refreshes.get())
        } finally {
            // Restores log output for later tests.
            ShadowLog.stream = log
            release.countDown()
            threads.shutdown()
            slow.stop(0)
            NetworkConfig.Request.baseUrl = server!!.baseUrl()
        }
    }

    @Test
    fun requestsThatWaitedForARefreshAreResentTogether() {
        signIn("13800000010")
        // The token the /data handler treats as expired.
        val expired = UserManager.getInstance().accessToken!!
        val refreshing = CountDownLatch(1)
        val release = CountDownLatch(1)
        val resent = CountDownLatch(3)
        val resentTogether = ConcurrentLinkedQueue<Boolean>()
        val slow = tokenServer { refreshing.countDown(); release.await(10, TimeUnit.SECONDS) }
        // Requests that still carry the expired token get error 212. Any other request is a
        // resend: it waits up to 3 s for the other two resends and records whether they all
        // arrived.
        slow.createContext("/data") { ex ->
            val body = if (ex.requestURI.query.contains(expired)) """{"error_no":212}""" else {
                resent.countDown()
                resentTogether += resent.await(3, TimeUnit.SECONDS)
                """{"ok":true}"""
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        val client = OkHttpClient.Builder().addInterceptor(TokenInterceptor()).build()
        val callers = ConcurrentLinkedQueue<Thread>()
        val call = Callable {
            callers += Thread.currentThread()
            // The token travels in the query, so a resend must carry the new one or it meets 212
            // again.
            client.newCall(Request.Builder().url("${NetworkConfig.Request.baseUrl}data?access_token=$expired").build()).execute().use { it.body()!!.string() }
        }
        val threads = Executors.newFixedThreadPool(3)
        try {
            // one request refreshes the token; two more meet the expired session while it runs and wait for it
            val first = threads.submit(call)
            assertTrue(refreshing.await(10, TimeUnit.SECONDS))
            val others = List(2) { threads.submit(call) }
            // All three callers must be in timed waits before the refresh is let go.
            waitFor { callers.size == 3 && callers.all { it.state == Thread.State.TIMED_WAITING } }
            release.countDown()
            (others + first).forEach { assertEquals("""{"ok":true}""", it.get()) }
            // Each resend saw all three arrive within its 3 s, so the three were sent together.
            assertEquals(listOf(true, true, true), resentTogether.toList())
        } finally {
            release.countDown()
            threads.shutdown()
            slow.stop(0)
            NetworkConfig.Request.baseUrl = server!!.baseUrl()
        }
    }

    @Test
    fun aConfigCachedForOtherSettingsIsNotUsedAfterARelaunch() {
        // Builds a new ConfigManager for the given app key through its private constructor, as a
        // fresh launch would, with the player and webview modules registered.
        val relaunch = { appKey: String ->
            ConfigManager::class.java.getDeclaredConstructor(Context::class.java, String::class.java, Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }.newInstance(RuntimeEnvironment.getApplication(), appKey, false)
                .apply { listOf("player", "webview").forEach { registerAvailableModule(it) } }
        }
        // A first launch caches a config with the player enabled.
        relaunch("key-1").initialize(mapOf("player" to ModuleConfig("player", true, emptyMap()))) {}
        val modulesChanged = relaunch("key-1")
        modulesChanged.initialize(mapOf("player" to ModuleConfig("player", false, emptyMap()))) {}
        // Same key but a different initConfig: the cached config must not win, so the player stays
        // disabled.
        assertFalse(modulesChanged.isModuleEnabled("player"))
        // the default config (no initConfig) enables the web view
        val keyChanged = relaunch("key-2")
        keyChanged.initialize(null) {}
        assertTrue(keyChanged.isModuleEnabled("webview"))
    }

    /** An AudioTrack that plays its frames on the clock, as a device's does, instead of all at once when written. */
    @Implements(AudioTrack::class)
    class ClockedAudioTrack : ShadowAudioTrack() {
        /**
         * The AudioTrack being shadowed, read for its sample rate.
         */
        @RealObject private lateinit var track: AudioTrack
        private var playedAt = 0L

        @Implementation
        override fun play() {
            super.play()
            // uptimeMillis follows Robolectric's looper clock, so idleFor is what advances
            // playback.
            playedAt = SystemClock.uptimeMillis()
        }

        /**
         * Frames heard are capped by frames written: at 44100 Hz, 500 ms after play gives 22050,
         * even if 100000 frames were written.
         */
        @Implementation
        override fun getPlaybackHeadPosition() =
            minOf(super.getPlaybackHeadPosition().toLong(), (SystemClock.uptimeMillis() - playedAt) * track.sampleRate / 1000).toInt()
    }

    @Test
    fun loginWithTheHostsThirdPartyDeviceInfo() {
        UserManager.getInstance().logout()
        sdk.setVipTicketProvider(object : VipTicketProvider {
            override fun getVipTicket(callback: VipTicketProvider.VipTicketCallback) {}
            override fun onVipClaimResult(result: String) {}
            // Answers at once with the ticket and device id JSON; the other two callbacks do
            // nothing.
            override fun getThirdDeviceInfo(callback: VipTicketProvider.ThirdDeviceInfoCallback) {
                callback.onSuccess("""{"ticket":"encrypted-phone","device_id":"dev-1"}""")
            }
        })
        var status: LoginStatus? = null
        sdk.ensureLoginWithThirdPartyAuth(object : ExternalLoginCallback {
            override fun onLoginSuccess(loginStatus: LoginStatus) {
                status = loginStatus
            }

            override fun onLoginFailed(error: String, errorCode: ExternalLoginError) {
                throw AssertionError(error)
            }
        })
        waitFor { status != null }
        assertTrue(status!!.isLogin)
        assertTrue(UserManager.getInstance().isLogin())
    }

    @Test
    fun traceValidatorPassesTheUploaderFormatAndRejectsABadUploadUrl() {
        val config = TraceConfiguration(appKey = "key", uploadUrl = "http://127.0.0.1/trace", timeServiceUrl = "http://127.0.0.1/time")
        for (event in TraceDataValidator.generateSampleData()) {
            val result = TraceDataValidator.validateEventFormat(event, config)
            assertTrue(result.message, result.isValid)
        }
        assertTrue(TraceDataValidator.validateConfiguration(config).isValid)
        // An ftp upload URL fails with its own message, and an empty appKey fails too.
        assertEquals("上传URL格式错误", TraceDataValidator.validateConfiguration(config.copy(uploadUrl = "ftp://127.0.0.1/trace")).message)
        assertFalse(TraceDataValidator.validateConfiguration(config.copy(appKey = "")).isValid)
        val built = TraceConfiguration.Builder().appKey("key").deviceName("android").version("1.1.12").uploadUrl(config.uploadUrl)
            .timeServiceUrl(config.timeServiceUrl).build()
        assertTrue(TraceDataValidator.validateConfiguration(built).isValid)
    }

    @Test
    fun uploadedEventsCarryTheFieldsOfTheirKind() {
        val formatter = EventFormatter(TraceConfiguration(appKey = "key", uploadUrl = "http://127.0.0.1/trace", timeServiceUrl = "http://127.0.0.1/time"))
        // zip pairs events with fields by position and stops at the shorter list, so the fields
        // follow generateSampleData's order, with the Background event last.
        val events = TraceDataValidator.generateSampleData() + TraceEvent.Background(90, "test_session_123")
        val fields = listOf("\"pageName\":\"首页\"", "\"elementType\":\"button\"", "\"position\":1", "\"startType\":\"COLD\"", "\"foregroundTime\":90")
        events.zip(fields).forEach { (event, field) -> formatter.format(event).eventData.let { assertTrue(it, it.contains(field)) } }
    }

    @Test
    fun theListenListIsFetchedAndAnswered() {
        var groups: Map<String, ListenGroup>? = null
        // The answer is a map keyed by group id; group 7 must be in it with its title.
        sdk.getBusinessService().fetchListenList(1, 20, "7", object : Callback<ApiResponse<Map<String, ListenGroup>>> {
            override fun onSuccess(data: ApiResponse<Map<String, ListenGroup>>) {
                groups = data.data
            }

            override fun onError(code: Int, message: String?) {
                throw AssertionError(message)
            }
        })
        waitFor { groups != null }
        assertEquals("听单7", groups!!["7"]!!.title)
    }

    @Test
    fun aTrackPagePastTheAlbumsEndCountsItsPages() {
        UserManager.getInstance().logout()
        var page: TrackPage? = null
        sdk.getBusinessService().fetchTrackList(100, 0, 9, 20, "asc", object : Callback<TrackPage> {
            override fun onSuccess(data: TrackPage) {
                page = data
            }

            override fun onError(code: Int, message: String?) {
                throw AssertionError(message)
            }
        })
        waitFor { page != null }
        assertTrue(page!!.tracks.isEmpty())
        // Asking past the album's end returns no tracks but still the page count: 5 tracks at 20
        // per page make 1 page.
        assertEquals(1, page!!.totalPage) // 5 tracks
    }

    private fun signIn(mobile: String) {
        // Logs out first so the sign-in below really runs.
        UserManager.getInstance().logout()
        var signedIn = false
        ExternalLoginManager.loginWithMobile(mobile, object : ExternalLoginCallback {
            override fun onLoginSuccess(loginStatus: LoginStatus) {
                signedIn = true
            }

            override fun onLoginFailed(error: String, errorCode: ExternalLoginError) {
                throw AssertionError(error)
            }
        })
        waitFor { signedIn }
    }

    /** A server whose token refresh runs [hold] before it answers with new tokens; the SDK is pointed at it. */
    private fun tokenServer(hold: () -> Unit): HttpServer {
        val slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A thread pool lets the blocked refresh and the waiting /data handlers run at the same
        // time; the default executor would serve them one after another.
        slow.executor = Executors.newCachedThreadPool()
        slow.createContext("/audio-user/refreshToken") { ex ->
            hold()
            val body = """{"access_token":"audio-new","refresh_token":"refresh-new","expires_in":7200}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        slow.start()
        // Callers restore the shared server's URL in their finally blocks.
        NetworkConfig.Request.baseUrl = "http://127.0.0.1:${slow.address.port}/"
        return slow
    }

    private class Result : AudioServiceCallback<AudioOperationResult> {
        /**
         * done is set by either callback and ok only on success; error keeps the message for
         * failed assertions.
         */
        var done = false
        var ok = false
        var error = ""
        override fun onSuccess(result: AudioOperationResult) {
            done = true
            ok = true
        }

        override fun onError(errorCode: String, errorMessage: String) {
            done = true
            error = errorMessage
        }
    }

    /** Plays an album through the audio service and waits until its playlist is set and started. */
    private fun playAlbum(wanted: String) {
        var set = false
        val listener = object : AudioPlayerListener() {
            override fun onPlaylistSet(albumId: String) {
                // The OR keeps the flag once it is set, so a later playlist for another album
                // cannot clear it.
                set = set || albumId == wanted
            }
        }
        sdk.audioService.addPlayerListener(listener)
        assertTrue(sdk.audioService.playContent(wanted))
        waitFor { set }
        sdk.audioService.removePlayerListener(listener)
    }

    /** JavaScript the SDK ran in the page opened by [openPage], in order. */
    private val pageJs = mutableListOf<String>()
    /**
     * The web view opened last; waitFor reads its last evaluated script.
     */
    private var pageView: WebView? = null

    /** Opens the SDK's web view in an activity; returns the page's `NativeBridge.invoke`. */
    private fun openPage(): (String, String, String) -> String {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = sdk.webViewManager.createWebView(activity).getView() as WebView
        // Set as the content so the web view is attached to a live activity.
        activity.setContentView(webView)
        pageView = webView
        val bridge = shadowOf(webView).getJavascriptInterface("NativeBridge")
        val invoke = bridge.javaClass.getMethod("invoke", String::class.java, String::class.java, String::class.java)
        // The returned string is the bridge's immediate answer; later answers arrive as scripts in
        // pageJs.
        return { module, method, params -> invoke.invoke(bridge, module, method, params) as String }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds of wall-clock time, not looper time.
        val end = System.currentTimeMillis() + 10_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached; the page got ${pageJs.takeLast(4)}" }
            while (!looper.isIdle) {
                looper.runOneTask()
                // The shadow keeps only the latest script, so it is read after every task; the
                // reference check stops the same script from being added again after unrelated
                // tasks.
                pageView?.let { shadowOf(it).lastEvaluatedJavascript }?.let { if (pageJs.lastOrNull() !== it) pageJs += it }
            }
            // Lets network and server threads progress before the next check.
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * Album id of the 45-track album; its tracks are 9001 to 9045.
         */
        private const val LONG_ALBUM = 200L
        /**
         * Shared by every test in the JVM and started once, in setUp.
         */
        private var server: GatewayServer? = null

        /**
         * The process the SDK runs in, for this test's Application. Robolectric keeps the SDK's statics across test
         * classes but gives each test a new Application: the SDK's player stays bound to (and listening on) the
         * service it met first, so there is one player service, as on a device (a second one would take the
         * commands while its events reach no one); and an SDK initialised in an earlier test watches this
         * Application's activities too, as it watches the one Application on a device.
         */
        fun joinSdk(app: android.app.Application) {
            // Reuses a PlayerService that already exists, or else creates one; the next line makes
            // binding to it return that service's binder.
            val service = PlayerService.getService() ?: Robolectric.buildService(PlayerService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent()))
            if (BusinessSDK.isInitialized()) XMMiniPlayerView.init(app)
        }

        /** An album of 45 tracks, more than one page of 20. */
        private fun addLongAlbum(s: GatewayServer) {
            // Copies album 100's fields and gives the copy the new id, so the long album has the
            // same shape.
            val album = LinkedHashMap(s.audio.albums[100L]!!)
            album["id"] = LONG_ALBUM
            album["album_id"] = LONG_ALBUM
            s.audio.albums[LONG_ALBUM] = album
            for (i in 1..45) {
                val trackId = 9000L + i
                // Each track copies the first known track and gets id 9000 + i and a numbered
                // title, so track 9021 is titled as episode 21.
                val track = LinkedHashMap(s.audio.tracks.values.first())
                track["id"] = trackId
                track["track_id"] = trackId
                track["album_id"] = LONG_ALBUM
                track["title"] = "长专辑 第${i}集"
                s.audio.tracks[trackId] = track
            }
        }
    }
}
