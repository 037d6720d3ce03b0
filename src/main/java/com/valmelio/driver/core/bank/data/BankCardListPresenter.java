/*
 * Fetches the user's bank cards from the user service and hands the list to the view. The request
 * is tied to the activity through the LifecycleProvider cast, and results come back through
 * CallBack.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.BankCardEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class BankCardListPresenter extends BasePresenter<IBankCardListContract.IBankCardListView, BaseActivity> implements IBankCardListContract.IBankCardListPresenter {

    public BankCardListPresenter(IBankCardListContract.IBankCardListView view, BaseActivity lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Override
    public void getBankCardList() {
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getBankCarList(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<BankCardEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<BankCardEntity> response) {
                        // The response goes to the view as received, with no null or empty check
                        // here.
                        super.onSuccess(response);
                        getView().onGetBankCardList(response);
                    }
                });
    }

}
