package com.valmelio.driver.core.loginv2auth.vm

import com.valmelio.driver.ServerTestBase
import android.os.Looper
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.core.loginv2auth.AuthAualifActivity
import com.valmelio.driver.core.loginv2auth.AuthTipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Driving-licence verification as the screen submits it, against the server stand-in; the screen's tip for a
 * failed read, closed with back, shows again on the next submit, and, open during a rotation, closes.
 */
@RunWith(RobolectricTestRunner::class)
class AuthAualifVMTest : ServerTestBase() {

    @Test
    fun handEnteredLicenceIsSubmittedWithItsUploadedPicture() {
        val user = signIn("13912345670")
        val picture = File.createTempFile("licence", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val vm = AuthAualifVM()
        vm.picPath1.value = picture.path

        // A licence typed in by hand: the OCR of the picture may fail without stopping the submit.
        val result = vm.submit(
            allowCarModel = "C1",
            driveLicenseValidDateBegin = "2020-01-01",
            driveLicenseValidDateEnd = "2030-01-01",
            province = "浙江省",
            provinceCode = "330000",
            driverLicenseCode = "330102199001011234"
        )
        waitUntil { result.value?.remoteState == RemoteState.SUCCESS || result.value?.remoteState == RemoteState.FAIL }
        assertEquals(RemoteState.SUCCESS, result.value?.remoteState)

        @Suppress("UNCHECKED_CAST")
        val saved = user.info["qualification"] as Map<String, Any>
        assertEquals(3, user.qualificationLicenseState) // verified, as the app reads the state
        assertEquals(vm.mPicPathUrl1!!.url, saved["driveLicensePic"])
        assertEquals("C1", saved["allowCarModel"])
        assertEquals("330102199001011234", saved["driverLicenseCode"])
        assertEquals("330000", saved["issueProvinceCode"])
    }

    @Test
    fun failedReadTipClosedWithBackShowsAgainAndClosesOnRecreation() {
        signIn("13912345671")
        val controller = Robolectric.buildActivity(AuthAualifActivity::class.java).setup()
        val tip = AuthTipDialog()
        tip.mAuthTipDialogLayout = AuthTipDialog.AualifAuth({}, {}).apply { state = 3 } // 驾驶证图像识别失败
        tip.show(controller.get().supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        tip.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        tip.show(controller.get().supportFragmentManager, "") // the next submit shows the same tip
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tip.requireDialog().isShowing)

        controller.recreate() // a rotation while the tip shows
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<AuthTipDialog>(), controller.get().supportFragmentManager.fragments.filterIsInstance<AuthTipDialog>())
    }
}
