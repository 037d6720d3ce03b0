/*
 * Drives a slide captcha round trip. A method call sent as if from Dart makes the Flutter host
 * start TencentCaptchaActivity, and the test then calls the page's JavaScript bridge directly. It
 * checks what the pending Dart reply receives. show must run before openedPage, which takes the
 * activity start that the call queued, and bridgeOf reads the interface from that page's WebView.
 * Two rounds on one host cover both the solved answer and the load error.
 */
package com.valmelio.captchalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.valmelio.captchalib.internal.CaptchaJsBridge;
import com.valmelio.captchalib.internal.TencentCaptchaActivity;
import com.valmelio.driver.flutter.JMFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;

/** The slide captcha as the Flutter login page asks for it: the page's answer reaches Dart's call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App is not in the build yet
public class CaptchaSlideTest {
    /**
     * Must equal the channel the host registers its handler on, or the call is not handled by it.
     */
    private static final String CHANNEL = "com.jumtc.TencentSlideVerifyMethodChannel";

    @Test
    public void slideAnswerReachesTheCallerAndALoadErrorIsReported() {
        Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
                .build(RuntimeEnvironment.getApplication());
        // setup() runs create, start and resume, so the engine and its channel handlers exist
        // before the first call.
        JMFlutterActivity host = Robolectric.buildActivity(JMFlutterActivity.class, intent).setup().get();

        DartExecutor.Reply solved = show(host);
        TencentCaptchaActivity page = openedPage(host);
        CaptchaJsBridge bridge = bridgeOf(page);
        assertEquals("2090001", bridge.getAppId());
        // Stands in for the page's script reporting a solved slide with its ticket and random
        // string.
        bridge.onResult("t-2090001-abc", "r8");
        // Runs queued main-thread work, so a reply posted there has arrived before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> answer = new HashMap<>();
        answer.put("ticket", "t-2090001-abc");
        answer.put("randStr", "r8");
        assertEquals(answer, solved.value);
        assertTrue(page.isFinishing());

        // A second call on the same host gets its own pending reply.
        DartExecutor.Reply failed = show(host);
        TencentCaptchaActivity second = openedPage(host);
        bridgeOf(second).onLoadError();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LOAD_ERROR", failed.errorCode);
        assertTrue(second.isFinishing());
    }

    private static DartExecutor.Reply show(JMFlutterActivity host) {
        DartExecutor.Reply reply = host.getEngine().getDartExecutor()
                .callFromDart(CHANNEL, "show_tencent_slide_verify", Collections.singletonMap("CaptchaAppId", "2090001"));
        assertFalse(reply.answered); // answered only once the page reports
        return reply;
    }

    private static TencentCaptchaActivity openedPage(JMFlutterActivity host) {
        // Taking the next started activity removes it from the queue, so each show pairs with
        // exactly one openedPage call.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TencentCaptchaActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TencentCaptchaActivity.class, started).setup().get();
    }

    private static CaptchaJsBridge bridgeOf(TencentCaptchaActivity page) {
        WebView web = page.findViewById(R.id.captcha_webview);
        // The page registers its bridge under this name; the cast fails if some other object is
        // there.
        return (CaptchaJsBridge) shadowOf(web).getJavascriptInterface("jsBridge");
    }
}
