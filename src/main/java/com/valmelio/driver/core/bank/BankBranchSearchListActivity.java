/*
 * Lets the user search one bank's branches by keyword and pick one. start passes the bank code as
 * an extra, and initBundle reads it back. Each tap on the search button checks the keyword, hides
 * the keyboard and refreshes the list. The load step asks the presenter for branches that match
 * the code and keyword, and the results arrive in onSearchBankBranchList. Tapping a result posts
 * an OnBankCheckEvent carrying it and closes the screen, so the caller receives the choice through
 * EventBus.
 */
package com.valmelio.driver.core.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.KeyBoardUtils;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.pelvolix.commonlibrary.widget.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.BankAdapter;
import com.valmelio.driver.base.BaseToolBarListActivity;
import com.valmelio.driver.core.bank.data.ISearchBankBranchContract;
import com.valmelio.driver.core.bank.data.SearchBankBranchPresenter;
import com.valmelio.driver.data.entity.BankEntity;
import com.valmelio.driver.event.OnBankCheckEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankBranchSearchListActivity extends BaseToolBarListActivity<BankAdapter, BankEntity> implements ISearchBankBranchContract.ISearchBankBranchView {
    private static final String PARAM_BANK_CODE = "PARAM_BANK_CODE";
    @BindView(R.id.editSearch)
    ClearEditText editSearch;
    private ISearchBankBranchContract.ISearchBankBranchPresenter presenter;
    /**
     * Defaults to empty. If the extras bundle exists but lacks the key, getString returns null and
     * replaces the default.
     */
    private String mBankCode = "";

    /**
     * Auto refresh, load-more and pull-to-refresh are all turned off, so the list loads only when
     * the search button is tapped.
     */
    @Override
    protected boolean autoRefresh() {
        return false;
    }

    public static void start(Context context, String bankCode) {
        Intent intent = new Intent(context, BankBranchSearchListActivity.class);
        intent.putExtra(PARAM_BANK_CODE, bankCode);
        context.startActivity(intent);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle == null) return;
        mBankCode = bundle.getString(PARAM_BANK_CODE);
    }

    @Override
    protected void initView() {
        super.initView();
        getSwipeRefresh().setEnabled(false);
    }

    @Override
    protected boolean isLoadMore() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_branch_search;
    }

    @Override
    protected BankAdapter bindAdapter() {
        return new BankAdapter();
    }

    @Override
    protected void loadRecyclerViewData() {
        // The keyword is read from the field when the load runs, not passed in, so any reload
        // searches whatever the field holds at that moment.
        String keyId = editSearch.getText().toString();
        // The presenter is created on the first search and reused after that.
        if (presenter == null) {
            presenter = new SearchBankBranchPresenter(this, this);
        }
        presenter.searchBankBranch(mBankCode, keyId);
    }

    @OnClick(R.id.txt_search)
    public void searchClick() {
        // Blank input returns here, before the keyboard is closed and before any request is made.
        if (StringUtils.isEmpty(editSearch.getText().toString())) {
            T.showShort("请输入查询关键字");
            return;
        }
        KeyBoardUtils.closeKeybord(editSearch, this);
        onDefaultRefresh();
    }

    @Override
    public void onSearchBankBranchList(List<BankEntity> dataList) {
        setRecyclerViewData(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        BankEntity bankEntity = getAdapter().getItem(position);
        // getItem returns null for a position outside the data, and in that case nothing is posted
        // and the screen stays open.
        if (bankEntity == null) return;
        EventBus.getDefault().post(new OnBankCheckEvent(bankEntity));
        finish();
    }
}
