package com.valmelio.driver.core.line.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.App;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Presenter for adding, editing, deleting and enabling lines. Each request is bound to the
 * activity's lifecycle through LifecycleProvider.
 */
public class LineActionPresenter extends BasePresenter<ILineContract.ILineActionView, BaseActivity> implements ILineContract.ILineActionPresenter {

    public LineActionPresenter(ILineContract.ILineActionView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void addLine(String fromCityIds, String fromCitys, String toCityIds, String toCitys, String carType, String carLength, String startTime, String endTime, String emptyCarType, String status, String remark, String expectedShippingAmount) {
        if (isEmpty()) return;
        // Adding reuses the editLine endpoint with a null id and null driverCode. Unlike editLine,
        // it first returns without a request when isEmpty() is true. The current lng/lat from App
        // are sent with every add or edit.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().editLine((String) null, fromCityIds, fromCitys, toCityIds, toCitys, carType, carLength, (String) null, startTime, endTime, emptyCarType, status, remark, App.Companion.getInstance().getLng(), App.Companion.getInstance().getLat(), expectedShippingAmount), (LifecycleProvider) getActivity()).subscribe(new CallBack<String>(getView()) {
            @Override
            protected void onSuccess(String response) {
                // The base CallBack handling runs before the view is told the line was added.
                super.onSuccess(response);
                getView().onAddLineSuccess();
            }
        });
    }

    @Override
    public void editLine(String id, String fromCityIds, String fromCitys, String toCityIds, String toCitys, String carType, String carLength, String driverCode, String startTime, String endTime, String emptyCarType, String status, String remark, String expectedShippingAmount) {
        // There is no isEmpty() check here, so the request is always issued. The id and driverCode
        // are passed through as given.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().editLine(id, fromCityIds, fromCitys, toCityIds, toCitys, carType, carLength, driverCode, startTime, endTime, emptyCarType, status, remark, App.Companion.getInstance().getLng(), App.Companion.getInstance().getLat(), expectedShippingAmount), (LifecycleProvider) getActivity()).subscribe(new CallBack<String>(getView()) {
            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                getView().onEditLineSuccess();
            }
        });
    }

    @Override
    public void delLine(String id) {
        // The id is passed unchanged to delLine. The view hears back only through
        // onDelLineSuccess.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().delLine(id), (LifecycleProvider) getActivity()).subscribe(new CallBack<String>(getView()) {
            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                getView().onDelLineSuccess();
            }
        });
    }

    @Override
    public void enableEmptyCar(String id, String fromCityIds, String fromCitys, String toCityIds, String toCitys, String driverCode, String emptyCarType, String status,String stopReason) {
        // The caller supplies the status and stopReason values that this request sends.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().enableEmptyCar(id, fromCityIds, fromCitys, toCityIds, toCitys, driverCode, emptyCarType, status,stopReason), (LifecycleProvider) getActivity()).subscribe(new CallBack<String>(getView()) {
            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                getView().onEnableEmptySuccess();
            }
        });
    }

    @Override
    public void getUserInfo() {
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getUserInfo(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<UserEntity>(getView()) {
                    @Override
                    protected void onSuccess(UserEntity response) {
                        super.onSuccess(response);
                        // The cache is updated before the view is notified, so a view that reads
                        // UserCacheManger inside OnUserInfoSuccess sees the new user.
                        UserCacheManger.Companion.getInstance().set(response);
                        getView().OnUserInfoSuccess(response);
                    }
                });
    }

}
