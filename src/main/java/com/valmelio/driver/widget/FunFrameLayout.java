/*
 * Lets the sheet be pulled down. onInterceptTouchEvent takes the gesture from the children once
 * the finger moves down past the slop and no child can scroll up. onTouchEvent then moves the
 * frame, and on release finishDrag animates it out or back and reports to the listener. downY and
 * dragging are shared by both touch methods.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The frame of a bottom sheet that can be dragged down to close: released past a quarter of its
 * height it slides out and tells its EndListener end(true); released earlier it springs back and
 * tells end(false).
 */
public class FunFrameLayout extends FrameLayout {

    public interface EndListener {
        void end(boolean close);
    }

    private EndListener endListener;
    private final int touchSlop;
    /**
     * Raw screen Y of the gesture's down; moves are measured from it because translating the frame
     * would shift view-relative Y.
     */
    private float downY;
    private boolean dragging;

    public FunFrameLayout(Context context) {
        this(context, null);
    }

    public FunFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEndListner(EndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is only recorded; returning false lets the children receive it and the
                // moves that follow.
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward drag that no child can take (a list at its top) moves the sheet.
                if (ev.getRawY() - downY > touchSlop && !canChildScrollUp()) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down; returning true keeps the gesture in
                // this frame.
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (dy > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped at 0, so pulling up never lifts the frame above its rest: a dy of
                    // -30 gives translation 0.
                    setTranslationY(Math.max(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release without a drag neither animates nor clicks.
                if (dragging) {
                    finishDrag();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void finishDrag() {
        // With a height of 800 the line is 200: released at 250 the sheet closes, at 150 it
        // springs back.
        final boolean close = getTranslationY() > getHeight() / 4f;
        animate().translationY(close ? getHeight() : 0).setDuration(200).withEndAction(() -> {
            if (close) {
                // After sliding out, the offset returns to 0. The frame does not hide itself, so
                // unless the listener hides it, it shows again in place.
                setTranslationY(0);
            }
            if (endListener != null) {
                endListener.end(close);
            }
        }).start();
    }

    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean canScrollUp(android.view.View view) {
        // An argument of -1 asks whether the view can still scroll toward its top. If it cannot,
        // the search continues through visible descendants, depth first.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }
}
