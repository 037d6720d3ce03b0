/*
 * Runs one LocationBeatTask against the test server with AMap's location client shadowed by
 * ShadowAMapLocationClient, whose deliver() feeds a fix to the client. The setup before run()
 * supplies a cleared report cooldown, a cached user with the signed-in phone, granted fine, coarse
 * and background location permissions, an enabled GPS provider and a live FragmentActivity. The
 * test then waits until the server's user info holds the fix's latitude and longitude, stored as
 * strings.
 */
package com.valmelio.driver.utils.heart

import android.Manifest
import android.app.Application
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.core.location.ShadowAMapLocationClient
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.utils.CooldownHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAMapLocationClient::class], instrumentedPackages = ["com.amap.api.location"])
class LocationBeatTaskTest : ServerTestBase() {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * deliver and reset are called on the shadow class itself, so its state outlives one test;
     * resetting after each keeps a client or fix from reaching the next.
     */
    @After
    fun tearDown() = ShadowAMapLocationClient.reset()

    /** A location beat reports the position the client hands it to the server. */
    @Test
    fun beatSendsTheGivenPosition() {
        val user = signIn("13800000002")
        CooldownHelper.reset("report_location") // one report per 3 minutes: an earlier test's report is forgotten
        UserCacheManger.getInstance().set(UserEntity().apply { phone = user.phone })
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        LocationBeatTask(activity, "location").run()
        // The fix comes after run() returns, so the test expects the task to have started the
        // client and to report the fix when it arrives.
        ShadowAMapLocationClient.deliver(30.55, 104.07, "成都市武侯区")

        waitUntil { user.info["lastLat"] != null }
        assertEquals("30.55", user.info["lastLat"])
        assertEquals("104.07", user.info["lastLng"])
    }
}
