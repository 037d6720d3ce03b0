/*
 * Follows the payee flow from AccountAddActivity to a saved car-owner payee. The choice screen's
 * car-owner row starts AccountReplaceActivity. There a phone lookup fills an AccountInfoFragment
 * with the owner's details, and adding plus confirming stores the payee on the test server under
 * the driver's code. The test then checks the stored uid and binding type, the finished choice
 * screen, and the edit state of the payee screen.
 */
package com.valmelio.driver.core.account

import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Payee for collecting the freight: a car owner found by phone and added as the driver's standing payee. */
@RunWith(RobolectricTestRunner::class)
class AccountReplaceActivityTest : ServerTestBase() {

    @Test
    fun carOwnerFoundByPhoneBecomesThePayee() {
        val driver = signIn("13912345684")
        // The owner account is created on the server with the name and car number that the info
        // fragment should show.
        val owner = server.store.userOf("13912345685", true)
        owner.info["realname"] = "车老板"
        owner.info["carNumber"] = "浙A88888"

        // The Mine tab opens the payee type choice; the car-owner row opens the payee screen.
        val choice = Robolectric.buildActivity(AccountAddActivity::class.java,
            android.content.Intent().putExtra("number", "").putExtra("type", 2)).setup().get()
        choice.findViewById<android.view.View>(R.id.add_boss).performClick()
        val screen = Robolectric.buildActivity(AccountReplaceActivity::class.java, shadowOf(choice).nextStartedActivity).setup().get()

        // The phone field is polled for, not assumed to exist right after setup.
        waitUntil { screen.findViewById<EditText?>(R.id.edit_phone) != null }
        screen.findViewById<EditText>(R.id.edit_phone).setText("13912345685")
        screen.findViewById<android.view.View>(R.id.btn_submit).performClick()
        // Looks the fragment up again on each call; singleOrNull gives null when there are none or
        // several, so the polls keep waiting.
        fun info() = screen.supportFragmentManager.fragments.filterIsInstance<AccountInfoFragment>().singleOrNull()?.view
        waitUntil { info()?.findViewById<TextView>(R.id.txt_car_number)?.text?.toString() == "浙A88888" }
        assertEquals("车老板", info()!!.findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals("车老板收款", info()!!.findViewById<TextView>(R.id.txt_payout_type).text.toString())

        info()!!.findViewById<android.view.View>(R.id.btn_add).performClick()
        // The add button opens a confirmation dialog; the payee is saved only after its submit.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.txt_submit).performClick()
        // The saved payee and the closed choice screen are awaited together.
        waitUntil { server.mine.payees[driver.driverCode] != null && choice.isFinishing }
        assertEquals(owner.uid, server.mine.payees[driver.driverCode]!!["uid"])
        // A binding type of 2 is expected for a car-owner payee.
        assertEquals(2, server.mine.payees[driver.driverCode]!!["bindingType"])
        // After saving, the delete button shows and the title switches to the edit form.
        waitUntil { info()!!.findViewById<android.view.View>(R.id.btn_del).visibility == android.view.View.VISIBLE }
        assertEquals("编辑收款关系", screen.getTopTitle().text.toString())
    }
}
