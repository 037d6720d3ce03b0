/*
 * Fetches the driver's information from the user service and hands the returned entity to the
 * view's onGetDriverInfo. Nothing is requested while isEmpty() is true, and the base CallBack's
 * onSuccess runs before the view is updated.
 */
package com.valmelio.driver.core.user.info;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.DriverInfoEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class DriverInfoPresenter extends BasePresenter<IDriverInfoContract.IDriverInfoView, BaseActivity>
        implements IDriverInfoContract.IDriverInfoPresenter {

    public DriverInfoPresenter(IDriverInfoContract.IDriverInfoView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getDriverInfo() {
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().
                getDriverInfo(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<DriverInfoEntity>(getView()) {
                    @Override
                    protected void onSuccess(DriverInfoEntity response) {
                        // This call stays before the view call so that whatever CallBack does on
                        // success happens first; removing it skips that shared handling.
                        super.onSuccess(response);
                        getView().onGetDriverInfo(response);
                    }
                });
    }
}
