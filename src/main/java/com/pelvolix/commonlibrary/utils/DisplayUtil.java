/*
 * Converts sp to pixels as value times scaledDensity, rounded by adding 0.5: 14sp at 2.0 gives 28.
 */
package com.pelvolix.commonlibrary.utils;

import android.content.Context;

public class DisplayUtil {
    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
