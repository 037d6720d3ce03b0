/*
 * Shows a fixed list of banks passed in by the caller, marks the entry that matches the caller's
 * current choice, and reports the user's pick through EventBus. start packs the current choice and
 * the list into the Intent, and initBundle reads them back and sets each entry's check flag by a
 * case-insensitive name match. loadRecyclerViewData gives that same list to the base list screen
 * with paging off. onItemClick moves the check mark, posts an OnBankCheckEvent and closes the
 * screen.
 */
package com.valmelio.driver.core.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.adapter.BankAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.data.entity.BankEntity;
import com.valmelio.driver.event.OnBankCheckEvent;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankListActivity extends BaseToolBarListActivity<BankAdapter, BankEntity> {

    private static final String PARAM_CHECK = "PARAM_CHECK";
    private static final String PARAM_DATA = "PARAM_DATA";

    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that really
     * is serializable, such as ArrayList, or the cast throws.
     */
    public static void start(Context mContext, BankEntity checkEntity, List<BankEntity> listData) {
        Intent intent = new Intent(mContext, BankListActivity.class);
        intent.putExtra(PARAM_CHECK, checkEntity);
        intent.putExtra(PARAM_DATA, (Serializable) listData);
        mContext.startActivity(intent);
    }

    private List<BankEntity> mDataList;

    @Override
    protected BankAdapter bindAdapter() {
        return new BankAdapter();
    }

    @Override
    protected void initBundle(Bundle b) {
        super.initBundle(b);
        if (b == null) {
            return;
        }
        BankEntity checkEntity = (BankEntity) b.getSerializable(PARAM_CHECK);
        mDataList = (List<BankEntity>) b.getSerializable(PARAM_DATA);
        // Without a current choice, entries keep the check flags they arrived with. Every entry's
        // name must be non-null here, or equalsIgnoreCase throws.
        if (checkEntity != null && mDataList != null) {
            for (BankEntity data : mDataList) {
                data.setCheck(data.getName().equalsIgnoreCase(checkEntity.getName()));
            }
        }
    }

    @Override
    protected boolean isLoadMore() {
        // Paging is off because the whole list arrives in the Intent.
        return false;
    }

    @Override
    protected void loadRecyclerViewData() {
        setRecyclerViewData(mDataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        BankEntity entity = getAdapter().getItem(position);
        if (entity == null) {
            return;
        }
        // Clearing every flag first leaves exactly one entry checked after the next line.
        for (BankEntity data : getAdapter().getData()) {
            data.setCheck(false);
        }
        entity.setCheck(true);
        getAdapter().notifyDataSetChanged();
        // Subscribers receive the same entity object the adapter holds, and they get it before
        // this screen finishes.
        EventBus.getDefault().post(new OnBankCheckEvent(entity));
        finish();
    }
}
