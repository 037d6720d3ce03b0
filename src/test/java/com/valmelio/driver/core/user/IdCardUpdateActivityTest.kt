/*
 * Runs IdCardUpdateActivity against the stub server. Both ID sides are picked from the album
 * through a BottomPhotoChooseDialog tagged tips, then Next is tapped twice with different OCR
 * reads stored for the driver. The first read names another person and number, so an
 * IDCardOCRTipsDialog tagged ocr must show and no idPicMain is saved. The second read matches the
 * realname and idCode set at the start, so the screen finishes with both picture keys recorded.
 */
package com.valmelio.driver.core.user

import android.widget.TextView
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.dialog.BottomPhotoChooseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Updating an expired ID card: both sides picked and uploaded; another person's card is refused, the driver's own is saved. */
@RunWith(RobolectricTestRunner::class)
class IdCardUpdateActivityTest : ServerTestBase() {

    @Test
    fun onlyTheDriversOwnNewCardReplacesTheIdPhotos() {
        val user = signIn("13912345682")
        user.info["realname"] = "王五"
        user.info["idCode"] = "330102199001011234"
        val screen = Robolectric.buildActivity(IdCardUpdateActivity::class.java).setup().get()
        for (side in listOf(R.id.card_portrait, R.id.card_national)) {
            pickPhoto(screen) {
                screen.findViewById<android.view.View>(side).performClick()
                waitUntil { screen.supportFragmentManager.findFragmentByTag("tips")?.view != null }
                // The chooser is found by its tag, and it is dismissed after the album tap.
                // Without that, the next side's wait on the same tag could find this old dialog at
                // once.
                val chooser = screen.supportFragmentManager.findFragmentByTag("tips") as BottomPhotoChooseDialog
                chooser.requireView().findViewById<TextView>(R.id.tv_album).performClick()
                chooser.dismiss()
            }
        }
        // Both groups going GONE is the sign that each side's picture is in place before Next is
        // tapped.
        waitUntil { listOf(R.id.po_group, R.id.na_group).all { screen.findViewById<android.view.View>(it).visibility == android.view.View.GONE } }

        // This read differs from the user set above in both number and name, so the card must be
        // refused.
        server.mine.idCardReads[user.driverCode] = arrayOf("110101198001010011", "赵六")
        screen.findViewById<TextView>(R.id.tv_next).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("ocr")?.view != null }
        val tips = screen.supportFragmentManager.findFragmentByTag("ocr") as IDCardOCRTipsDialog
        assertEquals("上传资料与原资料不一致，请重新上传清晰的司机本人身份证照片",
            tips.requireView().findViewById<TextView>(R.id.tv_tip2).text.toString())
        assertEquals(null, user.info["idPicMain"])

        server.mine.idCardReads[user.driverCode] = arrayOf("330102199001011234", "王五")
        screen.findViewById<TextView>(R.id.tv_next).performClick()
        waitUntil { screen.isFinishing }
        val uploaded = server.store.uploads.keys
        // The server's uploads must be exactly the two stored keys, so the refused attempt added
        // no extra files.
        assertEquals(uploaded, setOf(user.info["idPicMainKey"], user.info["idPicOtherKey"]))
        assertTrue(user.info["idPicMain"].toString().startsWith(server.baseUrl() + "files/"))
    }
}
