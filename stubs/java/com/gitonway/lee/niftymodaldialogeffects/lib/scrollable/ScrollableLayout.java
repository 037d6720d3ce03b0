// Stand-in for the scrollable part of the project's local copy of niftydialogeffects (not in the
// published 1.0.0): a vertical layout holding a header and a list;
// it keeps the delegates but does not collapse the header (children scroll on their own).
package com.gitonway.lee.niftymodaldialogeffects.lib.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private OnFlingOverListener onFlingOverListener;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.canScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        this.onFlingOverListener = listener;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return canScrollVerticallyDelegate != null ? canScrollVerticallyDelegate.canScrollVertically(direction)
                : super.canScrollVertically(direction);
    }
}
