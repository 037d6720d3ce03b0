package com.valmelio.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import androidx.startup.InitializationProvider;

import com.valmelio.driver.core.SplashActivity;
import com.valmelio.driver.data.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubserver.GatewayServer;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app by hand under Robolectric (not a test: surefire skips it): SplashActivity with App
 * as its Application, optionally with a launch URI (-Dstart.uri=valmelio://wake/...) as a link or a
 * push would open it. The app talks to the server stand-in (stubs/server), started here on this machine
 * and set as the app's base URL. Each screen reached is printed and saved as target/screens/N-Name.png.
 * mvn -q test-compile exec:java -Dexec.mainClass=com.valmelio.driver.StartApp -Dexec.classpathScope=test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(Request.method(StartApp.class, "launch"));
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        GatewayServer server = GatewayServer.start(0);
        ApiConfig.setBaseUrl(server.baseUrl());
        // the manifest's providers, which Android creates at process start (ProcessLifecycleOwner's)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.valmelio.driver.androidx-startup");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        String uri = System.getProperty("start.uri");
        if (uri != null && !uri.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Activity activity = controller.get();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; activity != null && n <= 6; n++) {
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            save(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
            System.out.println("screen " + n + ": " + activity.getClass().getName());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // as Android does, the screen left behind is stopped (and destroyed once it has finished)
            controller.pause().stop();
            if (activity.isFinishing()) controller.destroy();
            controller = Robolectric.buildActivity(cls, next).setup();
            activity = controller.get();
        }
        server.stop();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
