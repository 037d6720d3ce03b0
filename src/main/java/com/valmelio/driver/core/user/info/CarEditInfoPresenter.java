/*
 * Sends edited car details to the user service and tells the view through onEditCarSuccess once
 * the server answers with success. The car length has its unit removed before sending, and every
 * other argument is passed through unchanged and in the same order.
 */
package com.valmelio.driver.core.user.info;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class CarEditInfoPresenter extends BasePresenter<ICarInfoEditContract.ICarInfoEditView, BaseActivity>
        implements ICarInfoEditContract.ICarInfoEditPresenter {

    public CarEditInfoPresenter(ICarInfoEditContract.ICarInfoEditView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void editCarInfo(String drivingLicensePic, String carNumber, String transportCode,
                            String carType, String carLength, String carLoad,
                            String carCode, String drivingLicensePicKey, String transportPicKey) {
        if (isEmpty()) return;
        // Strips the 米 unit so the server gets a bare number: "4.2米" becomes "4.2". A null
        // carLength throws NullPointerException here, and no request is made.
        carLength = carLength.replace("米", "");
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().
                editCarInfo(drivingLicensePic, carNumber, transportCode, carType, carLength, carLoad, carCode, drivingLicensePicKey, transportPicKey), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        getView().onEditCarSuccess();
                    }
                });
    }
}
