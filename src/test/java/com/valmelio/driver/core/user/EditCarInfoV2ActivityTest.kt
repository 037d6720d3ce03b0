package com.valmelio.driver.core.user

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.valmelio.driver.R
import com.valmelio.driver.core.user.info.CarEditV2Presenter
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer
import java.time.Duration

/** Editing a vehicle: the changed load reaches the server, and a lookup of the plate shows it. */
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
    fun editedLoadIsSavedAndReadBack() {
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

        val again = open(DriverInfoEntity())
        CarEditV2Presenter(again, again).getCarInfoByNumber("京A12345")
        idleUntil { again.findViewById<EditText>(R.id.edit_car_load).text.toString() == "18" }
        assertEquals("18", again.findViewById<EditText>(R.id.edit_car_load).text.toString())
    }
}
