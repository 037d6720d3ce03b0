package com.valmelio.driver.core.user

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.widget.CarActionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.GatewayServer
import java.time.Duration

/** Editing a vehicle: the changed load reaches the server; typing a verified plate offers its record for reuse. */
@RunWith(RobolectricTestRunner::class)
class EditCarInfoV2ActivityTest {
    private val server = GatewayServer.start(0)

    @After
    fun stop() = server.stop()

    private fun open(entity: DriverInfoEntity): EditCarInfoV2Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditCarInfoV2Activity::class.java)
            .putExtra("PARAM", entity).putExtra("TITLE", "车辆信息")
        return Robolectric.buildActivity(EditCarInfoV2Activity::class.java, intent).setup().get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun editedLoadIsSavedAndVerifiedPlateReused() {
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13900000003", true)
        TokenLocalManager.updata(TokenEntity(user.phone, server.store.newToken(user), user.uid.toString(), "login"))
        val car = DriverInfoEntity().apply {
            carNumber = "京A12345"; carLength = "9.6"; carType = "厢式"; carLoad = "10"; transportCode = "110101001"
            drivingLicensePic = "license.jpg"; transportPic = "transport.jpg"; webUrl = server.baseUrl()
        }

        val edit = open(car)
        edit.findViewById<EditText>(R.id.edit_car_load).setText("18")
        edit.findViewById<android.view.View>(R.id.btn_submit).performClick()
        idleUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)

        val saved = (server.store.userOf(user.phone, false)!!.info["cars"] as List<*>).single() as Map<*, *>
        assertEquals("18", saved["carLoad"])

        // The plate, now verified, is offered for reuse; confirming resubmits the stored record and waits for review.
        val again = open(DriverInfoEntity())
        again.findViewById<EditText>(R.id.edit_car_number).setText("A12345")
        idleUntil { (ShadowDialog.getLatestDialog() as? CarActionDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("该车牌号已经认证过了，您可点击确认直接使用。", dialog.findViewById<TextView>(R.id.txt_message).text.toString())
        dialog.findViewById<android.view.View>(R.id.txt_submit).performClick()
        idleUntil { again.isFinishing }
        assertEquals(AuthWaitActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
