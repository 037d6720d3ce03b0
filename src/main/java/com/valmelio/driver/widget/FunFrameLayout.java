package com.valmelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame around a pop-up's content that can be pulled down to close: a downward drag over a quarter
 * of its height ends with end(true), a shorter one with end(false).
 */
public class FunFrameLayout extends FrameLayout {

    public interface EndListener {
        void end(boolean close);
    }

    private EndListener endListener;
    private float downY;

    public FunFrameLayout(Context context) {
        super(context);
    }

    public FunFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndListner(EndListener listener) {
        this.endListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getRawY() - downY;
                if (endListener != null && dy > 0 && getHeight() > 0) {
                    endListener.end(dy > getHeight() / 4f);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
