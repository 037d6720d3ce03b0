/*
 * Drives EditCarInfoV2Activity and the length picker it launches against the stub server. open
 * builds the screen from a DriverInfoEntity passed under PARAM, with a TITLE extra. The first test
 * saves a changed load, then types the same plate into an empty form, which raises a
 * CarActionDialog. Confirming that dialog finishes the screen and starts AuthWaitActivity. The
 * second test opens CheckCarConditionActivity from the length field and checks that a tapped row
 * fills the form.
 */
package com.valmelio.driver.core.user

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.widget.CarActionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Editing a vehicle: the changed load reaches the server; typing a verified plate offers its record for reuse. */
@RunWith(RobolectricTestRunner::class)
class EditCarInfoV2ActivityTest : ServerTestBase() {

    private fun open(entity: DriverInfoEntity): EditCarInfoV2Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditCarInfoV2Activity::class.java)
            .putExtra("PARAM", entity).putExtra("TITLE", "车辆信息")
        return Robolectric.buildActivity(EditCarInfoV2Activity::class.java, intent).setup().get()
    }

    @Test
    fun editedLoadIsSavedAndVerifiedPlateReused() {
        val user = signIn("13900000003")
        val car = DriverInfoEntity().apply {
            carNumber = "京A12345"; carLength = "9.6"; carType = "厢式"; carLoad = "10"; transportCode = "110101001"
            drivingLicensePic = "license.jpg"; transportPic = "transport.jpg"; webUrl = server.baseUrl()
        }

        val edit = open(car)
        edit.findViewById<EditText>(R.id.edit_car_load).setText("18")
        edit.findViewById<android.view.View>(R.id.btn_submit).performClick()
        waitUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)

        // single() fails unless the server holds exactly one car for the user after the save. Its
        // carLoad must be the typed "18", not the entity's "10".
        val saved = (server.store.userOf(user.phone, false)!!.info["cars"] as List<*>).single() as Map<*, *>
        assertEquals("18", saved["carLoad"])

        // The plate, now verified, is offered for reuse; confirming resubmits the stored record and waits for review.
        val again = open(DriverInfoEntity())
        // The typed text lacks the leading character of the saved plate 京A12345, and the reuse
        // dialog is still expected to appear.
        again.findViewById<EditText>(R.id.edit_car_number).setText("A12345")
        // The wait checks both the type and the showing state, since the latest dialog may be
        // another kind or not yet shown.
        waitUntil { (ShadowDialog.getLatestDialog() as? CarActionDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("该车牌号已经认证过了，您可点击确认直接使用。", dialog.findViewById<TextView>(R.id.txt_message).text.toString())
        // Submitting from the dialog, with no form filled in, must both finish the screen and
        // start AuthWaitActivity.
        dialog.findViewById<android.view.View>(R.id.txt_submit).performClick()
        waitUntil { again.isFinishing }
        assertEquals(AuthWaitActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    /** The length list the edit screen opens (its layout had no list, the screen stopped): a tapped length fills the form. */
    @Test
    fun carLengthIsPickedFromTheLengthList() {
        signIn("13900000004")
        val edit = open(DriverInfoEntity())
        edit.findViewById<TextView>(R.id.txt_car_length).performClick()
        val pick = Robolectric.buildActivity(CheckCarConditionActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.recycler_view)
        // All five rows must be laid out before one is tapped. Index 3 is the fourth row, whose
        // length is expected to appear in the form as 13米.
        waitUntil { list.childCount == 5 }
        list.getChildAt(3).performClick()
        pick.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle() // the bound click's one-tap guard opens again, as on a device
        assertTrue(pick.isFinishing)
        assertEquals("13米", edit.findViewById<TextView>(R.id.txt_car_length).text.toString())
    }
}
