package com.valmelio.driver.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.valmelio.driver.core.loginv2auth.TokenTimeOutActivity;
import com.valmelio.driver.core.money.data.IMoneyContract;
import com.valmelio.driver.core.money.data.MoneyPresenter;
import com.valmelio.driver.core.user.info.IUserInfoContract;
import com.valmelio.driver.core.user.info.UserInfoPresenter;
import com.valmelio.driver.data.entity.TokenEntity;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.data.manager.TokenLocalManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.GatewayServer;
import stubserver.Store;

/**
 * The server's envelope as the presenters get it through HttpRxObservable and CallBack: the result,
 * a business failure with the server's code, or the token-out path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CallBackTest {
    private GatewayServer server;
    private BaseActivity activity;
    private final List<String> events = new ArrayList<>();

    public static class HostActivity extends BaseActivity {
    }

    @Before
    public void setUp() throws Exception {
        server = GatewayServer.start(0);
        ApiConfig.setBaseUrl(server.baseUrl());
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn(String phone) {
        Store.User user = server.store.userOf(phone, true);
        TokenEntity token = new TokenEntity();
        token.setToken(server.store.newToken(user));
        token.setPhone(phone);
        TokenLocalManager.Companion.updata(token);
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(events.toString(), done.getAsBoolean());
    }

    private IUserInfoContract.IUserInfoView userView() {
        return new IUserInfoContract.IUserInfoView() {
            public void onGetUserInfo(UserEntity entity) { events.add("user " + entity.getPhone()); }
            public void onLoginOut() { events.add("logout"); }
            public void showLoading() { }
            public void closeLoading() { events.add("closed"); }
            public void showToast(String msg) { events.add("toast " + msg); }
        };
    }

    @Test
    public void successDeliversTheResult() throws Exception {
        signIn("13800138000");
        new UserInfoPresenter(userView(), activity).getUserInfo();
        await(() -> events.contains("user 13800138000"));
    }

    @Test
    public void expiredTokenStartsTheTokenOutPage() throws Exception {
        signIn("13800138001");
        server.store.dropToken(server.store.userOf("13800138001", false));
        new UserInfoPresenter(userView(), activity).getUserInfo();
        await(() -> events.contains("closed"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TokenTimeOutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", TokenLocalManager.Companion.getToken());
    }

    @Test
    public void businessFailureReachesTheViewWithTheServerMessage() throws Exception {
        signIn("13800138002");
        new MoneyPresenter(new IMoneyContract.IMoneyView() {
            public void onGetWithdrawCode() { }
            public void onWithdraw() { events.add("withdrawn"); }
            public void withMutiDraw() { }
            public void withdrawalFailed(String msg) { events.add("failed " + msg); }
            public void showLoading() { }
            public void closeLoading() { }
            public void showToast(String msg) { events.add("toast " + msg); }
        }, activity).withdraw("no-such-card", "10", "", "", "13800138002", "", "1234");
        await(() -> events.contains("failed 请先绑定银行卡"));
    }
}
