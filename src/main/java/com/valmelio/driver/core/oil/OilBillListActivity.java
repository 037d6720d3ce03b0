/*
 * Shows a screen listing fuel bills. The list base class asks for data through
 * loadRecyclerViewData, which creates the presenter on first use and asks it for the bill list.
 * The presenter answers through onGetOilBillList, which passes the entities back to the base class
 * to fill the adapter.
 */
package com.valmelio.driver.core.oil;

import android.content.Context;
import android.content.Intent;

import com.valmelio.driver.R;
import com.valmelio.driver.adapter.OilBillAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.core.oil.data.IOilBillContract;
import com.valmelio.driver.core.oil.data.OilBillPresenter;
import com.valmelio.driver.data.entity.OilBillEntity;

import java.util.List;

public class OilBillListActivity extends BaseToolBarListActivity<OilBillAdapter,OilBillEntity> implements IOilBillContract.IOilBillView {

    public static void start(Context mContext){

        mContext.startActivity(new Intent(mContext, OilBillListActivity.class));
    }

    private IOilBillContract.IOilBillPresenter presenter;

    @Override
    protected boolean isLoadMore() {
        // Tells the base list class that this list has no load-more step.
        return false;
    }

    @Override
    protected void loadRecyclerViewData() {
        // The presenter is built on the first load only, so later reloads reuse the same instance.
        if (presenter == null){
            presenter = new OilBillPresenter(this, this);
        }
        presenter.getOilBillList();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }


    @Override
    protected void initView() {
        super.initView();
        setTopTitle("加油明细");
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);

    }

    @Override
    protected OilBillAdapter bindAdapter() {
        return new OilBillAdapter();
    }


    @Override
    public void onGetOilBillList(List<OilBillEntity> datas) {

        // Hands the reply to the base class as it arrives, without filtering.
        setRecyclerViewData(datas);


    }
}
