/*
 * Implements the payee-account requests. Each method builds a call on ApiService's user or order
 * service, wraps it with HttpRxObservable.getObservable together with the host activity, and
 * subscribes a CallBack. That CallBack's onSuccess first runs the CallBack default and then hands
 * the result to one view method. Only the two payee lookups override onFailure to pass the error
 * code and message back, which AccountReplaceActivity uses to tell an absent payee (code 400) from
 * a failed request.
 */
package com.valmelio.driver.core.account.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.TakeDriverEntity;
import com.valmelio.driver.data.service.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeAccountPresenter extends BasePresenter<ITakeAccountCantract.ITakeAccountView, BaseActivity> implements ITakeAccountCantract.ITakeAccountPresenter {
    public TakeAccountPresenter(ITakeAccountCantract.ITakeAccountView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getTakeAccount(String orderNUmber) {
        // isEmpty() comes from BasePresenter; when it returns true, no request is sent and no view
        // method is called.
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getTakeDriver(orderNUmber), getActivity())
                .subscribe(new CallBack<TakeDriverEntity>(getView()) {
                    @Override
                    protected void onSuccess(TakeDriverEntity data) {
                        super.onSuccess(data);
                        // Passes the entity on unchanged; the activity treats null or a uid of 0
                        // as having no payee.
                        getView().onTakeDriver(data);
                    }

                    @Override
                    protected void onFailure(ApiException throwable) {
                        // The view is touched only when mView is non-null, and loading is closed
                        // before the code and message are passed on.
                        if (mView != null) {
                            mView.closeLoading();
                            getView().onGetTakeDriverErr(throwable.getCode(),throwable.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as getTakeAccount, but it queries by cargo source number through
     * getTakeDriverNoNumber.
     */
    @Override
    public void getTakeAccountNoNumber(String cargoSourceNumber) {
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getTakeDriverNoNumber(cargoSourceNumber), getActivity())
                .subscribe(new CallBack<TakeDriverEntity>(getView()) {
                    @Override
                    protected void onSuccess(TakeDriverEntity data) {
                        super.onSuccess(data);
                        getView().onTakeDriver(data);
                    }

                    @Override
                    protected void onFailure(ApiException throwable) {
                        if (mView != null) {
                            mView.closeLoading();
                            getView().onGetTakeDriverErr(throwable.getCode(),throwable.getMsg());
                        }
                    }
                });
    }


    @Override
    public void getAccountByPhone(String phone) {
        if (isEmpty()) return;
        // Null, empty or badly formed numbers are rejected locally with a toast, and no request is
        // sent.
        if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
            getView().showToast("手机号格式错误");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getDriverByPhone(phone), getActivity())
                .subscribe(new CallBack<TakeDriverEntity>(getView()) {
                    @Override
                    protected void onSuccess(TakeDriverEntity data) {
                        super.onSuccess(data);
                        getView().onGetDriverByPhone(data);
                    }
                });
    }

    @Override
    public void addTakeAccount(String driverCode,String contractCodes,String paymentCode, List<String> contractCode) {
        if (isEmpty()) return;
        // An empty driverCode is rejected with a toast before any request is made; the other
        // arguments are sent as given.
        if (StringUtils.isEmpty(driverCode)) {
            getView().showToast("代收司机ID不能为空");
            return;
        }

        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().addTakeDriver(driverCode,contractCodes,paymentCode,contractCode), getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String data) {
                        super.onSuccess(data);
                        getView().onAddTakeDriver();
                    }
                });
    }

    @Override
    public void setOrderTakeAccount(String driverCode, String orderNumber) {
        // The body is a two-key map of driverCode and orderNumber, passed to setOrderTakeDriver.
        Map<String, Object> map = new HashMap<>();
        map.put("driverCode", driverCode);
        map.put("orderNumber", orderNumber);
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().setOrderTakeDriver(map), getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String data) {
                        super.onSuccess(data);
                        getView().onsetOrderTakeDriver();
                    }
                });
    }


    @Override
    public void delTakeAccount(String contractCodes) {
        if (isEmpty()) return;
        // Deletion reuses the addTakeDriver endpoint with driver code "0", an empty contract
        // string and an empty list; the argument named contractCodes goes in the paymentCode
        // position.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().addTakeDriver("0","",contractCodes,new ArrayList<>()), getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String data) {
                        super.onSuccess(data);
                        getView().onDelTakeDriver();
                    }
                });
    }

    @Override
    public void contractUnPreview(String contractCode, String param, String takerUid) {
        if (isEmpty()) return;
        // Goes to the order service rather than the user service; the returned string is passed to
        // the view unchanged.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().contractUnPreview(contractCode,param,takerUid), getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String data) {
                        super.onSuccess(data);
                        getView().contractUnPreview(data);
                    }
                });
    }

}
