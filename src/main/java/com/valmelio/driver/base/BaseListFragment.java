/*
 * Base fragment for a paged list: it wires a pull-to-refresh RecyclerView, a BaseQuickAdapter, a
 * QMUIEmptyView for the loading and error states, and a no-data layout. initView finds the views
 * and sets up the adapter, then initData starts the first load unless autoRefresh returns false.
 * Swipe refresh, the no-data tap and load-more all end in the subclass's loadRecyclerViewData. A
 * load result comes back through setRecyclerViewData, or through setErrView or showToast on
 * failure. Comparing PAGE_NUM with PAGE_START decides whether results replace the list or are
 * appended, and a page shorter than PAGE_SIZE ends load-more.
 */
package com.valmelio.driver.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvolix.commonlibrary.widget.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.widget.DragFloatActionButton;
import com.valmelio.driver.widget.MLoadMoreView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

/**
 * @ClassName BaseListFragment
 */
public abstract class BaseListFragment<ADAPTER extends BaseQuickAdapter<DATA, BaseViewHolder>, DATA> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    QMUIEmptyView emptyView;
    SwipeRefreshLayout swRefresh;
    RelativeLayout rlNoData;
    public DragFloatActionButton floatActionButton;

    public ImageView ivTop;

    /**
     * 是否展示错误页面的错误信息
     */
    private boolean isNeedErrorMsg;

    /**
     * @return 默认true，在initData中刷新数据，如果不想初始化自动刷新数据,请重写该方法并返回false
     */
    protected boolean autoRefresh() {
        return true;
    }

    /**
     * 添加头部
     */
    public void setHeaderView(View convertView) {
        // mAdapter is assigned in initRecyclerView, so this works only after initView has run.
        mAdapter.setHeaderView(convertView);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Resets paging whenever the view is built, so a re-created view starts again from the
        // first page.
        PAGE_NUM = PAGE_START;

        recyclerView = view.findViewById(R.id.rv_list);
        emptyView = view.findViewById(R.id.empty_view);
        swRefresh = view.findViewById(R.id.sw_refresh);
        rlNoData = view.findViewById(R.id.rl_no_data);
        floatActionButton = view.findViewById(R.id.float_button);
        ivTop = view.findViewById(R.id.iv_top);
        // Tapping the no-data layout shows the loading state and reloads from the first page.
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
     * The dialog is built once and reused on later calls. setCancelable(false) stops the back key
     * from closing it, so dismissDialog must be called.
     */
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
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
        // With isLoadMore false, no load-more listener is registered, so onLoadMoreRequested is
        // never triggered by scrolling.
        if (isLoadMore()) mAdapter.setOnLoadMoreListener(this, recyclerView);
        // Every row click reaches onItemClick, which does nothing here.
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 适配器绑定
     *
     * @return
     */
    protected abstract ADAPTER bindAdapter();

    private ADAPTER mAdapter;

    public ADAPTER getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_refresh_list;
    }

    /**
     * 支持不同布局
     *
     * @return
     */
    public RecyclerView.LayoutManager getLayoutManger() {
        // Subclasses can override this to use a grid or another layout.
        return new LinearLayoutManager(getContext());
    }

    /**
     * 分割线
     *
     * @return
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerDecoration(ContextCompat.getColor(getContext(), R.color.app_line), 0, 0, 0);
    }

    /**
     * Shows the empty view's loading state, not the swipe spinner, and then reloads from the first
     * page.
     */
    protected void onDefaultRefresh() {
        emptyView.show(true);
        onRefresh();
    }

    /**
     * The first page index. A subclass that pages from 1 can change it, and initView and onRefresh
     * reset PAGE_NUM to it.
     */
    protected int PAGE_START = 0;
    protected int PAGE_SIZE = 20;
    protected int PAGE_NUM = PAGE_START;

    public void onRefreshUp() {

    }

    @Override
    public void onRefresh() {
        // Goes back to the first page and switches load-more off while the first page reloads.
        PAGE_NUM = PAGE_START;
        if (isLoadMore()) getAdapter().setEnableLoadMore(false);
        // Hook that runs before the data request. It is empty here.
        onRefreshUp();
        loadRecyclerViewData();
    }

    /**
     * 加载数据
     */
    protected abstract void loadRecyclerViewData();

    @Override
    public void onLoadMoreRequested() {
        // With PAGE_START 0, the first load-more request asks for page 1, the next one for page 2,
        // and so on.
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

    /**
     * Left empty. Loading here is shown by onDefaultRefresh through the empty view and by the
     * swipe spinner.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Hides the empty view's loading state once a request ends.
        getEmptyView().hide();
    }

    /**
     * 获取是否显示错误信息
     *
     * @return
     */
    public boolean isNeedErrorMsg() {
        return this.isNeedErrorMsg;
    }

    /**
     * 设置是否显示错误信息
     *
     * @param isNeed
     */
    public void setNeedErrorMsg(boolean isNeed) {
        this.isNeedErrorMsg = isNeed;
    }

    @Override
    public void showToast(String msg) {
        // Used here as the failure path: the spinner always stops. The failure page with a retry
        // button appears only when isNeedErrorMsg is false.
        swRefresh.setRefreshing(false);
        if (!isNeedErrorMsg) {//不需要展示错误提示
            getEmptyView().show(false, "请求失败啦", msg, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry keeps the current PAGE_NUM and does not reset it, so the same page is
                    // requested again.
                    getEmptyView().show(true);
                    loadRecyclerViewData();
                }
            });
        }

    }

    /**
     * 设置数据
     */
    public void setRecyclerViewData(List<DATA> dataList) {

        // Read first. PAGE_NUM equal to PAGE_START means this result is for the first page.
        boolean isRefresh = PAGE_NUM == PAGE_START;

        // If the views or adapter are missing, the result is dropped, and the no-data layout is
        // shown with the spinner stopped.
        if (swRefresh == null || getRecyclerView() == null || getAdapter() == null) {
            getEmptyView().hide();
            getNoDataLayout().setVisibility(View.VISIBLE);
            if (swRefresh != null) {
                swRefresh.setRefreshing(false);
            }
            return;
        }

        swRefresh.setRefreshing(false);
        // A null result is treated as zero items.
        int count = dataList == null ? 0 : dataList.size();
        if (isRefresh) {//刷新数据
            boolean isHasVisibility = false;
            // True when there is no header or the header is GONE.
            if ((getAdapter().getHeaderLayout() == null)
                    || (getAdapter().getHeaderLayout().getVisibility() == View.GONE)) {
                isHasVisibility = true;
            }
            // Because a null header already sets isHasVisibility, this reduces to no items and no
            // header. With a header, even a GONE one, an empty result still goes to setNewData.
            if (count == 0 && getAdapter().getHeaderLayout() == null && isHasVisibility) {//无数据啦啊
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
            // A full page, for example 20 items with PAGE_SIZE 20, may have more behind it, so the
            // footer is reset for the next request. With 7 items, loadMoreEnd runs instead.
            getAdapter().loadMoreComplete();
        }
    }

    /**
     * 关闭下拉刷新状态
     */
    public void closeRefreshing() {
        // Null-checked so it can be called before initView has found the views.
        if (swRefresh != null) {
            swRefresh.setRefreshing(false);
        }

    }


    /**
     * 错误信息设置
     */
    protected void setErrView(String failedMsg, String msg) {
        // Uses the same first-page test as setRecyclerViewData.
        boolean isRefresh = PAGE_NUM == PAGE_START;
        swRefresh.setRefreshing(false);
        if (isRefresh) {
            // A failure on the first page replaces the loading view with the failure message.
            getEmptyView().show(failedMsg, msg);
        } else {
            getEmptyView().hide();
            // Step back so the footer retry requests the same page again.
            PAGE_NUM--;
            // Example: if page 3 fails, PAGE_NUM drops to 2, and the next onLoadMoreRequested
            // raises it back to 3.
            getAdapter().loadMoreFail();
        }
    }
}
