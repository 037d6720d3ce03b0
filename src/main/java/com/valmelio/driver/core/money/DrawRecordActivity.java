/*
 * Lists withdrawal records page by page through the draw-money presenter and opens the detail
 * screen for a tapped record. The tap handler uses the record's state to pick the text passed as
 * the failure reason, so the detail page shows a reason only for some states.
 */
package com.valmelio.driver.core.money;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.DrawRecordAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.core.money.bean.MoneyDrawBean;
import com.valmelio.driver.core.money.data.DrawMoneyPresenter;
import com.valmelio.driver.core.money.data.IDrawContract;

import java.util.List;

@Deprecated
public class DrawRecordActivity extends BaseToolBarListActivity<DrawRecordAdapter, MoneyDrawBean> implements IDrawContract.IRecordView, BaseQuickAdapter.OnItemChildClickListener {
    private DrawRecordAdapter drawRecordAdapter;
    private ImageView gou;
    private ImageView ungou;
    private IDrawContract.IRecordPresenter recordPresenter;


    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, DrawRecordActivity.class));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("提现记录");
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
    }

    @Override
    protected DrawRecordAdapter bindAdapter() {
        // Kept in a field so the click listener can look up the tapped record by position.
        drawRecordAdapter = new DrawRecordAdapter();
        drawRecordAdapter.setOnItemClickLinstener(new DrawRecordAdapter.OnItemClickLinstener() {
            @Override
            public void onClick(int position) {
                MoneyDrawBean moneyDrawBean = drawRecordAdapter.getItem(position);
                String reason = "";
                // A non-empty failReason wins; otherwise reviewRemark is used, even when it is
                // null or empty.
                if (TextUtils.isEmpty(moneyDrawBean.getFailReason())) {
                    reason = moneyDrawBean.getReviewRemark();
                } else {
                    reason = moneyDrawBean.getFailReason();
                }

                int state = moneyDrawBean.getState();
                // For states 0, 2 and 3 the reason is cleared, so the detail page hides its
                // failure line; for example, state 1 with an empty failReason and reviewRemark "X"
                // passes "X", while state 2 passes "".
                if (state == 0 || state == 3 || state == 2) {
                    reason = "";
                }

                DrawMoneyDetailActivity.start(DrawRecordActivity.this, moneyDrawBean.getSerialNumber(), reason);
            }
        });

        return drawRecordAdapter;
    }

    @Override
    protected void loadRecyclerViewData() {
        // Created lazily on the first load and reused for paging, with PAGE_NUM and PAGE_SIZE
        // taken from the base list activity.
        if (recordPresenter == null) {
            recordPresenter = new DrawMoneyPresenter(this, this);
        }
        recordPresenter.getRecordMoneyList(PAGE_NUM, PAGE_SIZE);
    }

    @Override
    public void onGeRecordMoneyList(List<MoneyDrawBean> entity) {
        setRecyclerViewData(entity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
