package com.valmelio.driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.entity.TokenEntity;
import com.valmelio.driver.data.manager.TokenLocalManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowBuild;

import java.util.function.BooleanSupplier;

import stubserver.GatewayServer;
import stubserver.Store;

/** Server stand-in on this machine for the login and Mine-tab tests, and a signed-in driver. */
public abstract class LoginPartTestBase {
    protected GatewayServer server;

    @Before
    public void startServer() throws Exception {
        server = GatewayServer.start(0);
        ApiConfig.setBaseUrl(server.baseUrl());
        TokenLocalManager.Companion.clearToken();
        // A phone's build, so the app's emulator check lets the driver sign in.
        ShadowBuild.setFingerprint("HUAWEI/ELS-AN00/HWELS:12/HUAWEIELS-AN00/102.0.0.1:user/release-keys");
        ShadowBuild.setModel("ELS-AN00");
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setDevice("HWELS");
        ShadowBuild.setProduct("ELS-AN00");
        ShadowBuild.setHardware("kirin990");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A driver known to the server, signed in on the app with the token the server gave. */
    protected Store.User signIn(String phone) {
        Store.User u = server.store.userOf(phone, true);
        String token = server.store.newToken(u);
        TokenLocalManager.Companion.updata(new TokenEntity(phone, token, String.valueOf(u.uid), "login"));
        return u;
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out waiting");
    }
}
