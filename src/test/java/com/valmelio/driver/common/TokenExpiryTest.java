/*
 * Checks what happens when the server stops knowing the driver's token. The test signs in, drops
 * that user's token from the server store, then makes an authenticated request through
 * AuthUserNewVM. It expects TokenTimeOutActivity to be started from the application with the local
 * token emptied. Then the login button on that screen should open the Flutter login page and
 * finish the timeout screen.
 */
package com.valmelio.driver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.valmelio.driver.ServerTestBase;
import com.valmelio.driver.R;
import com.valmelio.driver.core.loginv2auth.TokenTimeOutActivity;
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.flutter.JMFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** A token the server no longer knows (code 450) signs the driver out and leads to the login page. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest extends ServerTestBase {

    @Test
    public void expiredTokenIsClearedAndTheLoginPageOpens() {
        Store.User user = signIn("13912345671");
        // From here on, requests carrying this user's token get the expiry answer.
        server.store.dropToken(user);
        Application app = RuntimeEnvironment.getApplication();

        new AuthUserNewVM().authUserGet();
        // peekNextStartedActivity leaves the intent queued, so the next line still pops the same
        // one.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent timeOut = shadowOf(app).getNextStartedActivity();
        assertEquals(TokenTimeOutActivity.class.getName(), timeOut.getComponent().getClassName());
        // Sign-out shows as an empty token string, not null.
        assertEquals("", TokenLocalManager.Companion.getToken());

        TokenTimeOutActivity screen = Robolectric.buildActivity(TokenTimeOutActivity.class, timeOut).setup().get();
        screen.findViewById(R.id.btn_login).performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(JMFlutterActivity.class.getName(), login.getComponent().getClassName());
        // The route is checked through the bundle's text, so any extra that holds the login route
        // passes.
        assertTrue(login.getExtras().toString().contains("native/new_login_page"));
        assertTrue(screen.isFinishing());
    }
}
