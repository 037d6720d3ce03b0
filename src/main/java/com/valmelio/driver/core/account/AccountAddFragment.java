/*
 * Reads a phone number, enables submit only for a non-empty value that passes
 * StringUtils.isPhoneNumber, and asks TakeAccountPresenter to look up the account for that number.
 * The presenter reports back through onGetDriverByPhone. A found entity is tagged with this
 * fragment's payOutType and marked as new data, then posted as an OnAddAccountNextEvent for
 * whatever screen continues the flow. If no entity comes back, only a toast appears. The other
 * view callbacks have empty bodies here.
 */
package com.valmelio.driver.core.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.SimpleTextWatcher;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.pelvolix.commonlibrary.widget.ClearEditText;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseFragment;
import com.valmelio.driver.core.account.data.ITakeAccountCantract;
import com.valmelio.driver.core.account.data.TakeAccountPresenter;
import com.valmelio.driver.data.entity.TakeDriverEntity;
import com.valmelio.driver.event.OnAddAccountNextEvent;

import org.greenrobot.eventbus.EventBus;

public class AccountAddFragment extends BaseFragment implements ITakeAccountCantract.ITakeAccountView {
    @BindView(R.id.edit_phone)
    ClearEditText editPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ITakeAccountCantract.ITakeAccountPresenter takeAccountPresenter;
    private TakeDriverEntity mEntity;
    /**
     * The initial 2 is replaced in initData by the "payOutType" argument, which falls back to 1 if
     * the key is missing.
     */
    private int payOutType = 2;
    /**
     * initData reads getArguments() without a null check, so the fragment should be built through
     * this factory.
     */
    public static AccountAddFragment newInstance(int payOutType) {
        Bundle bundle = new Bundle();
        AccountAddFragment fragment = new AccountAddFragment();
        bundle.putInt("payOutType", payOutType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_add;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The button starts disabled and only the text watcher below can enable it, so an empty
        // field cannot be submitted.
        btnSubmit.setEnabled(false);
        editPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String phone = editPhone.getText().toString();
                // The check runs on every edit, so deleting one digit from a valid number disables
                // the button again.
                boolean enable = StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone) ? false : true;
                btnSubmit.setEnabled(enable);
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        payOutType  = getArguments().getInt("payOutType", 1);
        takeAccountPresenter = new TakeAccountPresenter(this, getBaseActivity());
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String text = editPhone.getText().toString();
        // The presenter's result comes back asynchronously through onGetDriverByPhone.
        takeAccountPresenter.getAccountByPhone(text);
    }

    @Override
    public void onGetTakeDriverErr(String code, String msg) {
    }

    @Override
    public void onDelTakeDriver() {
    }

    @Override
    public void onAddTakeDriver() {
    }

    @Override
    public void onTakeDriver(TakeDriverEntity entity) {
    }

    @Override
    public void onsetOrderTakeDriver() {

    }

    @Override
    public void contractUnPreview(String contractId) {

    }

    @Override
    public void onGetDriverByPhone(TakeDriverEntity takeDriverEntity) {

        // mEntity is overwritten even with null, so it always holds the latest lookup result.
        mEntity = takeDriverEntity;
        if(takeDriverEntity  == null){
            T.showShort("未查询到改账户信息");
            return;
        }
        // The lookup result gets the payout type that was chosen when the fragment was created,
        // before it is passed on.
        takeDriverEntity.setBindingType(payOutType);
        takeDriverEntity.isNewData = true;
        EventBus.getDefault().post(new OnAddAccountNextEvent(mEntity));
    }
}
