/*
 * Fetches nearby oil station data for an IOilDataView: either the list for a longitude and
 * latitude, or one station's detail for an id plus position. Both requests use the shared common
 * service and are bound to the activity, cast to a lifecycle provider. Each forwards its
 * successful entity unchanged to the view's matching callback.
 */
package com.valmelio.driver.core.oil.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.OilDataEntity;
import com.valmelio.driver.data.entity.OilDetailEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class OilDataPresenter extends BasePresenter<IOilDataContract.IOilDataView, BaseActivity> implements IOilDataContract.IOilDataPresenter {

    public OilDataPresenter(IOilDataContract.IOilDataView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getOilDataList(String lng,String lat) {

        // The request is skipped entirely when isEmpty() is true, and the view then gets no
        // callback.
        if (isEmpty()) {
            return;
        }

        // Coordinates are passed as strings, longitude first, in the same order as this method's
        // parameters.
        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getCommService().getOilDataList(lng,lat), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<OilDataEntity>(getView()) {
                    @Override
                    protected void onSuccess(OilDataEntity response) {
                        super.onSuccess(response);
                        getView().onGetOilDataList(response);
                    }
                });
    }

    @Override
    public void getOilDetail(String oilId,String lng, String lat) {

        // Same early return as the list request.
        if (isEmpty()) {
            return;
        }

        HttpRxObservable
                .getObservable(ApiService.Companion.getInstance().getCommService().getOilDetail(oilId,lng,lat), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<OilDetailEntity>(getView()) {
                    @Override
                    protected void onSuccess(OilDetailEntity response) {
                        super.onSuccess(response);
                        getView().onGetOilDetail(response);
                    }
                });
    }
}
