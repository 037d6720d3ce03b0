// Stand-in for ByRecyclerView (me.jingbin.library), not served: a RecyclerView with pull-to-refresh and
// load-more callbacks and item clicks. It adds no header, footer or state rows of its own, so the
// position checks answer false and the top item count is 0.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that calls the load-more listener, after the set delay, when a downward scroll
 * reaches the bottom, unless there is no listener, a load is pending, a refresh is running or
 * loadMoreEnd was called. loadMoreComplete allows the next load, and setRefreshing(true) undoes
 * loadMoreEnd. Each attached item view gets a click listener that reports its adapter position.
 */
public class ByRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private long loadMoreDelay;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;

    public ByRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ByRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    requestLoadMore();
                }
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    if (itemClickListener != null && position != NO_POSITION) {
                        itemClickListener.onClick(v, position);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener, 0);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, long delayMillis) {
        this.loadMoreListener = listener;
        this.loadMoreDelay = delayMillis;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Starting a refresh (true) calls the refresh listener and allows loading more again. */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start) {
            noMore = false;
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || loadingMore || noMore || refreshing) {
            return;
        }
        loadingMore = true;
        postDelayed(() -> loadMoreListener.onLoadMore(), loadMoreDelay);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void loadMoreEnd() {
        loadingMore = false;
        noMore = true;
    }

    public boolean isLoadMoreView(int position) {
        return false;
    }

    public boolean isFootView(int position) {
        return false;
    }

    public boolean isStateView(int position) {
        return false;
    }

    public boolean isRefreshHeader(int position) {
        return false;
    }

    public boolean isHeaderView(int position) {
        return false;
    }

    public int getCustomTopItemViewCount() {
        return 0;
    }
}
