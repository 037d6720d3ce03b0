/*
 * Fetches the oil bill list for an IOilBillView. The request comes from the shared ApiService
 * common service and is bound to the activity, cast to a lifecycle provider. A successful list is
 * handed to onGetOilBillList.
 */
package com.valmelio.driver.core.oil.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.OilBillEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class OilBillPresenter extends BasePresenter<IOilBillContract.IOilBillView, BaseActivity> implements IOilBillContract.IOilBillPresenter {

    public OilBillPresenter(IOilBillContract.IOilBillView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getOilBillList() {

        // When isEmpty() is true, no request is made and the view gets no callback.
        if (isEmpty()) {
            return;
        }

        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getCommService().getOilBillList(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<OilBillEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<OilBillEntity> response) {
                        // The base CallBack success handling runs before the view is given the
                        // list.
                        super.onSuccess(response);
                        getView().onGetOilBillList(response);
                    }
                });
    }
}
