/*
 * Checks the change-phone screen end to end against the test server and, separately, SmartButton's
 * text colours. The phone test requests an SMS code for the new number, reads that code back from
 * the server store, submits it and then expects a logout. idleUntil advances the main looper in 50
 * ms steps, because both the code button's countdown and the network replies arrive through it.
 * The colour test compares a SmartButton built with no attributes to a plain AppCompatButton under
 * the same activity theme, enabled and disabled.
 */
package com.valmelio.driver.core.user

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.widget.SmartButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Changing the bound phone: the new number's SMS code moves the account, and the driver is sent to log in again. */
@RunWith(RobolectricTestRunner::class)
class UpdatePhoneActivityTest : ServerTestBase() {

    // The code button's countdown runs on the clock: it is advanced while waiting.
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is measured in wall-clock time, while each step moves only the looper's
        // clock. If the condition never holds, the loop just ends and the assertions after it
        // fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun newPhoneNeedsItsSmsCodeThenLogsOut() {
        val user = signIn("13900000005")
        val screen = Robolectric.buildActivity(UpdatePhoneActivity::class.java).setup().get()

        screen.findViewById<EditText>(R.id.et_phone).setText("13900000006")
        screen.findViewById<android.view.View>(R.id.button_code).performClick()
        // The code exists only once the server has handled the send request, so the test waits for
        // it before reading it.
        idleUntil { server.store.lastSmsCode("13900000006") != null }
        val code = server.store.lastSmsCode("13900000006")!!
        // A disabled code button shows that its countdown has started after the send.
        idleUntil { !screen.findViewById<android.view.View>(R.id.button_code).isEnabled }
        assertFalse(screen.findViewById<android.view.View>(R.id.button_code).isEnabled)

        screen.findViewById<EditText>(R.id.et_word).setText(code)
        screen.findViewById<android.view.View>(R.id.button_submit).performClick()
        // An empty token marks the logout that follows a successful change, so it is the signal
        // that the submit has finished.
        idleUntil { TokenLocalManager.getToken().isEmpty() }
        // The server's own user record now carries the new number, which shows that the account
        // was moved and not just the screen's copy changed.
        assertEquals("13900000006", user.phone)
        assertEquals("", TokenLocalManager.getToken())
        // After the logout the next screen is the Flutter host, which the other tests use for the
        // login page.
        assertEquals(JMFlutterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    // A SmartButton given no text colours keeps the theme's colour for each state (enabled, disabled).
    @Test
    fun smartButtonWithoutTextColorsKeepsTheThemeColorPerState() {
        val screen = Robolectric.buildActivity(UpdatePhoneActivity::class.java).setup().get()
        val plain = AppCompatButton(screen)
        // buildAttributeSet() with nothing added gives the button no text colour attribute, so
        // only the theme can supply one.
        val button = SmartButton(screen, Robolectric.buildAttributeSet().build())
        val enabled = plain.currentTextColor
        assertEquals(enabled, button.currentTextColor)
        plain.isEnabled = false; button.isEnabled = false
        // This proves the theme gives different enabled and disabled colours, so the next equality
        // is a real check for each state.
        assertNotEquals(enabled, plain.currentTextColor)
        assertEquals(plain.currentTextColor, button.currentTextColor)
    }
}
