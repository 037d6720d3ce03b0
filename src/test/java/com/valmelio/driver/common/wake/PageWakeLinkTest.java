package com.valmelio.driver.common.wake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valmelio.driver.ActivityLifecycleCallback;
import com.valmelio.driver.ServerTestBase;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.line.LineAddEditActivity;
import com.valmelio.driver.core.order.OrderDetailActivity;
import com.valmelio.driver.core.order.SourceDetailActivity;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.flutter.JMFlutterActivity;
import com.valmelio.driver.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** The wake links of pushes, banners and H5 pages: each opens its screen (source detail Flutter or native). */
@RunWith(RobolectricTestRunner.class)
public class PageWakeLinkTest extends ServerTestBase {

    /**
     * A null user wakes as a signed-out driver; the returned intent is the first start after the
     * queue was emptied.
     */
    private Intent wake(String link, UserEntity user) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) ;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A new host per call keeps each wake apart from activities set up by earlier calls.
        new Waker.WakerBuilder(ActivityLifecycleCallback.getDefaultCall().activityStateList, host)
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                .setIsLogin(user)
                .create()
                .dowake();
        // The start may be posted, so the queue is polled instead of read once.
        waitUntil(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** The screen an intent opens: a Flutter page by its route, the main screen by its tab type, else the class. */
    private static String screenOf(Intent intent) {
        // For example, MainActivity with type 5 and no homeTab gives "main/5/0", and a class such
        // as com.x.OrderLineDetailsActivity gives "OrderLineDetailsActivity".
        String cls = intent.getComponent().getClassName();
        if (cls.equals(JMFlutterActivity.class.getName())) return intent.getStringExtra(JMFlutterActivity.router_name_key);
        if (cls.equals(MainActivity.class.getName())) return "main/" + intent.getIntExtra("type", 0) + "/" + intent.getIntExtra("homeTab", 0);
        return cls.substring(cls.lastIndexOf('.') + 1);
    }

    @Test
    public void eachWakeLinkOpensItsScreen() {
        signIn("13800000071");
        // The same cached UserEntity is also passed as the login flag of every signed-in wake.
        UserEntity user = new UserEntity();
        user.setState(1);
        UserCacheManger.getInstance().set(user);

        // A source number leads to the Flutter source-detail route, with the number passed inside
        // the params bundle.
        Intent source = wake("valmelio://wake/sourceDetail?sourceNumber=S100", user);
        assertEquals("native/source_detail_page", source.getStringExtra(JMFlutterActivity.router_name_key));
        assertEquals("S100", source.getBundleExtra(JMFlutterActivity.param_key).getString("sourceNumber"));

        // with an order number the older native detail opens
        Intent old = wake("valmelio://wake/sourceDetail?orderNumber=S200", user);
        assertEquals(SourceDetailActivity.class.getName(), old.getComponent().getClassName());
        assertEquals("S200", old.getStringExtra("sourceNo"));
        // The type query parameter is handed on as the mType extra of LineAddEditActivity.
        Intent emptyCar = wake("valmelio://wake/jumpPage?page=emptyCar&type=2", user);
        assertEquals(LineAddEditActivity.class.getName(), emptyCar.getComponent().getClassName());
        assertEquals(2, emptyCar.getIntExtra("mType", 0));

        // The trailing slash after orderDetail still routes to the order screen, and businessType
        // does not change the target.
        Intent order = wake("valmelio://wake/orderDetail/?orderNumber=D100&businessType=12", user);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("D100", order.getStringExtra(OrderDetailActivity.PARAM_ORDER_NUMBER));

        assertEquals(WebViewActivity.class.getName(), wake("valmelio://wake/canvassingActivities/", user).getComponent().getClassName());
        // Not signed in: any link opens the login page.
        assertEquals("native/new_login_page", screenOf(wake("valmelio://wake/jumpPage?page=MineCenter", null)));

        Map<String, String> expected = new LinkedHashMap<>();
        // The pairs are flattened: page name at even indexes, expected screen at the next odd one.
        String[] table = {
                "shortVideo", "DrawVideoFullScreenActivity", "shortPlay", "DrawDramaActivity",
                "listeningPage", "XmWebViewActivity", "callRecords", "main/5/0", "MainHomeTab", "main/3/0",
                "MainOrderListTab", "main/1/0", "cargoSourceList", "main/2/0", "MineCenter", "main/4/0",
                "DriverLicenseInfo", "InfoAuthDetailActivity", "UnsubscribePage", "native/Unsubscribe_Page",
                "homeSubscribeLinePage", "main/3/1", "report_record", "ReportPriceRecordActivity",
                "idCardPage", "native/idCard_page", "driver_auth_page", "native/driver_auth_page",
                "WeChatOfficialAccounts", "PhotoViewActivity", "CarInfoList", "native/mine_car_page",
                "emptyCar", "LineAddEditActivity", "PublishCar", "native/empty_car_page",
                "SubscribeLineDetail", "LineAboutSourceActivity", "FindCarRecords", "native/find_cargo_record_page",
                "OrderLineDetailsActivity", "OrderLineDetailsActivity", "AddSubscribeLine", "OrderLineDetailsActivity",
                "findShipperDetailsPage", "find_shipper_details_page", "leisureBarPage", "native/leisure_bar_page",
                "mine_car_auth_page", "native/mine_car_auth_page"};
        Map<String, String> opened = new LinkedHashMap<>();
        // Every link also carries subscribeCode=L1, so pages that read a subscription code have
        // one.
        for (int i = 0; i < table.length; i += 2) {
            expected.put(table[i], table[i + 1]);
            opened.put(table[i], screenOf(wake("valmelio://wake/jumpPage?page=" + table[i] + "&subscribeCode=L1", user)));
        }
        // 50 strings must give 25 keys; a repeated page name would overwrite an entry and drop the
        // count.
        assertEquals(25, expected.size());
        // Comparing whole maps reports every mismatched page in one failure instead of stopping at
        // the first.
        assertEquals(expected, opened);
    }

    /** A page link that carries a web address among its parameters (as H5 navigateTo builds it) opens its page. */
    @Test
    public void pageLinkCarryingAWebAddressOpensItsPage() {
        signIn("13800000072");
        UserEntity user = new UserEntity();
        user.setState(1);
        UserCacheManger.getInstance().set(user);
        // The percent-encoded url parameter does not change the page routing: MineCenter still
        // gives "main/4/0".
        assertEquals("main/4/0", screenOf(wake("valmelio://wake/jumpPage?page=MineCenter&url=https%3A%2F%2Fh5.example%2Fa", user)));
    }

    /** An attribution link (jumstcum://) opened after the first start keeps its parameters for the start event. */
    @Test
    public void attributionLinkParametersAreKept() {
        // No sign-in here: the attribution path is expected to work without a user.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < 2; i++) { // the first start asks for the install's parameters instead
            new Waker.WakerBuilder(ActivityLifecycleCallback.getDefaultCall().activityStateList, host)
                    .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("jumstcum://link/driver/home?channel=c1")))
                    .create().dowake();
        }
        // The saved start-event parameters are read as JSON text from the "spUtils" preferences
        // key Driver_AppStart.
        String kept = new SharedPreferencesUtils(host, "spUtils").getString("Driver_AppStart", "");
        assertTrue(kept, kept.contains("\"channel\":\"c1\""));
    }
}
