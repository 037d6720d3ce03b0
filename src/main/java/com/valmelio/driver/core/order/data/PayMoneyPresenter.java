/*
 * Requests a payment amount for an order and accepts an order on behalf of a driver, passing each
 * server reply to the bound view. Both methods stop early when isEmpty() is true and subscribe
 * through a CallBack tied to the view, with the activity cast to an RxLifecycle LifecycleProvider.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.PayMoneyEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

public class PayMoneyPresenter extends BasePresenter<IOrderPayMoneyCantract.IOrderPayMoneyView, BaseActivity>
        implements IOrderPayMoneyCantract.IPayMoneyPresenter {

    public PayMoneyPresenter(IOrderPayMoneyCantract.IOrderPayMoneyView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void getPayMoney(String orderNum, int amount) {
        if (isEmpty())
            return;
        // amount is sent as an int exactly as given; no range check happens here.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getPayMoney(orderNum, amount), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<PayMoneyEntity>(getView()) {
                    @Override
                    protected void onSuccess(PayMoneyEntity payMoneyEntity) {
                        super.onSuccess(payMoneyEntity);
                        // The parsed PayMoneyEntity goes to the view after the base success
                        // handling.
                        getView().onGetPayMoney(payMoneyEntity);
                    }
                });
    }

    @Override
    public void reciveOrder(String orderNum, String driverUuid) {
        if (isEmpty())
            return;
        // An empty order number shows a toast on the view and returns without contacting the
        // server.
        if (StringUtils.isEmpty(orderNum)) {
            getView().showToast("订单号不能为空");
            return;
        }
        // When StringUtils.isEmpty reports driverUuid empty, the string "0" is sent in its place;
        // any other value passes unchanged.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().reciveOrder(orderNum, StringUtils.isEmpty(driverUuid) ? "0" : driverUuid), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String orderNumber) {
                        super.onSuccess(orderNumber);
                        // The reply string is handed on as the order number to
                        // onReciveOrderSuccess.
                        getView().onReciveOrderSuccess(orderNumber);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }
}
