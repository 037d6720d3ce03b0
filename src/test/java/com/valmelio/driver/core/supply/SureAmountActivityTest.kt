/*
 * Drives the order-confirmation screen against the stub server for two cargo sources and checks
 * the result it hands back. confirm launches SureAmountActivity through its start helper from a
 * bare host activity and replays the started intent into a fresh screen. It then waits for the pay
 * button's label, taps it and waits for the screen to finish with result code 32. The test reads
 * need_pay, order_number and total_amount from that result and compares them with the stub
 * server's orders and sources.
 */
package com.valmelio.driver.core.supply

import android.app.Activity
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Confirming an order: a source with nothing to pay is taken at once; one with a fee goes back to be paid (never paid here). */
@RunWith(RobolectricTestRunner::class)
class SureAmountActivityTest : ServerTestBase() {

    /**
     * The button label is the sign that the source has loaded, so the tap waits for it. Both a
     * free and a paid source must end with result code 32, so the two cases differ only in the
     * result's extras.
     */
    private fun confirm(source: String, button: String): SureAmountActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SureAmountActivity.start(host, source, 1)
        val sure = Robolectric.buildActivity(SureAmountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pay = sure.findViewById<TextView>(R.id.tvPay)
        waitUntil { pay.text.toString() == button }
        pay.performClick()
        waitUntil { sure.isFinishing }
        assertEquals(32, shadowOf(sure).resultCode)
        return sure
    }

    @Test
    fun aFreeSourceIsTakenAndAFeeWaitsForPayment() {
        signIn("13800000009").apply { state = 1; carState = 2; qualificationLicenseState = 3 } // a verified driver, truck and licence
        val free = server.source.addSource("110100", "440100", "钢材", 30.0, "高栏", "13", 8000.0, 0)
        val taken = shadowOf(confirm(free, "确认接单")).resultIntent
        assertFalse(taken.getBooleanExtra("need_pay", true))
        assertEquals(free, server.order.orders[taken.getStringExtra("order_number")]!!["cargoSourceNumber"])

        val paid = server.source.addSource("310100", "440100", "纸箱", 10.0, "厢式", "9.6", 5000.0, 0)
        // Setting informationFee after addSource turns this source into one with a fee. The
        // expected button text then carries the amount with two decimals: 50.0 shows as 50.00.
        server.source.source(paid)["informationFee"] = 50.0
        val unpaid = shadowOf(confirm(paid, "支付50.00元")).resultIntent
        assertTrue(unpaid.getBooleanExtra("need_pay", false))
        assertEquals(50.0, unpaid.getDoubleExtra("total_amount", 0.0), 0.0)
        assertEquals(1, server.source.source(paid)["state"]) // still open
    }
}
