/*
 * Shows the record lines of one withdrawal, identified by the serial number passed in through
 * start, with an optional failure reason above the list. initView reads both extras, and each load
 * asks the record-detail presenter for the list, which comes back through onGetBillList into the
 * base list activity.
 */
package com.valmelio.driver.core.money;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.RecordDetailAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;
import com.valmelio.driver.core.money.data.IRecordDetailContract;
import com.valmelio.driver.core.money.data.RecordDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class DrawMoneyDetailActivity extends BaseToolBarListActivity<RecordDetailAdapter, MoneyRecordBean> implements IRecordDetailContract.IRecordDetailView, BaseQuickAdapter.OnItemChildClickListener {
    private ImageView gou;
    private ImageView ungou;
    private TextView tvFail;
    private String reason;
    private List<MoneyRecordBean> lists = new ArrayList<>();
    private IRecordDetailContract.IRecordDetailPresenter billPresenter;
    private String serialNumber;

    /**
     * Callers pass an empty or null reason to hide the failure line; initView reads both extras
     * back under the same keys.
     */
    public static void start(Context mContext, String serialNumber, String reason) {
        Intent intent = new Intent(mContext, DrawMoneyDetailActivity.class);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("reason", reason);
        mContext.startActivity(intent);
    }




    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        // Set before any load, so the single request passes the largest int as page size and
        // fetches every record of this withdrawal in one page.
        PAGE_SIZE = Integer.MAX_VALUE;

        setTopTitle("提现明细");
        serialNumber = getIntent().getStringExtra("serialNumber");
        reason = getIntent().getStringExtra("reason");
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
        tvFail = findViewById(R.id.tv_fail);
        // TextUtils.isEmpty treats null and "" alike, so a missing extra also hides the line.
        if (!TextUtils.isEmpty(reason)) {
            tvFail.setVisibility(View.VISIBLE);
            tvFail.setText("失败原因：" + reason);
        } else {
            tvFail.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecordDetailAdapter bindAdapter() {
        return new RecordDetailAdapter();
    }

    @Override
    protected void loadRecyclerViewData() {
        // Created once on the first load and reused for later reloads of the list.
        if (billPresenter == null) {
            billPresenter = new RecordDetailPresenter(this, this);
        }
        billPresenter.getBillList(PAGE_NUM, PAGE_SIZE, serialNumber);
    }

    @Override
    public void onGetBillList(List<MoneyRecordBean> entity) {
        // Keeps the latest list before handing it to the base class for display.
        lists = entity;
        setRecyclerViewData(entity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
