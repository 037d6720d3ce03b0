package com.valmelio.driver.common.wake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valmelio.driver.ActivityLifecycleCallback;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.core.order.OrderDetailActivity;
import com.valmelio.driver.data.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Which page a wake link opens for a signed-in, verified driver. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WakerTest {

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
    public void orderDetailLinkOpensThatOrder() {
        Intent started = wake("jumstcum://wake/orderDetail/?orderNumber=D100");
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("D100", started.getStringExtra(OrderDetailActivity.PARAM_ORDER_NUMBER));
    }

    @Test
    public void orderDetailLinkWithoutNumberOpensNothing() {
        assertNull(wake("jumstcum://wake/orderDetail/"));
    }

    @Test
    public void webLinkOpensWebPage() {
        Intent started = wake("https://h5.example/#/page");
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
    }
}
