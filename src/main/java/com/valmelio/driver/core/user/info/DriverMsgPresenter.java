/*
 * Fetches the driver's review message and answers the view through onGetDriverMsg in both outcomes
 * it handles: with the server's entity on success, or with a freshly built entity on failure. The
 * view therefore has to cope with an entity whose fields were never filled from a response.
 */
package com.valmelio.driver.core.user.info;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.DriverInfoEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class DriverMsgPresenter extends BasePresenter<IDriverInfoContract.IDriverMsgView, BaseActivity>
        implements IDriverInfoContract.IDriverInfoUpdatePresenter {

    public DriverMsgPresenter(IDriverInfoContract.IDriverMsgView view, BaseActivity activity) {
        super(view, activity);
    }


    @Override
    public void getDriverMsg() {
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().
                getDriverMsg(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<DriverInfoEntity>(getView()) {
                    @Override
                    protected void onSuccess(DriverInfoEntity response) {
                        super.onSuccess(response);
                        getView().onGetDriverMsg(response);
                    }

                    // Overrides onFailure without calling super, so the base failure handling in
                    // CallBack does not run; closeLoading is called here instead to end the
                    // loading indicator.
                    @Override
                    protected void onFailure(ApiException e) {
                        // on failure, hand the view an empty entity instead of an error
                        getView().closeLoading();
                        // Built with the no-argument constructor, so its fields hold whatever
                        // defaults DriverInfoEntity gives them.
                        DriverInfoEntity error = new DriverInfoEntity();
                        getView().onGetDriverMsg(error);
                    }
                });
    }
}
