/*
 * Opens JMFlutterActivity from the cached-engine intent builder with no delegate attached. Through
 * the engine's DartExecutor, it checks that the route becomes the initial route and how the
 * slide-verify channel answers Dart's calls.
 */
package com.valmelio.driver.flutter

import android.content.Context
import org.robolectric.RuntimeEnvironment
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * JMFlutterActivity as SplashActivity opens it: the route reaches the engine, and the captcha
 * channel answers Dart's calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class JMFlutterActivityTest {
    private val captcha = "com.jumtc.TencentSlideVerifyMethodChannel"

    private fun open(route: String): JMFlutterActivity {
        val ctx: Context = RuntimeEnvironment.getApplication()
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder(route).build(ctx)
        return Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()
    }

    /**
     * Unlike the registry test, the channel is passed on every call.
     */
    private fun JMFlutterActivity.dart(channel: String, method: String, args: Any?): DartExecutor.Reply =
        getEngine().dartExecutor.callFromDart(channel, method, args)

    @Test
    fun opensRouteAndAnswersCaptchaChannel() {
        val activity = open("native/new_login_page")
        assertEquals("native/new_login_page", activity.getEngine().dartExecutor.initialRoute)

        // An empty CaptchaAppId is answered with INVALID_ARGS, an error code spelled differently
        // from the common channel's INVALID_ARGUMENT.
        val missingId = activity.dart(captcha, "show_tencent_slide_verify", mapOf("CaptchaAppId" to ""))
        assertEquals("INVALID_ARGS", missingId.errorCode)

        // close_tencent_slide_verify is answered with a null value.
        val close = activity.dart(captcha, "close_tencent_slide_verify", null)
        assertTrue(close.answered)
        assertNull(close.value)

        // Any other method on this channel is answered as not implemented.
        assertTrue(activity.dart(captcha, "unknown", null).notImplemented)
    }
}
