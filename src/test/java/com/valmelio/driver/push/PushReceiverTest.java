/*
 * Feeds push intents straight into PushReceiver.onReceive and reduces what each one produced to a
 * single string. send registers a catch-all EventBus subscriber around the call and idles the main
 * looper so posted work runs. It then reports a started activity as its data URI or short class
 * name, else the last caught event, with a WakeChangeEvent shown as its URI, else "nothing". The
 * other tests check the foreground alert dialog and the vendor-channel click activity directly.
 */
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
import org.robolectric.shadows.ShadowMediaPlayer;

/** What a tapped push notification opens, by its type (PushReceiver / OpenClickActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushReceiverTest {

    /**
     * Priority of the result: a started activity first, then the last caught event, then
     * "nothing"; this lets whole tables of expected strings be compared.
     */
    private String send(String action, String extras, String message) {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(action);
        push.putExtra("cn.jpush.android.EXTRA", extras);
        push.putExtra("cn.jpush.android.MESSAGE", message);
        // A fresh subscriber per call keeps events from earlier calls out of this result.
        Catcher caught = new Catcher();
        EventBus.getDefault().register(caught);
        new PushReceiver().onReceive(app, push);
        // Idles the main looper so event posts and activity starts queued during onReceive finish
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregisters before reading, so this subscriber is attached for this one push only.
        EventBus.getDefault().unregister(caught);
        // getNextStartedActivity consumes the intent, so a later send does not see this one.
        Intent started = shadowOf(app).getNextStartedActivity();
        // A start with a data URI is reported as that URI; otherwise it is reported by its class
        // name relative to the package, such as .core.message.MessageListActivity.
        if (started != null) return started.getData() != null ? started.getDataString() : started.getComponent().getShortClassName();
        // Caught as posted: an open main screen takes a sticky link off the bus at once.
        return caught.last == null ? "nothing" : caught.last instanceof WakeChangeEvent
                ? ((WakeChangeEvent) caught.last).getUri().toString() : caught.last.getClass().getSimpleName();
    }

    /**
     * Each notification type, tapped, opens the wake link of its page (order detail, source detail or a
     * named page); a deposit payment opens nothing, and any other type the message list.
     */
    @Test
    public void notificationOpensThePageOfItsType() {
        // Appended after a type, this closes the type value and adds a data field holding a JSON
        // string with cargoSourceNumber S1, which the source links carry as sourceNumber=S1.
        String source = "\",\"data\":\"{\\\"cargoSourceNumber\\\":\\\"S1\\\"}";
        // Pairs of type text and expected result; the type text is spliced into {"type":"..."}, so
        // an entry can add fields by closing the quote itself, as the orderNumber and url entries
        // do.
        String[] table = {
                "FCS_SHIPPER_AGREE_ORDERS\",\"orderNumber\":\"D100", "valmelio://wake/orderDetail/?orderNumber=D100&businessType=12",
                "FCS_SHIPPER_MODIFY_QUOTATION" + source, "valmelio://wake/sourceDetail?sourceNumber=S1&businessType=12",
                "CGS_CARGO_SOURCE_RECOMMEND" + source, "valmelio://wake/sourceDetail?sourceNumber=S1&businessType=12",
                "FMC_JG_CARGO_SOURCE_RECOMMEND_MSG_TEMPLATE" + source, "valmelio://wake/sourceDetail?sourceNumber=S1&businessType=12",
                "FMC_JG_YJ_CSR_BROAD_CAST_MSG" + source, "valmelio://wake/sourceDetail?sourceNumber=S1&businessType=12",
                "FMC_JG_YKJ_CSR_BROAD_CAST_MSG" + source, "valmelio://wake/sourceDetail?sourceNumber=S1&businessType=12",
                "JG_JOB_NOTICE_DRIVER_UN_AUTH", "valmelio://wake/jumpPage?page=driver_auth_page&&fromSource=通知",
                "JG_JOB_NOTICE_DRIVER_UN_BIND_CAR", "valmelio://wake/jumpPage?page=mine_car_auth_page&&fromSource=通知",
                "JG_DELAY_NOTICE_DRIVER_UN_SUB_LINE", "valmelio://wake/jumpPage?page=OrderLineDetailsActivity&&fromSource=通知",
                "JG_JOB_NOTICE_DRIVER_LOGIN_TIPS", "valmelio://wake/jumpPage?page=cargoSourceList&&fromSource=通知",
                "activity\",\"url\":\"leisureBarPage", "valmelio://wake/jumpPage?page=leisureBarPage&&fromSource=通知",
                "pay_deposit_to_driver", "nothing",
                "somethingElse", ".core.message.MessageListActivity"};
        // Steps by two through the pairs; the type text doubles as the assertion message, so a
        // failure names the notification type.
        for (int i = 0; i < table.length; i += 2) {
            assertEquals(table[i], table[i + 1], send("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"" + table[i] + "\"}", null));
        }
    }

    /** Custom messages and received notifications become the events their screens subscribe to. */
    @Test
    public void messagesAndNotificationsPostTheirEvents() {
        // Both actions go to the same receiver: custom messages carry message text, and received
        // notifications pass null.
        String message = "cn.jpush.android.intent.MESSAGE_RECEIVED", notice = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
        boolean[] played = {false}; // the player got the new-source sound (assets/getsource.mp3)
        // The provider runs when the shadow player is given a data source, so the flag shows that
        // a sound was set up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> { played[0] = true; return new ShadowMediaPlayer.MediaInfo(); });
        // A received source recommendation opens nothing and posts no event, but it does set up
        // the sound.
        assertEquals("nothing", send(notice, "{\"type\":\"CGS_CARGO_SOURCE_RECOMMEND\"}", null));
        assertTrue(played[0]);
        assertEquals("SourceMsgEntity", send(message, "{\"type\":\"FMC_JG_YJ_CSR_BROAD_CAST_MSG\",\"cargoSourceNumber\":\"S1\"}", "新货源"));
        // The same message type with only a timeStamp of 1000 and no source number produces
        // nothing.
        assertEquals("nothing", send(message, "{\"type\":\"FMC_JG_YKJ_CSR_BROAD_CAST_MSG\",\"timeStamp\":\"1000\"}", "旧货源"));
        assertEquals("CargoFindCarEntity", send(message, "{\"type\":\"FMC_JG_NEW_CARGO_SOURCE_MSG\"}", "找车"));
        // A message with no type, operationType 1 and an order number yields a
        // PushOrderUpdateEvent.
        assertEquals("PushOrderUpdateEvent", send(message, "{\"operationType\":\"1\",\"orderNumber\":\"D1\"}", "悬浮球"));
        assertEquals("OnAssignOrderEvent", send(notice, "{\"type\":\"assignOrder\",\"data\":\"{\\\"number\\\":\\\"D1\\\"}\"}", null));
        assertEquals("OnOilPushEvent", send(notice, "{\"type\":\"oilQrcodeOk\",\"title\":\"加油成功\"}", null));
        assertEquals("OnPaySuccessEvent", send(notice, "{\"type\":\"editOrderFreight\",\"data\":\"{\\\"payState\\\":1}\"}", null));
        assertEquals("SourceMsgEntity", send(notice, "{\"type\":\"FCS_SHIPPER_AGREE_ORDERS\",\"data\":\"{}\"}", null));
        assertEquals("PushMessageEvent", send(notice, "{\"type\":\"accountFail\",\"data\":\"x\"}", null));
    }

    @Test
    public void orderAlertInForegroundShowsDialogThatOpensTheOrder() {
        Application app = RuntimeEnvironment.getApplication();
        // A foreground activity is needed, because the alert dialog is shown over it and the order
        // screen is started from it.
        WebViewActivity top = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("PARAM_TITLE", "").putExtra("PARAM_URL", "about:blank")).setup().get();
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"APP_ALERT_SHIPPER_UPDATE_ORDER\",\"orderNumber\":\"D100\"}");
        push.putExtra("cn.jpush.android.MESSAGE", "货主已改派订单");
        push.putExtra("cn.jpush.android.TITLE", "订单改派");
        // Calls the receiver directly with a title and no event catcher, since the expected result
        // is a dialog, not an event.
        new PushReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PushAlertDialog);
        // Clicking tv_process starts OrderDetailActivity from the foreground activity, so that
        // activity's shadow is read.
        dialog.findViewById(R.id.tv_process).performClick();
        Intent order = shadowOf(top).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
    }

    @Test
    public void vendorChannelClickOpensMainWithType8() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"7\",\"rom_type\":2,\"n_title\":\"t\",\"n_content\":\"c\"}");
        // Only create() runs: the activity forwards the click to MainActivity and finishes itself
        // during onCreate.
        OpenClickActivity activity = Robolectric.buildActivity(OpenClickActivity.class, click).create().get();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(8, main.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
    }

    /**
     * Subscribes to Object, so every event posted on the default bus reaches it through EventBus's
     * event inheritance; only the last one is kept, and that is what send reports.
     */
    public static class Catcher {
        Object last;

        @Subscribe
        public void on(Object event) {
            last = event;
        }
    }
}
