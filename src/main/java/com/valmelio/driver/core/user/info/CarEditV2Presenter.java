/*
 * Drives the newer car screen with two requests. getCarInfoByNumber looks up a car by plate
 * number, shows the loading indicator when the subscription starts and closes it on either
 * outcome, and shows errors as a toast. authCarV2 submits the car's certification data and passes
 * the server's raw string reply to onEditCarSuccess.
 */
package com.valmelio.driver.core.user.info;

import android.util.Log;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.CarInfoV2Entity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 新版车辆
 */
public class CarEditV2Presenter extends BasePresenter<ICarEditV2Contract.View, BaseActivity>
        implements ICarEditV2Contract.Presenter {

    public CarEditV2Presenter(ICarEditV2Contract.View view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 根据车牌号获取车辆信息
     */
    @Override
    public void getCarInfoByNumber(String carNumber) {
        if (isEmpty()) return;
        // A blank plate number returns silently, with no loading indicator, no toast and no
        // request.
        if (StringUtils.isBlank(carNumber)) {
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().
                getCarInfoV2(carNumber), (LifecycleProvider) getActivity())
                .subscribe(new HttpRxObserver<CarInfoV2Entity>() {

                    // Uses HttpRxObserver directly rather than CallBack, so the loading, error and
                    // success handling is all written out here; both onError and onSuccess close
                    // the loading indicator opened in onStart.
                    @Override
                    protected void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        getView().closeLoading();
                        getView().showToast(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(CarInfoV2Entity response) {
                        getView().closeLoading();
                        getView().onGetCarInfo(response);
                    }
                });
    }

    /**
     * 车辆信息认证
     */
    @Override
    public void authCarV2(String drivingLicensePic, String transportPic, String carNumber,
                          String transportCode, String carType, String carLength,
                          String carLoad, String drivingLicensePicKey, String transportPicKey) {
        if (isEmpty()) return;
        // Same unit stripping as in CarEditInfoPresenter, so "9.6米" is sent as "9.6".
        carLength = carLength.replace("米", "");
        // This editCarInfo call takes transportPic and no carCode, which is a different argument
        // list from the call in CarEditInfoPresenter.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().
                editCarInfo(drivingLicensePic, transportPic, carNumber, transportCode,
                        carType, carLength, carLoad, drivingLicensePicKey, transportPicKey), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        // Logs the raw reply at warning level before handing it to the view.
                        Log.w("数据额接受", "" + response);
                        getView().onEditCarSuccess(response);
                    }
                });
    }


}
