package com.valmelio.driver.core.user

import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.PhotoViewActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.valmelio.driver.data.manager.TokenLocalManager

/**
 * Personal info: the server's driver shown, a new avatar picked, uploaded and saved on the server, the ID card's
 * back side read and submitted (a photo the OCR cannot read is refused with its message), then logout.
 */
@RunWith(RobolectricTestRunner::class)
class InfoUserActivityTest : ServerTestBase() {

    @Test
    fun pickedAvatarIsUploadedAndSavedAsTheDriversLogo() {
        val user = signIn("13912345681")
        user.info["realname"] = "李四"
        user.info["idCode"] = "330102199001011234"

        val screen = Robolectric.buildActivity(InfoUserActivity::class.java).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.txt_name).text.toString() == "李四" }
        assertEquals("330102199001011234", screen.findViewById<TextView>(R.id.txt_id_card).text.toString())
        assertEquals("13912345681 修改号码", screen.findViewById<TextView>(R.id.txt_phone).text.toString())

        // The avatar tap opens the picker; the picked photo comes back to the screen.
        pickPhoto(screen) { screen.findViewById<android.view.View>(R.id.img_head).performClick() }

        waitUntil { user.info["logo"].toString().startsWith(server.baseUrl() + "files/") }
        assertTrue(user.info["logoKey"].toString().isNotEmpty())
        // the server keeps the uploaded picture and serves it at the URL it returned
        assertTrue(java.net.URL(user.info["logo"].toString()).readBytes().isNotEmpty())

        pickPhoto(screen) { screen.findViewById<android.view.View>(R.id.img_driving).performClick() }
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "未识别到身份证信息，请重新上传" }
        assertEquals(null, user.info["idPicOther"])
        server.mine.idCardReads[user.driverCode] = arrayOf("330102199001011234", "李四", "杭州市公安局", "2015-01-01", "2035-01-01")
        pickPhoto(screen) { screen.findViewById<android.view.View>(R.id.img_driving).performClick() }
        waitUntil { user.info["issueOrg"] == "杭州市公安局" }
        assertEquals("2035-01-01", user.info["idCardValidDateEnd"])
        assertTrue(user.info["idPicOther"].toString().startsWith(server.baseUrl() + "files/"))

        // Logging out here, confirmed: the server ends the session, the token is cleared.
        screen.findViewById<android.view.View>(R.id.btn_login_out).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.config).performClick()
        waitUntil { TokenLocalManager.getToken().isEmpty() }
        assertEquals(null, user.token)
    }

    /** A licence photo just saved opens full size on the next tap instead of the picker again. */
    @Test
    fun savedLicencePhotoOpensFullSize() {
        val user = signIn("13912345686")
        server.mine.idCardReads[user.driverCode] = arrayOf("330102199001011234", "李四", "杭州市公安局", "2015-01-01", "2035-01-01")
        val screen = Robolectric.buildActivity(InfoUserActivity::class.java).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.txt_phone).text.toString() == "13912345686 修改号码" }
        pickPhoto(screen) { screen.findViewById<android.view.View>(R.id.img_driving).performClick() }
        waitUntil { user.info["idPicOther"] != null }
        waitUntil {
            while (shadowOf(screen).nextStartedActivity != null) Unit
            screen.findViewById<android.view.View>(R.id.img_driving).performClick()
            shadowOf(screen).nextStartedActivity?.component?.className == PhotoViewActivity::class.java.name
        }
    }
}
