/*
 * Generic base activity for a paged, pull-to-refresh list that also has a bottom container, filled
 * through setViewBottom. initView finds the views, including the bottom container, and binds the
 * subclass adapter; initData starts the first load unless autoRefresh returns false. onRefresh
 * sets PAGE_NUM to 0 and onLoadMoreRequested raises it by one, and both ask the subclass to load
 * through loadRecyclerViewData. The subclass then reports through setRecyclerViewData, setErrView
 * or showToast, each of which reads PAGE_NUM to decide between first-page and later-page handling.
 */
package com.valmelio.driver.base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvolix.commonlibrary.widget.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.widget.MLoadMoreView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.skio.view.PxLinearLayout;

import java.util.List;

/**
 * 已经包裹在 R.layout.activity_base_topbar_bottom_list
 * 如需要添加view，请addHeaderView 或 addFooterView
 *
 * @param <ADAPTER>
 * @param <DATA>
 */
public abstract class BaseToolBarListBottomActivity<ADAPTER extends BaseQuickAdapter<DATA, BaseViewHolder>, DATA> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * A result with fewer than PAGE_SIZE items ends paging; PAGE_NUM starts at 0 for the first
     * page.
     */
    protected int PAGE_SIZE = 20;
    protected int PAGE_NUM = 0;
    RecyclerView recyclerView;
    QMUIEmptyView emptyView;
    RelativeLayout rlNoData;

    SwipeRefreshLayout swRefresh;
    /**
     * Assigned in initView, so setViewBottom only works after that.
     */
    PxLinearLayout bottom;

    private ADAPTER mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_topbar_bottom_list;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.emptyView);
        swRefresh = findViewById(R.id.sw_refresh);
        bottom = findViewById(R.id.bottom);
        rlNoData = findViewById(R.id.rl_no_data);
        // Tapping the no-data layout shows the loader and reloads page 0.
        if (rlNoData != null)
            rlNoData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDefaultRefresh();
                }
            });
        // Depends on the views found above, so it must stay after them.
        initRecyclerView();

    }

    @Override
    protected void initData() {
        super.initData();
        // Without auto refresh the loader is hidden and nothing loads until onRefresh is called.
        if (autoRefresh())
            onDefaultRefresh();
        else
            emptyView.hide();
    }

    protected boolean autoRefresh() {
        return true;
    }

    public void setViewBottom(View viewBottom) {
        // Each call appends another child to the bottom container; nothing earlier is removed.
        this.bottom.addView(viewBottom);
    }

    protected QMUIEmptyView getEmptyView() {
        return emptyView;
    }

    protected SwipeRefreshLayout getSwipeRefresh() {
        return swRefresh;
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void initRecyclerView() {
        swRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(getLayoutManger());
        // A null decoration means no divider; the getter runs twice, so it should answer the same
        // way each time.
        if (getItemDecoration() != null)
            recyclerView.addItemDecoration(getItemDecoration());
        mAdapter = bindAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setLoadMoreView(new MLoadMoreView());
        // If isLoadMore is false the adapter gets no load-more listener and onLoadMoreRequested is
        // never triggered by scrolling.
        if (isLoadMore())
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    protected ADAPTER getAdapter() {
        return mAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManger() {
        return new LinearLayoutManager(this);
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerDecoration(getResources().getColor(R.color.app_line), 0, 0, 0);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    abstract protected ADAPTER bindAdapter();

    protected boolean isLoadMore() {
        return true;
    }

    protected void onDefaultRefresh() {
        emptyView.show(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        PAGE_NUM = 0;
        if (isLoadMore()) {
            // Load more stays off while page 0 reloads, so the adapter cannot request page 1 in
            // the middle of a refresh.
            getAdapter().setEnableLoadMore(false);
        }
        loadRecyclerViewData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the load so the subclass fetches the next index, e.g. 0 becomes 1 after
        // the first page.
        PAGE_NUM++;
        getAdapter().setEnableLoadMore(true);
        loadRecyclerViewData();
    }

    abstract protected void loadRecyclerViewData();


    protected void showRefreshView() {
        if (getSwipeRefresh() != null) {
            // The runnable runs from the view's message queue; it turns on the spinner and reloads
            // from page 0.
            getSwipeRefresh().post(new Runnable() {
                @Override
                public void run() {
                    getSwipeRefresh().setRefreshing(true);
                    BaseToolBarListBottomActivity.this.onRefresh();
                }
            });
        }
    }


    protected RelativeLayout getNoDataLayout() {
        return rlNoData;

    }


    protected void setRecyclerViewData(List<DATA> dataList) {
        // Taken from PAGE_NUM when the result arrives, so the page index must still match the
        // request that produced this list.
        boolean isFirstPage = PAGE_NUM == 0;

        if (swRefresh != null && getRecyclerView() != null && getAdapter() != null) {
            swRefresh.setRefreshing(false);
            // A null list is handled as zero items.
            int size = (dataList == null) ? 0 : dataList.size();

            if (isFirstPage) {
                // An empty first page shows the no-data layout without clearing the adapter; a
                // non-empty one replaces all rows.
                if (size == 0) {//无数据
                    getEmptyView().hide();
                    getNoDataLayout().setVisibility(View.VISIBLE);
                } else {
                    getEmptyView().hide();
                    getNoDataLayout().setVisibility(View.GONE);
                    getAdapter().setNewData(dataList);
                }
            } else {
                getEmptyView().hide();
                getNoDataLayout().setVisibility(View.GONE);
                // Later pages only append, and an empty later page changes no rows.
                if (size > 0) {
                    getAdapter().addData(dataList);
                }
            }
            //next page is not exists
            if (size < PAGE_SIZE) {
                //first page
                getAdapter().loadMoreEnd(isFirstPage);
            } else {
                // Example with PAGE_SIZE 20: 20 items keep load more open, while 12 items call
                // loadMoreEnd, with true on page 0 so the adapter hides its end footer.
                getAdapter().loadMoreComplete();
            }
        } else {
            // Used when the refresh view, list or adapter is missing.
            getEmptyView().hide();
            getNoDataLayout().setVisibility(View.VISIBLE);
        }
    }

    protected void setErrView(String title, String errMsg) {
        boolean isFirstPage = PAGE_NUM == 0;
        if (getSwipeRefresh() != null)
            getSwipeRefresh().setRefreshing(false);
        // On page 0 the error fills the empty view; on later pages the existing rows stay and the
        // footer shows a failed load.
        if (isFirstPage) {
            getEmptyView().show(title, errMsg);
        } else {
            getEmptyView().hide();
            getAdapter().loadMoreFail();
        }
    }

    @Override
    public void showLoading() {
        // Later pages show progress in the footer instead of the full-screen loader.
        if (PAGE_NUM == 0)
            getEmptyView().show(true);
    }

    @Override
    public void closeLoading() {
        getEmptyView().hide();
    }

    @Override
    public void showToast(String msg) {
        if (getSwipeRefresh() != null)
            getSwipeRefresh().setRefreshing(false);
        // Retrying reloads whatever page PAGE_NUM currently points at, without going back to page
        // 0.
        getEmptyView().show(false, "请求失败啦", msg, "刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEmptyView().show(true);
                loadRecyclerViewData();
            }
        });
    }
}
