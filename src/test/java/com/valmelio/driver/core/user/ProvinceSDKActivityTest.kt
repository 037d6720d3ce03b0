/*
 * Drives ProvinceSDKActivity's location upload loop with no server, reading LocationOpenApi.sent,
 * which collects one waybill number for each upload. Each test fills the form through
 * screenWithWaybill, then taps action1 to start, action2 to pause and action3 to restart the
 * waybill. idleSeconds moves Robolectric's main looper clock forward, so timed uploads fire
 * without real waiting. The first test checks that a pause stops uploads and a restart resumes
 * them; the second checks that restarting soon after a pause leaves a single upload loop.
 */
package com.valmelio.driver.core.user

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.hdgq.locationlib.LocationOpenApi
import com.valmelio.driver.R
import com.valmelio.driver.manager.ProvincePlatformSDKManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProvinceSDKActivityTest {

    /** A started waybill sends its position to the province platform each period; paused it stops, restarted it sends again. */
    @Test
    fun pausedWaybillStopsSendingUntilRestarted() {
        val activity = screenWithWaybill("ZC100")

        activity.findViewById<TextView>(R.id.action1).performClick()
        // 61 seconds gives exactly one upload after the start, as the single-entry list shows.
        idleSeconds(61)
        assertEquals(listOf("ZC100"), LocationOpenApi.sent)

        activity.findViewById<TextView>(R.id.action2).performClick()
        // Three minutes of paused time must add nothing, so the list still holds only the first
        // upload.
        idleSeconds(180)
        assertEquals(1, LocationOpenApi.sent.size)

        activity.findViewById<TextView>(R.id.action3).performClick()
        idleSeconds(61)
        assertEquals(listOf("ZC100", "ZC100"), LocationOpenApi.sent)
    }

    /** Paused and at once restarted, a waybill keeps one upload per period, not two. */
    @Test
    fun pauseThenRestartBeforeTheNextUploadKeepsOneUploadLoop() {
        val activity = screenWithWaybill("ZC200")

        activity.findViewById<TextView>(R.id.action1).performClick()
        idleSeconds(61)
        activity.findViewById<TextView>(R.id.action2).performClick()
        // The restart comes one second after the pause, before the next upload would be due. If
        // the pause left its timer running next to the new one, the 61 seconds below would record
        // three entries instead of two.
        idleSeconds(1)
        activity.findViewById<TextView>(R.id.action3).performClick()
        idleSeconds(61)
        assertEquals(listOf("ZC200", "ZC200"), LocationOpenApi.sent)
    }

    /**
     * The screen is built fresh for each test, and the three fields are filled before any action
     * is tapped.
     */
    private fun screenWithWaybill(number: String): ProvinceSDKActivity {
        // The manager singleton gets the application before the activity is built. sent is cleared
        // because the list outlives a single test.
        ProvincePlatformSDKManager.getInstance().init(RuntimeEnvironment.getApplication())
        LocationOpenApi.sent.clear()
        val activity = Robolectric.buildActivity(ProvinceSDKActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_order_number1).setText(number)
        activity.findViewById<EditText>(R.id.et_driver_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_car_number).setText("川A12345")
        return activity
    }

    /**
     * Runs every main looper task due within the given number of seconds of the looper's clock,
     * not of real time.
     */
    private fun idleSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
