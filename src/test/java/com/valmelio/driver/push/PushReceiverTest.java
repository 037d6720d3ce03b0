package com.valmelio.driver.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.valmelio.driver.R;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.order.OrderDetailActivity;
import com.valmelio.driver.core.message.MessageListActivity;
import com.valmelio.driver.event.WakeChangeEvent;
import com.valmelio.driver.widget.PushAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What a tapped push notification opens, by its type (PushReceiver / OpenClickActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushReceiverTest {

    private Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", extras);
        new PushReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationOpensThePageOfItsType() {
        Intent order = open("{\"type\":\"FCS_SHIPPER_AGREE_ORDERS\",\"orderNumber\":\"D100\"}");
        assertEquals(Intent.ACTION_VIEW, order.getAction());
        assertEquals("valmelio://wake/orderDetail/?orderNumber=D100&businessType=12", order.getDataString());

        // Caught as posted: an open main screen takes the sticky link off the bus at once.
        WakeCatcher wakes = new WakeCatcher();
        EventBus.getDefault().register(wakes);
        open("{\"type\":\"JG_JOB_NOTICE_DRIVER_UN_AUTH\"}");
        EventBus.getDefault().unregister(wakes);
        assertEquals("driver_auth_page", wakes.last.getUri().getQueryParameter("page"));

        Intent unknown = open("{\"type\":\"somethingElse\"}");
        assertEquals(MessageListActivity.class.getName(), unknown.getComponent().getClassName());
    }

    @Test
    public void orderAlertInForegroundShowsDialogThatOpensTheOrder() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity top = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("PARAM_TITLE", "").putExtra("PARAM_URL", "about:blank")).setup().get();
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"APP_ALERT_SHIPPER_UPDATE_ORDER\",\"orderNumber\":\"D100\"}");
        push.putExtra("cn.jpush.android.MESSAGE", "货主已改派订单");
        push.putExtra("cn.jpush.android.TITLE", "订单改派");
        new PushReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PushAlertDialog);
        dialog.findViewById(R.id.tv_process).performClick();
        Intent order = shadowOf(top).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void vendorChannelClickOpensMainWithType8() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"7\",\"rom_type\":2,\"n_title\":\"t\",\"n_content\":\"c\"}");
        OpenClickActivity activity = Robolectric.buildActivity(OpenClickActivity.class, click).create().get();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(8, main.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
    }

    public static class WakeCatcher {
        WakeChangeEvent last;

        @Subscribe
        public void on(WakeChangeEvent event) {
            last = event;
        }
    }
}
