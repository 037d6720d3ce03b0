package com.valmelio.driver.core.loginv2auth.vm

import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.base.gs.RemoteState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Driving-licence verification as the screen submits it, against the server stand-in. */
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
}
