package com.valmelio.driver

import android.os.Looper
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.service.ForegroundService
import com.valmelio.driver.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Once the main screen was shown, the app going to the background starts the keep-alive service; coming back stops it. */
@RunWith(RobolectricTestRunner::class)
class KeepAliveTest : ServerTestBase() {

    @Test
    fun backgroundStartsTheForegroundServiceAndForegroundStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh process: no screen of earlier tests counts as visible (the callback is the app's singleton).
        ActivityLifecycleCallback::class.java.getDeclaredField("activityCounter").apply { isAccessible = true }
            .setInt(ActivityLifecycleCallback.getDefaultCall(), 0)
        signIn("13800000044")
        SharedPreferencesUtils(app, "privacy").put("privacy_version_1", "1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()

        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val start = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(ForegroundService::class.java, start).create()
        assertEquals(1111, shadowOf(service.get()).lastForegroundNotificationId)

        main.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        main.pause().stop().destroy() // its wake-link subscription ends with it
    }
}
