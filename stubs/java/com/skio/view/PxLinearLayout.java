// Stand-in for the unpublished com.skio.view layouts: a LinearLayout (the px-scaling attributes are
// not applied).
package com.skio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PxLinearLayout extends LinearLayout {
    public PxLinearLayout(Context context) {
        super(context);
    }

    public PxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PxLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
