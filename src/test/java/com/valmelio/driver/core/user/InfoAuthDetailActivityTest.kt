/*
 * Opens InfoAuthDetailActivity on seeded stub-server data, once without extras for the driver's
 * licence and once with carCodeKEY for a car. The first test reads the licence's status, error
 * message and allowed model. It then reads the car's plate, its colour-type-length line, its
 * refusal reason and the right-hand toolbar text. The second test edits the car map after the
 * screen has shown it and cycles the controller from pause to resume, expecting the reload on
 * start to show the new side picture.
 */
package com.valmelio.driver.core.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The review screen shows a submitted licence (no car code) or vehicle (car code) with the server's verdict. */
@RunWith(RobolectricTestRunner::class)
class InfoAuthDetailActivityTest : ServerTestBase() {

    @Test
    fun showsTheRefusedLicenceAndVehicleWithTheirReasons() {
        val user = signIn("13912345683")
        // With state 4, the screen must show the refused status together with
        // qualificationLicenseErrorMsg.
        user.qualificationLicenseState = 4
        user.info["qualification"] = mapOf("allowCarModel" to "A2", "driveLicenseValidDateEnd" to "2030-01-01",
            "qualificationLicenseErrorMsg" to "驾驶证照片模糊")
        // Colour 2 is expected to print as 黄色, the same colour the picker test checks for id 2. It
        // is joined with carType and carLength by spaces as "黄色 厢式 9.6".
        user.info["cars"] = mutableListOf(mutableMapOf<String, Any>("carCode" to "C9", "carNumber" to "浙A12345",
            "carType" to "厢式", "carLength" to "9.6", "carLoad" to "18", "color" to 2, "carState" to 3,
            "carStateStr" to "认证失败", "auditFailReason" to "请上传行驶证", "drivingLicensePic" to ""))
        val app = RuntimeEnvironment.getApplication()

        val licence = Robolectric.buildActivity(InfoAuthDetailActivity::class.java).setup().get()
        // The status view starts empty and is filled once the server answers, so non-empty text
        // marks the load.
        waitUntil { licence.findViewById<TextView>(R.id.tv_1).text.isNotEmpty() }
        assertEquals("认证失败", licence.findViewById<TextView>(R.id.tv_1).text.toString())
        assertEquals("驾驶证照片模糊", licence.findViewById<TextView>(R.id.tv_hint_err).text.toString())
        assertEquals("A2", licence.findViewById<TextView>(R.id.tv_2).text.toString())

        // Passing carCodeKEY switches the same screen from the licence to the car C9 seeded above.
        val intent = Intent(app, InfoAuthDetailActivity::class.java).putExtra(InfoAuthDetailActivity.carCodeKEY, "C9")
        val car = Robolectric.buildActivity(InfoAuthDetailActivity::class.java, intent).setup().get()
        waitUntil { car.findViewById<TextView>(R.id.tv_2).text.isNotEmpty() }
        assertEquals("浙A12345", car.findViewById<TextView>(R.id.tv_2).text.toString())
        assertEquals("黄色 厢式 9.6", car.findViewById<TextView>(R.id.tv_3).text.toString())
        assertEquals("请上传行驶证", car.findViewById<TextView>(R.id.tv_hint_err).text.toString())
        // The refused car also expects a right-hand action with the complete-details label.
        assertEquals("完善资料", car.rightText.text.toString())
    }

    /** A side picture added while the driver was away shows when he comes back (the screen reloads on start). */
    @Test
    fun sidePictureAddedLaterShowsOnReturn() {
        val user = signIn("13912345684")
        val car = mutableMapOf<String, Any>("carCode" to "C7", "carNumber" to "浙A54321", "carType" to "厢式",
            "carLength" to "9.6", "carLoad" to "18", "color" to 2, "carState" to 3, "carStateStr" to "认证失败", "auditFailReason" to "请上传行驶证",
            "drivingLicensePic" to "")
        // The list holds this same map, so editing car later changes the entry under
        // user.info["cars"].
        user.info["cars"] = mutableListOf(car)
        val intent = Intent(RuntimeEnvironment.getApplication(), InfoAuthDetailActivity::class.java)
            .putExtra(InfoAuthDetailActivity.carCodeKEY, "C7")
        val controller = Robolectric.buildActivity(InfoAuthDetailActivity::class.java, intent).setup()
        val screen = controller.get()
        waitUntil { screen.findViewById<TextView>(R.id.tv_2).text.isNotEmpty() }
        // With no side picture yet, the image row is expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.linear2Image).visibility)

        car["drivingLicenseSidelineReversePic"] = "side.jpg"
        // The full pause-to-resume cycle passes through onStart again, where the screen reloads; a
        // resume alone would not.
        controller.pause().stop().restart().start().resume()
        // The row only becomes VISIBLE once the reload returns the added
        // drivingLicenseSidelineReversePic.
        waitUntil { screen.findViewById<View>(R.id.linear2Image).visibility == View.VISIBLE }
    }
}
