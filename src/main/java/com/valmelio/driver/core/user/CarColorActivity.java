/*
 * Shows a single-select list of car colors and reports the chosen one over EventBus. The caller's
 * current choice arrives as a serializable extra, and the list is fetched through the presenter.
 * The entry whose id matches the current choice is marked checked. Tapping an entry moves the
 * check to it, posts that entity and closes the screen.
 */
package com.valmelio.driver.core.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.adapter.CarColorAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.core.user.auth.CarColorPresenter;
import com.valmelio.driver.core.user.auth.ICarColorContract;
import com.valmelio.driver.data.entity.CarColorEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarColorActivity extends BaseToolBarListActivity<CarColorAdapter, CarColorEntity> implements ICarColorContract.ICarColorView {
    private static final String PARAM_CAR_COLOR = "PARAM_CAR_COLOR";
    private ICarColorContract.ICarColorPresenter presenter;
    private CarColorEntity mCheckCarColor = null;

    /**
     * checkCarColor may be null, in which case no entry is marked when the list loads.
     */
    public static void start(Context mContext, CarColorEntity checkCarColor) {
        Intent intent = new Intent(mContext, CarColorActivity.class);
        intent.putExtra(PARAM_CAR_COLOR, checkCarColor);
        mContext.startActivity(intent);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle == null) return;
        mCheckCarColor = (CarColorEntity) bundle.getSerializable(PARAM_CAR_COLOR);
    }

    @Override
    protected CarColorAdapter bindAdapter() {
        return new CarColorAdapter();
    }

    @Override
    protected void loadRecyclerViewData() {
        // The presenter is created lazily on the first load and reused on reloads.
        if (presenter == null) presenter = new CarColorPresenter(this, this);
        presenter.getCarColorList();
    }

    @Override
    public void onCarColorList(List<CarColorEntity> data) {
        // Marking compares ids, so the passed entity need not be the same object as a list entry.
        // For example, a previous choice with id 5 checks only the entry with id 5 and unchecks
        // all others.
        if(mCheckCarColor != null && data != null && data.size() > 0){
            for (CarColorEntity datum : data) {
                datum.setCheck(datum.getId() == mCheckCarColor.getId());
            }
        }
        setRecyclerViewData(data);
    }

    @Override
    protected boolean isLoadMore() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CarColorEntity item = getAdapter().getItem(position);
        if(item == null)return;
        for (CarColorEntity carColorEntity : getAdapter().getData()) {
            carColorEntity.setCheck(false);
        }
        item.setCheck(true);
        adapter.notifyDataSetChanged();
        mCheckCarColor = item;
        // Subscribers receive the CarColorEntity itself, not a wrapper event, so they must
        // subscribe to that type.
        EventBus.getDefault().post(mCheckCarColor);
        finish();
    }
}
