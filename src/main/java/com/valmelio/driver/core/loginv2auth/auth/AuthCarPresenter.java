/*
 * Presents the vehicle-certification screen by validating its input and calling two user-service
 * endpoints: one looks up car information by plate number, the other submits the vehicle
 * certification. Both methods return early when isEmpty() is true. Each request is bound to the
 * activity as a LifecycleProvider, shows loading when it starts, and closes loading on both
 * success and error. Results go to the view callbacks onGetCarInfo and onAuthCarSuccess, and API
 * errors are shown as a toast with the error message.
 */
package com.valmelio.driver.core.loginv2auth.auth;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.entity.CarInfoV2Entity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class AuthCarPresenter extends BasePresenter<IAuthCarContract.View, BaseActivity> implements IAuthCarContract.Presenter {
    public AuthCarPresenter(IAuthCarContract.View view, BaseActivity raw) {
        super(view, raw);
    }

    @Override
    public void getCarInfoByNumber(String number) {
        if (isEmpty())
            return;
        // A blank plate number ends the lookup silently, with no toast and no request.
        if (StringUtils.isBlank(number)) {
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getCarInfoV2(number), (LifecycleProvider) getActivity())
                .subscribe(new HttpRxObserver<CarInfoV2Entity>() {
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

    @Override
    public void authCarV2(String drivingLicense,
                          String carTransCard,
                          String carNo,
                          String carTransCardNumber,
                          String carTypeName,
                          String carLength,
                          String loadCap,
                          String drivingLicenseKey,
                          String carTransCardKey) {
        if (isEmpty())
            return;
        // Fields are checked in a fixed order: driving licence photo, transport certificate photo,
        // plate number, car length, car type, then load capacity. Only the first missing one is
        // reported before returning. The certificate number and the two key arguments are not
        // checked and are sent as given.
        if (StringUtils.isBlank(drivingLicense)) {
            getView().showToast("请上传行驶证照片");
            return;
        }
        if (StringUtils.isBlank(carTransCard)) {
            getView().showToast("请输入运输证照片");
            return;
        }
        if (StringUtils.isBlank(carNo)) {
            getView().showToast("请输入车牌号");
            return;
        }
        if (StringUtils.isBlank(carLength)) {
            getView().showToast("请选择车长");
            return;
        }
        if (StringUtils.isBlank(carTypeName)) {
            getView().showToast("请选择车型");
            return;
        }

        if (StringUtils.isBlank(loadCap)) {
            getView().showToast("请输入车辆载重");
            return;
        }

        HttpRxObservable.getObservable(
                ApiService.Companion.getInstance().getUserService().authCarV2(
                        drivingLicense,
                        carTransCard,
                        carNo,
                        carTransCardNumber,
                        carTypeName,
                        carLength.replace("米", ""),
                        loadCap,
                        drivingLicenseKey,
                        carTransCardKey
                ), (LifecycleProvider) getActivity())
                .subscribe(new HttpRxObserver<String>() {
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
                    protected void onSuccess(String response) {
                        getView().closeLoading();
                        getView().onAuthCarSuccess(response);
                    }
                });

    }
}
