/*
 * Starts SplashActivity with no test server and checks where it leads, given local state only: the
 * privacy consent key in the "privacy" preferences, TokenLocalManager's token, and the older file
 * cache read through BlockCacheJob. nextScreenFromSplash runs the splash's two-second delay,
 * asserts that the splash finished, and returns the one intent it started. Without consent the
 * policy page opens. With consent, a token leads to MainActivity and no token leads to the Flutter
 * login route.
 */
package com.valmelio.driver.core

import android.content.Intent
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenEntityKEY
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.data.manager.UserEntityKEY
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.cache.BlockCacheJob
import com.valmelio.driver.utils.cache.DiskStrategy
import com.valmelio.driver.utils.cache.MemoryCacheEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app starts from SplashActivity and goes on to the screen its state calls for. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun nextScreenFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Two seconds of main-looper time lets the splash's delayed decision run before the
        // asserts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun withoutConsentTheStartOpensThePolicyPage() {
        val next = nextScreenFromSplash()
        assertEquals(JMFlutterActivity::class.java.name, next.component!!.className)
        assertEquals("native/policy_page", next.getStringExtra(JMFlutterActivity.router_name_key))
    }

    @Test
    fun withConsentAndATokenTheStartOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Storing "1" under privacy_version_1 marks consent to the current privacy version.
        SharedPreferencesUtils(app, "privacy").put("privacy_version_1", "1")
        TokenLocalManager.updata(TokenEntity("13800000000", "t1", "u1", "login"))
        val next = nextScreenFromSplash()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    /** A login kept in the older file cache (from before MMKV) is read back on the next start. */
    @Test
    fun withConsentAndATokenInTheFileCacheTheStartOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        SharedPreferencesUtils(app, "privacy").put("privacy_version_1", "1")
        TokenLocalManager.clearToken()
        // Writes straight to the file cache with DiskStrategy.FILE_Strategy; blockput is expected
        // to return true once written.
        val files = BlockCacheJob(app, DiskStrategy.FILE_Strategy)
        assertTrue(files.blockput(TokenEntityKEY, TokenEntity("13800000000", "t1", "u1", "login")))
        assertTrue(files.blockput(UserEntityKEY, UserEntity().apply { phone = "13800000000" }))
        // Emptying the memory cache leaves the files as the only source, so the splash must read
        // them.
        MemoryCacheEngine.lruCache.evictAll() // a new start: only the files are left
        val next = nextScreenFromSplash()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The cached user's phone is read back through UserCacheManger after the start.
        assertEquals("13800000000", UserCacheManger.instance.getPhone())
    }

    @Test
    fun withConsentAndNoTokenTheStartOpensTheLoginPage() {
        // The token is cleared explicitly so the outcome does not depend on state left by another
        // test.
        TokenLocalManager.clearToken()
        SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "privacy").put("privacy_version_1", "1")
        val next = nextScreenFromSplash()
        assertEquals("native/new_login_page", next.getStringExtra(JMFlutterActivity.router_name_key))
    }
}
