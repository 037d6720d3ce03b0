/*
 * Scales dp by density and rounds: 10 dp at density 2.75 gives 28.
 */
package com.valmelio.driver.utils;

import android.content.Context;

/** dp to px. */
public class AutoSizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
