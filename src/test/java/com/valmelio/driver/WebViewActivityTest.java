package com.valmelio.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.user.ApplyAccountActivity;
import com.valmelio.driver.data.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The H5 container: a starter opens its page, and the page's `android` bridge calls reach native. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WebViewActivityTest {

    @Test
    public void helpPageBridgeReachesNativeResults() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.startHelp(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(ApiConfig.getAPPH5Host() + "#/help", shadowOf(webView).getLastLoadedUrl());
        WebViewActivity.JsEventInterface bridge =
                (WebViewActivity.JsEventInterface) shadowOf(webView).getJavascriptInterface("android");

        assertEquals(com.valmelio.driver.data.manager.TokenLocalManager.Companion.getToken(), bridge.getToken());

        bridge.goNativePage("xs");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ApplyAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        bridge.navigateTo("supplyHallPage");
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("type", 0));

        bridge.activityShare("{\"type\":\"1\",\"url\":\"https://h5.example/a\",\"title\":\"t\",\"content\":\"c\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }
}
