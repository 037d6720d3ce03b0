package com.valmelio.driver.common.wake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valmelio.driver.ActivityLifecycleCallback;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.line.LineAddEditActivity;
import com.valmelio.driver.core.order.SourceDetailActivity;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.flutter.JMFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wake links of pushes, banners and H5 pages (source detail, Flutter or native, jump page, activity centre). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PageWakeLinkTest {

    private Intent wake(String link) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserEntity user = new UserEntity();
        user.setState(1);
        new Waker.WakerBuilder(ActivityLifecycleCallback.getDefaultCall().activityStateList, host)
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                .setIsLogin(user)
                .create()
                .dowake();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachPageLinkOpensItsScreen() {
        Intent source = wake("valmelio://wake/sourceDetail?sourceNumber=S100");
        assertEquals(JMFlutterActivity.class.getName(), source.getComponent().getClassName());
        assertEquals("native/source_detail_page", source.getStringExtra(JMFlutterActivity.router_name_key));
        assertEquals("S100", source.getBundleExtra(JMFlutterActivity.param_key).getString("sourceNumber"));

        // with an order number the older native detail opens
        Intent old = wake("valmelio://wake/sourceDetail?orderNumber=S200");
        assertEquals(SourceDetailActivity.class.getName(), old.getComponent().getClassName());
        assertEquals("S200", old.getStringExtra("sourceNo"));

        Intent hall = wake("valmelio://wake/jumpPage?page=cargoSourceList");
        assertEquals(MainActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals(2, hall.getIntExtra("type", 0));

        Intent emptyCar = wake("valmelio://wake/jumpPage?page=emptyCar&type=2");
        assertEquals(LineAddEditActivity.class.getName(), emptyCar.getComponent().getClassName());
        assertEquals(2, emptyCar.getIntExtra("mType", 0));

        Intent auth = wake("valmelio://wake/jumpPage?page=driver_auth_page");
        assertEquals("native/driver_auth_page", auth.getStringExtra(JMFlutterActivity.router_name_key));

        Intent center = wake("valmelio://wake/canvassingActivities/");
        assertEquals(WebViewActivity.class.getName(), center.getComponent().getClassName());
    }
}
