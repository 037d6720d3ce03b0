/*
 * Login and registration flows for LoginV2Activity and InputCodeActivity. Before each test the map
 * and location privacy consents are given and the location manager is initialised. The SMS path
 * runs from the login screen's submit to the code screen, whose code field acts as soon as text is
 * set. Success is read from the next started activity and the stored token. Refusals are read from
 * toasts, dialogs and the absence of any issued code. An emulator build fingerprint, or a frozen
 * account, must stop the flow before any code is issued.
 */
package com.valmelio.driver.core.loginv2auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.valmelio.driver.ServerTestBase;
import com.valmelio.driver.R;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.location.LocationManager;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.flutter.JMFlutterActivity;
import com.valmelio.driver.widget.EmulatorLoginTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginV2ActivityTest extends ServerTestBase {
    /**
     * The phone used by the SMS-login, emulator and frozen-account tests; the registration test
     * uses a different number.
     */
    private static final String PHONE = "13912345678";

    @Before
    public void agreePrivacy() {
        // Privacy agreed: location is started, as SDKInitManager.init does (its other SDKs are not needed here).
        Application app = RuntimeEnvironment.getApplication();
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        ServiceSettings.updatePrivacyShow(app, true, true);
        ServiceSettings.updatePrivacyAgree(app, true);
        // Location is initialised only after both SDKs have recorded consent.
        LocationManager.get().init(app);
    }

    @Test
    public void smsLoginRefusesAWrongCodeAndLogsInWithTheSentOne() {
        server.store.userOf(PHONE, true);
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        // The one-click login service (stand-in) is unavailable: its button says so and the SMS code is the way in.
        login.findViewById(R.id.tv_shanyan).performClick();
        assertEquals("未获取到手机号", latestToast());
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.cb_must)).setChecked(true);
        login.findViewById(R.id.btn_submit).performClick();

        // Peeking leaves the intent in place; the next line then takes it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent codeScreen = shadowOf(login).getNextStartedActivity();
        assertEquals(InputCodeActivity.class.getName(), codeScreen.getComponent().getClassName());
        // The code the server recorded for this phone, so the test never depends on its value.
        String sent = server.store.lastSmsCode(PHONE);

        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, codeScreen).setup().get();
        EditText code = input.findViewById(R.id.view_msg_code);
        // The wrong code is whichever of two fixed codes differs from the sent one, so it can
        // never match it.
        String wrong = sent.equals("0000") ? "1111" : "0000";
        code.setText(wrong);
        // Setting the text is enough to trigger verification; the refusal arrives as a toast.
        waitUntil(() -> "验证码错误".equals(latestToast()));
        assertNull(shadowOf(input).peekNextStartedActivity());
        // An empty token means the refused attempt stored no session.
        assertEquals("", TokenLocalManager.Companion.getToken());

        code.setText(sent);
        waitUntil(() -> shadowOf(input).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        // The stored token is the one the server holds for this account.
        assertEquals(server.store.userOf(PHONE, false).token, TokenLocalManager.Companion.getToken());
        assertFalse(TokenLocalManager.Companion.getToken().isEmpty());
        // The user info read after the login is this phone's account on the server.
        assertEquals(server.store.userOf(PHONE, false).driverCode, UserCacheManger.Companion.getInstance().getDriverCode());
    }

    @Test
    public void aNewPhoneRegistersAndGoesOnToTheIdCardPage() {
        String phone = "13912345679";
        // The code is issued on the server directly, without going through the login screen.
        String sent = server.store.issueSmsCode(phone);
        // The code screen takes the phone from the "param" extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InputCodeActivity.class).putExtra("param", phone);
        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, start).setup().get();
        ((EditText) input.findViewById(R.id.view_msg_code)).setText(sent);

        waitUntil(() -> shadowOf(input).peekNextStartedActivity() != null);
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(JMFlutterActivity.class.getName(), next.getComponent().getClassName());
        // The route is checked loosely, by searching the string form of the extras.
        assertTrue(next.getExtras().toString().contains("native/idCard_page"));
        assertEquals(server.store.userOf(phone, false).token, TokenLocalManager.Companion.getToken());
    }

    @Test
    public void anEmulatorIsToldItCannotLogInAndGetsNoCode() {
        // Robolectric resets ShadowBuild between tests, so this fingerprint affects only this
        // test.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:14");
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.cb_must)).setChecked(true);
        login.findViewById(R.id.btn_submit).performClick();
        // The refusal dialog is checked right after the click, with no wait.
        assertTrue(ShadowDialog.getLatestDialog() instanceof EmulatorLoginTipsDialog);
        assertNull(shadowOf(login).peekNextStartedActivity());
        // Null means no code was ever issued for this phone.
        assertNull(server.store.lastSmsCode(PHONE));
    }

    @Test
    public void anEmulatorAgreeingInThePromptIsToldItCannotLogInAndGetsNoCode() {
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:14");
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        // The box is left unticked, so the agreement prompt comes up; agreeing there goes on as the submit button does.
        login.findViewById(R.id.btn_submit).performClick();
        // The latest dialog here is the agreement prompt; clicking its positive button is the
        // agreeing.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof EmulatorLoginTipsDialog);
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(server.store.lastSmsCode(PHONE));
    }

    @Test
    public void aFrozenAccountGetsNoCodeAndIsToldToCallTheService() {
        // The account state is set before the screen opens, so the submit meets it.
        server.store.userOf(PHONE, true).state = 2;
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.cb_must)).setChecked(true);
        login.findViewById(R.id.btn_submit).performClick();

        // The dialog follows a server reply, so both its type and its showing state are waited
        // for.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        // The message view is looked up by the dialog library's own id.
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        assertEquals("抱歉，您的账号已被禁用！详情请联系客服咨询！", message.getText().toString());
        assertNull(server.store.lastSmsCode(PHONE));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** The app's toasts carry their text in their own view (ToastUtils). */
    private static String latestToast() {
        // ShadowToast keeps the last toast shown in this test, or null if none was shown.
        Toast toast = ShadowToast.getLatestToast();
        // Null when there is no toast, no custom view or no message view in it; callers then
        // compare against null.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
