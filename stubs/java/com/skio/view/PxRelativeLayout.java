// Stand-in for the unpublished com.skio.view layouts: a RelativeLayout (the px-scaling attributes are
// not applied).
package com.skio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PxRelativeLayout extends RelativeLayout {
    public PxRelativeLayout(Context context) {
        super(context);
    }

    public PxRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PxRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
