/*
 * Submits the driver's edited profile (name, ID card number, several picture values and their
 * matching keys) to the user service, and calls the view's onEditSuccess when the server reports
 * success. The arguments go to editDriver unchanged and in the order received.
 */
package com.valmelio.driver.core.user.info;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class DriverEditPresenter extends BasePresenter<IDriverEditContract.IDriverEditView, BaseActivity>
        implements IDriverEditContract.IDriverEditPresenter {

    public DriverEditPresenter(IDriverEditContract.IDriverEditView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void edit(String name, String idCard,
                     String headPic, String idCardMainPic, String idCardOtherPic, String driverPic,
                     String logoKey, String driverLicensePicKey, String idPicMainKey, String idPicOtherKey) {
        if (isEmpty()) return;
        // All ten arguments are positional Strings, so a swapped pair still compiles and is sent
        // as is; keep this order in step with the parameter list of edit.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().
                editDriver(name, idCard, headPic, idCardMainPic, idCardOtherPic, driverPic, logoKey, driverLicensePicKey, idPicMainKey, idPicOtherKey), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        getView().onEditSuccess();
                    }
                });
    }
}
