/*
 * Runs the ID-card photo screen in one pass. A shot from the frame's shoot button makes the
 * confirm area visible. Confirming finishes the screen with RESULT_OK, and the result intent's
 * "MakeAuthPic" extra names a file that must hold data.
 */
package com.valmelio.driver.core.loginv2auth

import android.app.Activity
import android.content.Intent
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Taking an ID card photo in the camera frame (as IdCardUpdateActivity opens it): shot, confirmed, saved and handed back. */
@RunWith(RobolectricTestRunner::class)
class MakeAuthPicActivityTest : ServerTestBase() {

    @Test
    fun shotPhotoIsSavedAndItsPathReturned() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MakeAuthPicActivity::class.java).putExtra("type", 1)
        val screen = Robolectric.buildActivity(MakeAuthPicActivity::class.java, intent).setup().get()
        // The shot comes first; the confirm area is checked visible only after it.
        screen.findViewById<android.view.View>(R.id.linear_make_pic).performClick()
        assertEquals(android.view.View.VISIBLE, screen.findViewById<android.view.View>(R.id.linear_confim).visibility)
        screen.findViewById<android.view.View>(R.id.linear_confim).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val photo = File(shadowOf(screen).resultIntent.getStringExtra("MakeAuthPic")!!)
        // A non-empty file shows that the image was written, not just that a path was returned.
        assertTrue(photo.length() > 0)
    }
}
