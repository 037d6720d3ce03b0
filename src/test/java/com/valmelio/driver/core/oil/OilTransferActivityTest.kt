/*
 * Moves oil balance between two drivers through OilTransferActivity: the receiver is looked up
 * from the typed phone, 120 is asked for and the payer's SMS code is typed into the dialog.
 * transfer120WithTheSmsCode holds that shared round-trip. One test follows a good transfer on to
 * the result and record screens; the other changes the number after a successful lookup and checks
 * that nothing moves.
 */
package com.valmelio.driver.core.oil

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The oil transfer screen: the receiver is looked up by phone, the SMS code confirms, the balance moves and the result page opens. */
@RunWith(RobolectricTestRunner::class)
class OilTransferActivityTest : ServerTestBase() {
    @Test
    fun transferMovesOilBalance() {
        val from = signIn("13800000043")
        // The receiver exists on the stub server but is not signed in.
        val to = server.store.userOf("13800000044", true)
        server.money.creditOil(from, 300.0, "预付油卡")
        val screen = Robolectric.buildActivity(OilTransferActivity::class.java, Intent().putExtra("money", "300")).setup().get()

        screen.findViewById<EditText>(R.id.edit_phone).setText(to.phone)
        // The driver panel shows once the lookup has found the receiver.
        waitUntil { screen.findViewById<View>(R.id.driver_lay).visibility == View.VISIBLE }
        transfer120WithTheSmsCode(screen, from.phone)

        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(OilSubmitResultActivity::class.java.name, next.component!!.className)
        // 300 minus 120 leaves 180 for the payer; the receiver gets the 120.
        assertEquals(180.0, server.money.oilBalance[from.uid]!!, 0.001)
        assertEquals(120.0, server.money.oilBalance[to.uid]!!, 0.001)

        // The result page leads on to the transfer records.
        val result = Robolectric.buildActivity(OilSubmitResultActivity::class.java, next).setup().get()
        result.findViewById<View>(R.id.look_record).performClick()
        assertEquals(OilRecordActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNumberChangedAfterTheLookupIsNotPaidToTheDriverFoundBefore() {
        val from = signIn("13800000045")
        val found = server.store.userOf("13800000046", true)
        server.money.creditOil(from, 300.0, "预付油卡")
        val screen = Robolectric.buildActivity(OilTransferActivity::class.java, Intent().putExtra("money", "300")).setup().get()
        fun toastShown(text: String) = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
            .any { it.view?.findViewById<TextView>(android.R.id.message)?.text == text }

        val phone = screen.findViewById<EditText>(R.id.edit_phone)
        phone.setText(found.phone)
        waitUntil { screen.findViewById<View>(R.id.driver_lay).visibility == View.VISIBLE }
        // The driver corrects the number to one that belongs to no driver.
        phone.setText("13800000049")
        // The new number's lookup fails before the transfer is asked for.
        waitUntil { toastShown("该司机不存在") }
        transfer120WithTheSmsCode(screen, from.phone)

        // The transfer is refused because the earlier match no longer stands for the number typed.
        waitUntil { toastShown("司机账户信息获取失败，请重试") }
        assertEquals(300.0, server.money.oilBalance[from.uid]!!, 0.001)
        // The found driver was never credited, so he may have no balance entry; elvis reads that
        // as 0.
        assertEquals(0.0, server.money.oilBalance[found.uid] ?: 0.0, 0.001)
    }

    /** Asks to transfer 120 and confirms with the SMS code the server sent to the payer. */
    private fun transfer120WithTheSmsCode(screen: OilTransferActivity, payerPhone: String) {
        screen.findViewById<EditText>(R.id.edit_money).setText("120")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // The code exists once the submit has asked the server to send it, which also opens the
        // dialog.
        waitUntil { server.store.lastSmsCode(payerPhone) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog takes the code the server stored for the payer.
        dialog.findViewById<EditText>(R.id.edit_code).setText(server.store.lastSmsCode(payerPhone))
        dialog.findViewById<View>(R.id.txt_submit).performClick()
    }
}
