/*
 * Starts two activities for result through the SimpResult singleton from one FragmentActivity,
 * each with its own listener. Robolectric's receiveResult answers each start by matching the
 * started intent. The main looper is idled after each answer so the result reaches its listener.
 * Arrays hold what each listener saw, since Java lambdas may change array elements but not
 * captured locals.
 */
package com.valmelio.driver.utils.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimpResultTest {

    @Test
    public void eachResultReachesTheListenerOfItsOwnStart() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] codes = {0, 0};
        Intent[] data = new Intent[2];

        Intent takePhoto = new Intent("takePhoto");
        SimpResult.getInstance().startActivityForResult(activity, takePhoto, (resultCode, d) -> {
            codes[0] = resultCode;
            data[0] = d;
        });
        shadowOf(activity).receiveResult(takePhoto, Activity.RESULT_OK, new Intent().putExtra("MakeAuthPic", "/pic.jpg"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent modify = new Intent("modify");
        // The second start comes after the first result was delivered, so this checks that a new
        // start gets its own listener; a cancel with null data arrives as RESULT_CANCELED and
        // null.
        SimpResult.getInstance().startActivityForResult(activity, modify, (resultCode, d) -> {
            codes[1] = resultCode;
            data[1] = d;
        });
        shadowOf(activity).receiveResult(modify, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, codes[0]);
        assertEquals("/pic.jpg", data[0].getStringExtra("MakeAuthPic"));
        assertEquals(Activity.RESULT_CANCELED, codes[1]);
        assertNull(data[1]);
    }
}
