// Stand-in for ByRecyclerView (me.jingbin.library), not served: a LinearLayoutManager (headers do not stick).
package me.jingbin.library.stickyview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyLinearLayoutManager extends LinearLayoutManager {
    public StickyLinearLayoutManager(Context context, RecyclerView.Adapter<?> adapter) {
        super(context);
    }
}
