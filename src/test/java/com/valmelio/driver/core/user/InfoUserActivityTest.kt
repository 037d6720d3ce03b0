package com.valmelio.driver.core.user

import android.widget.TextView
import com.valmelio.driver.LoginPartTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Personal info: the server's driver shown, and a new avatar picked, uploaded and saved on the server. */
@RunWith(RobolectricTestRunner::class)
class InfoUserActivityTest : LoginPartTestBase() {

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
    }
}
