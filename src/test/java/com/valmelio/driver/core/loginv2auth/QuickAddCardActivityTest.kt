/*
 * Fills the quick-add card form for a signed-in user (card number, phone and the agreement box)
 * and submits it. The screen finishing marks completion, after which the server holds exactly that
 * card for the user.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Quick add after real-name: the typed card is bound to the driver and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class QuickAddCardActivityTest : ServerTestBase() {
    @Test
    fun typedCardIsBound() {
        val user = signIn("13800000028")
        val intent = Intent().putExtra("jumpQualification", false).putExtra("isFromRegistry", false)
        val screen = Robolectric.buildActivity(QuickAddCardActivity::class.java, intent).setup().get()
        // Typed in groups with spaces; the server must end up with the digits alone.
        screen.findViewById<TextView>(R.id.card_number).text = "6222 0202 0011 2233 445"
        screen.findViewById<EditText>(R.id.et_phone).setText(user.phone)
        screen.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        screen.findViewById<android.view.View>(R.id.button_submit).performClick()

        // The screen closing is the only completion signal waited on.
        waitUntil { screen.isFinishing }
        assertEquals(listOf("6222020200112233445"), server.money.cardsOf(user).map { it["code"] })
    }
}
