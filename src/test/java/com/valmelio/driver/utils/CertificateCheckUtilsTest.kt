/*
 * Signs in a driver and sets the ID card's end date on the server's user record. It then runs
 * CertificateCheckUtils.check against a plain activity and collects the asynchronous result. An
 * expired date yields false and shows a notice whose confirm button opens IdCardUpdateActivity.
 * After the date is moved into the future, the same check yields true.
 */
package com.valmelio.driver.utils

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.user.IdCardUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The certificate check before taking a source: an expired ID card stops the driver and leads to its update. */
@RunWith(RobolectricTestRunner::class)
class CertificateCheckUtilsTest : ServerTestBase() {

    @Test
    fun expiredIdCardBlocksUntilRenewed() {
        val user = signIn("13912345686")
        user.info["idCardValidDateEnd"] = "2020-05-01"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Turns the callback into a blocking call: passed stays null until onResult fires, and
        // waitUntil polls for it, so each check returns its own answer.
        fun check(): Boolean? {
            var passed: Boolean? = null
            CertificateCheckUtils.getInstance().check(activity, "S100", object : CertificateCheckResult {
                override fun onResult(passed1: Boolean) { passed = passed1 }
            })
            waitUntil { passed != null }
            return passed
        }

        assertEquals(false, check())
        val notice = ShadowDialog.getLatestDialog()
        assertEquals("您的身份证已过期，请更新身份证", notice.findViewById<TextView>(R.id.tvContent).text.toString())
        notice.findViewById<TextView>(R.id.tvSure).performClick()
        // The confirm click must start the ID card update screen from the checking activity.
        assertEquals(IdCardUpdateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The same server record is changed in place, so the second check reads the new end date.
        user.info["idCardValidDateEnd"] = "2040-05-01"
        assertEquals(true, check())
    }
}
