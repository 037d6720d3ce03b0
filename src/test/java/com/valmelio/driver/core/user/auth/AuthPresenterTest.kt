package com.valmelio.driver.core.user.auth

import android.widget.EditText
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.user.AuthActivity
import com.valmelio.driver.core.user.AuthInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The verification wizard's personal step: the submission reaches the server, and the wizard reads it back. */
@RunWith(RobolectricTestRunner::class)
class AuthPresenterTest : ServerTestBase() {

    private fun openInfoStep(): Pair<AuthActivity, AuthInfoFragment> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AuthInfoFragment } }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<AuthInfoFragment>().first()
    }

    @Test
    fun submittedIdentityIsVerifiedAndShownAgain() {
        val user = signIn("13900000002")

        val (activity, step) = openInfoStep()
        AuthPresenter(step, activity).authInfo("logo.jpg", "k1", "license.jpg", "k2", "front.jpg", "k3",
            "back.jpg", "k4", "张三", "11010519491231002X")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1, user.state)
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val (_, again) = openInfoStep()
        assertEquals("张三", again.requireView().findViewById<EditText>(R.id.edit_name).text.toString())
        assertEquals("11010519491231002X", again.requireView().findViewById<EditText>(R.id.edit_iocard).text.toString())
    }
}
