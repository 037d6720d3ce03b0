package com.valmelio.driver.flutter

import android.os.Bundle
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.utils.TrackLogUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The leisure bar page reports its events; the batch goes to the server when the app flushes its track cache. */
@RunWith(RobolectricTestRunner::class)
class LeisureBarTest : LoginPartTestBase() {
    @Test
    fun leisureBarEventIsUploadedInTheRelaxationBatch() {
        signIn("13800000021")
        val app = RuntimeEnvironment.getApplication()
        TrackLogUtils.getInstance().initTrackCache(app) // as SDKInitManager.init does after the privacy consent
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/leisure_bar_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
            .addParam(Bundle().apply { putString("referrer", "打卡弹窗") }).build(app)
        val page = Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()

        page.getEngine().dartExecutor.callFromDart(BridgeChannelNames.COMMON, "biz_event_report",
            mapOf("eventId" to "leisure_bar_view", "eventName" to "休闲吧浏览", "eventType" to "view", "eventReportType" to "CMS_ONLY"))
        // the app flushes when it goes to the background (the event is stored first, on another thread)
        waitUntil { TrackLogUtils.getInstance().flushNow(); server.misc.relaxationLogs.any { it.contains("leisure_bar_view") } }
        assertTrue(server.misc.relaxationLogs.single { it.contains("leisure_bar_view") }.contains("休闲吧浏览"))
    }
}
