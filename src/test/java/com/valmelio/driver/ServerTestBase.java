package com.valmelio.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.entity.TokenEntity;
import com.valmelio.driver.data.manager.TokenLocalManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import stubserver.GatewayServer;
import stubserver.Store;

/** Server stand-in on this machine for the tests that run the app against it, and a signed-in driver. */
public abstract class ServerTestBase {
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

    /**
     * Runs the tap that opens the image picker on the screen, and answers the picker with a small PNG,
     * as the driver's choice (camera and photo permissions granted). The picker's double-tap guard is static: an earlier test's tap is cleared.
     */
    protected static void pickPhoto(Activity screen, Runnable tap) throws IOException, ReflectiveOperationException {
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        File photo = File.createTempFile("photo", ".png", screen.getCacheDir());
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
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
