package com.valmelio.driver.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.valmelio.driver.R;

/** The app's "load more" row: loading, failed (tap to retry) and end ("没有更多了"). */
public class MLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_m_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
