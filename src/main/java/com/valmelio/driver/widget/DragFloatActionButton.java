/*
 * A floating action button that handles its own touches. Once a press moves past the touch slop it
 * becomes a drag, which moves the button within its parent's bounds. A release without such a drag
 * calls performClick(). The gesture's start is stored in fields on ACTION_DOWN and read on each
 * move.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A floating button the user can drag inside its parent; a tap without drag still clicks. */
public class DragFloatActionButton extends FloatingActionButton {
    private final int touchSlop;
    /**
     * Screen coordinates of the down event; raw values stay fixed while the button moves, unlike
     * view-relative ones.
     */
    private float downRawX;
    private float downRawY;
    /**
     * The button's position when the gesture began; each move adds the finger's offset to it.
     */
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                setPressed(true);
                // Returning true on down is what delivers the rest of the gesture here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // The caps keep the button fully inside the parent: with a parent 1080 px wide
                    // and a button 168 px wide, maxX is 912, so startX 900 plus dx 50 lands at
                    // 912. Without a parent only 0 bounds it.
                    float maxX = parent == null ? Float.MAX_VALUE : parent.getWidth() - getWidth();
                    float maxY = parent == null ? Float.MAX_VALUE : parent.getHeight() - getHeight();
                    setX(Math.max(0, Math.min(maxX, startX + dx)));
                    setY(Math.max(0, Math.min(maxY, startY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
