/*
 * Looks up the deposit bank for a code and gives the view that bank's alias name. When the
 * response is null, the view gets an empty string instead.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.BankDepositEntity;
import com.valmelio.driver.data.service.ApiService;

import io.reactivex.disposables.Disposable;

public class BankDepositPresenter extends BasePresenter<IBankDepositContract.View, BaseActivity> implements IBankDepositContract.Presenter {

    public BankDepositPresenter(IBankDepositContract.View view, BaseActivity lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Override
    public void getDeposit(String code) {
        if (isEmpty()) return;
        // This is the only request in these presenters made without passing the activity as a
        // LifecycleProvider.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getBankDeposit(code))
                .subscribe(new CallBack<BankDepositEntity>(getView()) {
                    // The empty override does not call super, so CallBack's start handling is
                    // skipped for this request.
                    @Override
                    protected void onStart(Disposable d) {
                    }

                    @Override
                    protected void onSuccess(BankDepositEntity response) {
                        super.onSuccess(response);
                        // getView() is checked again before use, and a null view drops the result.
                        if (getView() == null) {
                            return;
                        }
                        getView().onGetDepositBank(response == null ? "" : response.getBankAilasName());
                    }
                });
    }
}
