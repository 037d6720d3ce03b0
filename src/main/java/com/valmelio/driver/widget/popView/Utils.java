package com.valmelio.driver.widget.popView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;

/** Pop view helpers: the activity behind a view, and a view's bounds relative to an ancestor. */
class Utils {

    /** The activity the view's context wraps, or null. */
    static Activity context2Activity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** child's bounds in parent's coordinates (as on screen, so any nesting works). */
    static Rect getRectInView(View parent, View child) {
        int[] parentLoc = new int[2];
        int[] childLoc = new int[2];
        parent.getLocationOnScreen(parentLoc);
        child.getLocationOnScreen(childLoc);
        int left = childLoc[0] - parentLoc[0];
        int top = childLoc[1] - parentLoc[1];
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
