/*
 * Checks the consent gate on SDK start-up. After its delay the splash screen opens the policy page
 * and starts no service. Only the init_driver_sdk call that the page sends from Dart sets
 * SDKInitManager.hasInit and starts AppGuardService. The static flag is reset first, and the
 * policy intent taken from the splash is reused to build the page, so both halves run in device
 * order.
 */
package com.valmelio.driver.manager

import com.valmelio.driver.core.SplashActivity
import com.valmelio.driver.flutter.BridgeChannelNames
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.service.AppGuardService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The SDKs start only once the driver accepts the privacy policy on the policy page. */
@RunWith(RobolectricTestRunner::class)
class SdkConsentTest {

    @Test
    fun sdksStartOnlyAfterConsent() {
        val app = RuntimeEnvironment.getApplication()
        SDKInitManager.hasInit = false // a static: an earlier test of this process may have run it
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper by two seconds, so work the splash posts with a delay of up to
        // that long runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val policy = shadowOf(splash).nextStartedActivity
        assertEquals("native/policy_page", policy.getStringExtra(JMFlutterActivity.router_name_key))
        // Before consent the flag is still false and no service has been started.
        assertFalse(SDKInitManager.hasInit)
        assertNull(shadowOf(app).nextStartedService)

        // The page is built from the very intent the splash started, so it carries the policy
        // route.
        val page = Robolectric.buildActivity(JMFlutterActivity::class.java, policy).setup().get()
        page.getEngine().dartExecutor.callFromDart(BridgeChannelNames.COMMON, "init_driver_sdk", null)
        assertTrue(SDKInitManager.hasInit)
        Thread.sleep(500) // UMeng shows its init-failure toast from a thread of its own
        // This toast would show that SDK start-up failed even after consent.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
        // Drains every recorded service start into class names; the list doubles as the failure
        // message.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), started.contains(AppGuardService::class.java.name))
    }
}
