/*
 * Adds fixed pixel offsets around every RecyclerView item.
 */
package com.valmelio.driver.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives every item the same spacing (px) on each side. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets add up between neighbours: a top of 8 and a bottom of 8 leave 16 px between two
        // rows but only 8 at the ends of the list.
        outRect.set(left, top, right, bottom);
    }
}
