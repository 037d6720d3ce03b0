package com.valmelio.driver.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical LinearLayoutManager that lets a RecyclerView inside a scroll view size to all its rows. */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
