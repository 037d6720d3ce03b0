/*
 * Fetches one page of bill entries for the IBillView. getBillList skips the request when isEmpty()
 * is true. Otherwise it wraps the UserService getBillList call with
 * HttpRxObservable.getObservable, binding it to the activity cast to an RxLifecycle
 * LifecycleProvider, and subscribes a CallBack built with the view.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.core.money.data.IBillContract.IBillPresenter;
import com.valmelio.driver.core.money.data.IBillContract.IBillView;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.BillEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * 账单
 */
public class BillPresenter extends BasePresenter<IBillView, BaseActivity> implements IBillPresenter {


    public BillPresenter(IBillView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getBillList(int pageNum, int pageSize) {
        if(isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getBillList(pageNum, pageSize), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<BillEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<BillEntity> response) {
                        // The base CallBack success handling runs first. The list is then handed
                        // unchanged to onGetBillList, and failures are left to CallBack.
                        super.onSuccess(response);
                        BillPresenter.this.getView().onGetBillList(response);
                    }
                });
    }
}
