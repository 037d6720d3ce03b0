/*
 * Fetches the list of banks from the user service and passes it unchanged to the view. The request
 * is bound to the activity through the LifecycleProvider cast.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.BankEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class BankListPresenter extends BasePresenter<IBankListContract.IBankListView, BaseActivity> implements IBankListContract.IBankListPresenter {

    public BankListPresenter(IBankListContract.IBankListView view, BaseActivity lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Override
    public void getBankList() {
        // When isEmpty() is true, no request is made and onGetBankList is never called.
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getBankList(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<BankEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<BankEntity> response) {
                        super.onSuccess(response);
                        // CallBack's success handling runs before the view receives the list.
                        getView().onGetBankList(response);
                    }
                });
    }

}
