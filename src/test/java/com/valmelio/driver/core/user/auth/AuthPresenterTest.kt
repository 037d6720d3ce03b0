/*
 * Runs the personal step of the verification wizard against the test server. openInfoStep builds
 * an AuthActivity and waits for it to add AuthInfoFragment, then returns both, and AuthPresenter
 * is then built on that pair. The first test submits photos and identity through the presenter,
 * expects the server user to become verified and AuthActivity restarted, then opens the wizard
 * again to see the data read back. The second test answers the camera's ID card recognition from
 * the server and checks that the open form is filled.
 */
package com.valmelio.driver.core.user.auth

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.camera.CameraActivity
import com.valmelio.driver.core.user.AuthActivity
import com.valmelio.driver.core.user.AuthInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The verification wizard's personal step: the submission reaches the server, and the wizard reads it back; a photographed ID card fills the form. */
@RunWith(RobolectricTestRunner::class)
class AuthPresenterTest : ServerTestBase() {

    private fun openInfoStep(): Pair<AuthActivity, AuthInfoFragment> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // AuthActivity adds the info step after setup() returns, so the fragment lookup waits for
        // it.
        waitUntil { activity.supportFragmentManager.fragments.any { it is AuthInfoFragment } }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<AuthInfoFragment>().first()
    }

    @Test
    fun submittedIdentityIsVerifiedAndShownAgain() {
        val user = signIn("13900000002")

        val (activity, step) = openInfoStep()
        // The arguments are the four photo paths, each followed by its key, and then the name and
        // ID number.
        AuthPresenter(step, activity).authInfo("logo.jpg", "k1", "license.jpg", "k2", "front.jpg", "k3",
            "back.jpg", "k4", "张三", "11010519491231002X")
        // peekNextStartedActivity leaves the intent queued, so the assertion below can still take
        // it with nextStartedActivity.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The server's user becomes state 1 once the submission is accepted, the same state other
        // tests set by hand for a verified driver.
        assertEquals(1, user.state)
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A second, new wizard must get the name and number from the server, because nothing from
        // the first AuthActivity is passed to it.
        val (_, again) = openInfoStep()
        assertEquals("张三", again.requireView().findViewById<EditText>(R.id.edit_name).text.toString())
        assertEquals("11010519491231002X", again.requireView().findViewById<EditText>(R.id.edit_iocard).text.toString())
    }

    @Test
    fun aPhotographedIdCardFillsNameAndNumber() {
        val user = signIn("13900000003")
        // The server answers the ID card read for this driver code with the number first and the
        // name second.
        server.mine.idCardReads[user.driverCode] = arrayOf("330102199001011234", "李四")
        val (_, step) = openInfoStep()

        val camera = Robolectric.buildActivity(CameraActivity::class.java,
            Intent().putExtra("PARAM", CameraActivity.TYPE_ID_CARD)).setup().get()
        // The take button captures and sends the photo, and the camera finishes once it has the
        // recognition result.
        camera.findViewById<View>(R.id.take).performClick()
        waitUntil { camera.isFinishing }
        // The step opened before the camera receives the result, so the form fields change without
        // the test passing anything across.
        assertEquals("李四", step.requireView().findViewById<EditText>(R.id.edit_name).text.toString())
        assertEquals("330102199001011234", step.requireView().findViewById<EditText>(R.id.edit_iocard).text.toString())
    }
}
