/*
 * Draws a solid line under each visible item of a RecyclerView: getItemOffsets reserves the space
 * and onDraw paints into it with the same height.
 */
package com.pelvolix.commonlibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured line under each item of a vertical list: height in px (at least 1), inset from the left
 * and right edges by paddingLeft / paddingRight px.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        paint.setColor(color);
        // A height below 1 is raised to 1, so 0 or a negative value still gives a 1px line.
        this.height = Math.max(1, height);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        // Inset example: a list width of 1080 with no list padding and insets of 30 and 30 gives a
        // line from x 30 to 1050.
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // getBottom is the laid-out edge, so the line stays at the layout position and ignores
            // any translation during item animations.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
