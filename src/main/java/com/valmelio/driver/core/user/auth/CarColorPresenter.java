/*
 * Loads the list of car colours for a view: getCarColorList requests it through the common service
 * and, on success, hands the returned list to the view's onCarColorList. The request is skipped
 * while isEmpty() is true, and the activity given to the constructor is passed to the request as
 * its LifecycleProvider.
 */
package com.valmelio.driver.core.user.auth;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.CarColorEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class CarColorPresenter extends BasePresenter<ICarColorContract.ICarColorView, BaseActivity>
        implements ICarColorContract.ICarColorPresenter {

    public CarColorPresenter(ICarColorContract.ICarColorView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getCarColorList() {
        if (isEmpty()) return;
        // The cast means the activity must implement LifecycleProvider, or a ClassCastException is
        // thrown here before any request is made.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getCommService().getCarColorList(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<CarColorEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<CarColorEntity> response) {
                        super.onSuccess(response);
                        getView().onCarColorList(response);
                    }
                });
    }
}
