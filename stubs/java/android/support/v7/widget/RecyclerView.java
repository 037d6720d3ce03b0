// Stand-in for the support-library class that SmartRefreshLayout 2.1.0 (served, built on the support
// library) uses; forwards to its androidx counterpart (the support library is not on Maven Central).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
