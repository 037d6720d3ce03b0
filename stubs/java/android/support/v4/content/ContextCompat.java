// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (served, built on the support
// library) uses; forwards to its androidx counterpart (the support library is not on Maven Central).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
