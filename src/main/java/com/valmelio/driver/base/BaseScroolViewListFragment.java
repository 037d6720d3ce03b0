/*
 * Base fragment for a paged list that lives in a ScrollView layout
 * (layout_scroolview_empty_refresh_list) and uses a FullyLinearLayoutManager. It combines
 * pull-to-refresh, a BaseQuickAdapter with load-more, a QMUIEmptyView and a no-data layout. The
 * first page is always PAGE_NUM 0. Swipe refresh, the no-data tap and load-more all reach the
 * subclass's loadRecyclerViewData. setRecyclerViewData replaces or appends the loaded items and
 * sets the load-more footer from PAGE_SIZE, and setErrView or showToast handle failures.
 * showLoading shows the loading view only for the first page.
 */
package com.valmelio.driver.base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvolix.commonlibrary.widget.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.widget.FullyLinearLayoutManager;
import com.valmelio.driver.widget.MLoadMoreView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

/**
 * 基础界面适用于ScrollView中recyclerview加适配器填充数据 ，并上拉加载，下拉刷新
 * @ClassName BaseScroolViewListFragment
 *
 */

public abstract class BaseScroolViewListFragment<ADAPTER extends BaseQuickAdapter<DATA, BaseViewHolder>, DATA> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    QMUIEmptyView emptyView;
    SwipeRefreshLayout swRefresh;
    RelativeLayout rlNoData;


    /**
     * @return 默认true，在initData中刷新数据，如果不想初始化自动刷新数据,请重写该方法并返回false
     */
    protected boolean autoRefresh() {
        return true;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        recyclerView = view.findViewById(R.id.rv_list);
        emptyView = view.findViewById(R.id.empty_view);
        swRefresh = view.findViewById(R.id.sw_refresh);
        rlNoData = view.findViewById(R.id.rl_no_data);
        // Tapping the no-data layout shows the loading state and reloads from page 0.
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDefaultRefresh();
            }
        });
        // Runs after the findViewById calls because it uses swRefresh and recyclerView.
        initRecyclerView();
    }

    protected RelativeLayout getNoDataLayout() {
        return rlNoData;
    }


    @Override
    protected void initData() {
        super.initData();
        if (autoRefresh()) {
            // onDefaultRefresh uses emptyView, which initView assigns.
            onDefaultRefresh();
        }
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

    protected boolean isLoadMore() {
        return true;
    }

//添加dilog垫入
    private QMUITipDialog mDialog;

    /**
     * The dialog is built once and reused. It cannot be cancelled by the user, so dismissDialog
     * must close it.
     */
    public void showDialog() {
        if (mDialog==null){
            mDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog!=null){
            mDialog.dismiss();
        }
    }

    private void initRecyclerView() {
        swRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(getLayoutManger());
        // An override of getItemDecoration that returns null adds no divider.
        if (getItemDecoration() != null)
            recyclerView.addItemDecoration(getItemDecoration());
        mAdapter = bindAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setLoadMoreView(new MLoadMoreView());
        // With isLoadMore false, no load-more listener is registered, so scrolling never calls
        // onLoadMoreRequested.
        if (isLoadMore()) mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 适配器绑定
     *
     * @return
     */
    protected abstract ADAPTER bindAdapter();

    public void setHeaderView(View convertView) {
        // mAdapter is assigned in initRecyclerView, so this works only after initView has run.
        mAdapter.setHeaderView(convertView);
    }

    private ADAPTER mAdapter;

    protected ADAPTER getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_scroolview_empty_refresh_list;
    }

    /**
     * 支持不同布局
     *
     * @return
     */
    public RecyclerView.LayoutManager getLayoutManger() {
        return new FullyLinearLayoutManager(getContext());
    }

    /**
     * 分割线
     *
     * @return
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerDecoration(ContextCompat.getColor(getContext(), R.color.app_line), 0, 0, 0);
    }

    protected void onDefaultRefresh() {
        // Shows the empty view's loading state, not the swipe spinner, and reloads from page 0.
        emptyView.show(true);
        onRefresh();
    }

    protected int PAGE_SIZE = 20;
    protected int PAGE_NUM = 0;

    @Override
    public void onRefresh() {
        // Goes back to the first page and switches load-more off while it reloads.
        PAGE_NUM = 0;
        if (isLoadMore()) getAdapter().setEnableLoadMore(false);
        loadRecyclerViewData();
    }

    /**
     * 加载数据
     */
    protected abstract void loadRecyclerViewData();

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 0, the first load-more request asks for page 1, the next one for
        // page 2.
        PAGE_NUM++;
        getAdapter().setEnableLoadMore(true);
        loadRecyclerViewData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * 刷新数据
     */
    protected void showRefreshView() {
        // Posted to the view's message queue, so the spinner and the reload run after the current
        // UI work.
        swRefresh.post(new Runnable() {
            @Override
            public void run() {
                swRefresh.setRefreshing(true);
                ///请求数据
                onRefresh();
            }
        });
    }


    @Override
    public void closeLoading() {
        // Hides the empty view's loading state when a request ends.
        getEmptyView().hide();
    }

    @Override
    public void showLoading() {
        // The loading state is shown only while the first page (PAGE_NUM 0) loads. Later pages
        // keep the list and show the load-more footer.
        if (PAGE_NUM == 0) {
            getEmptyView().show(true);
        }
    }

    @Override
    public void showToast(String msg) {
        // Stops the spinner and always shows the failure page. Its retry keeps the current
        // PAGE_NUM, so the same page is requested again.
        swRefresh.setRefreshing(false);
        getEmptyView().show(false, "请求失败啦", msg, "刷新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getEmptyView().show(true);
                loadRecyclerViewData();
            }
        });
    }

    /**
     * 设置数据
     */
    protected void setRecyclerViewData(List<DATA> dataList) {
        // Read first. PAGE_NUM 0 means this result belongs to the first page.
        boolean isRefresh = PAGE_NUM == 0;

        // If the views or adapter are missing, the result is dropped and the no-data layout is
        // shown.
        if (swRefresh == null || getRecyclerView() == null || getAdapter() == null) {
            getEmptyView().hide();
            getNoDataLayout().setVisibility(View.VISIBLE);
            return;
        }
        swRefresh.setRefreshing(false);
        // A null result is treated as zero items.
        int count = dataList == null ? 0 : dataList.size();
        if (isRefresh) {//刷新数据
            // An empty first page shows the no-data layout even when the adapter has a header, and
            // the adapter is not given the empty list.
            if (count == 0) {//无数据啦啊
                getEmptyView().hide();
                getNoDataLayout().setVisibility(View.VISIBLE);
            } else {//刷新数据
                getEmptyView().hide();
                getNoDataLayout().setVisibility(View.GONE);
                getAdapter().setNewData(dataList);
            }
        } else {//添加数据
            getEmptyView().hide();
            getNoDataLayout().setVisibility(View.GONE);
            // An empty later page appends nothing, but it still ends load-more below.
            if (count > 0) {//如果有数据
                getAdapter().addData(dataList);
            }
        }
        //小于分页条件
        if (count < PAGE_SIZE) {
            // 第一页如果不够一页就不显示没有更多数据布局
            getAdapter().loadMoreEnd(isRefresh);
        } else {
            // A full page, for example 20 items with PAGE_SIZE 20, may be followed by more, so the
            // footer is reset. With 7 items, loadMoreEnd runs instead.
            getAdapter().loadMoreComplete();
        }
    }


    /**
     * 错误信息设置
     */
    protected void setErrView(String failedMsg, String msg) {
        // Uses the same first-page test as setRecyclerViewData.
        boolean isRefresh = PAGE_NUM == 0;
        swRefresh.setRefreshing(false);
        if (isRefresh) {
            // A failure on page 0 replaces the loading view with the failure message.
            getEmptyView().show(failedMsg, msg);
        } else {
            getEmptyView().hide();
            // Step back so the footer retry requests the same page again.
            PAGE_NUM--;
            // Example: if page 2 fails, PAGE_NUM drops to 1, and the next onLoadMoreRequested
            // raises it back to 2.
            getAdapter().loadMoreFail();
        }
    }
}
