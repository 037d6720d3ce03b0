// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (served, built on the support
// library) uses; forwards to its androidx counterpart (the support library is not on Maven Central).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
