// Stand-in for NewbieGuide (com.app.hubert.guide), not served: dp to px.
package com.app.hubert.guide.util;

import android.content.Context;

public class ScreenUtils {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
