package com.valmelio.driver.core.user.auth

import android.os.Looper
import android.widget.EditText
import com.valmelio.driver.R
import com.valmelio.driver.core.user.AuthActivity
import com.valmelio.driver.core.user.AuthInfoFragment
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.GatewayServer
import java.time.Duration

/** The verification wizard's personal step: the submission reaches the server, and the wizard reads it back. */
@RunWith(RobolectricTestRunner::class)
class AuthPresenterTest {
    private val server = GatewayServer.start(0)

    @After
    fun stop() = server.stop()

    private fun openInfoStep(): Pair<AuthActivity, AuthInfoFragment> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        var step: AuthInfoFragment? = null
        while (step == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            step = activity.supportFragmentManager.fragments.filterIsInstance<AuthInfoFragment>().firstOrNull()
        }
        return activity to step!!
    }

    @Test
    fun submittedIdentityIsVerifiedAndShownAgain() {
        ApiConfig.setBaseUrl(server.baseUrl())
        val user = server.store.userOf("13900000002", true)
        TokenLocalManager.updata(TokenEntity(user.phone, server.store.newToken(user), user.uid.toString(), "login"))

        val (activity, step) = openInfoStep()
        AuthPresenter(step, activity).authInfo("logo.jpg", "k1", "license.jpg", "k2", "front.jpg", "k3",
            "back.jpg", "k4", "张三", "11010519491231002X")
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(1, user.state)
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val (_, again) = openInfoStep()
        assertEquals("张三", again.requireView().findViewById<EditText>(R.id.edit_name).text.toString())
        assertEquals("11010519491231002X", again.requireView().findViewById<EditText>(R.id.edit_iocard).text.toString())
    }
}
