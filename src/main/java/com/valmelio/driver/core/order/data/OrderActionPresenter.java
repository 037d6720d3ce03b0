/*
 * Sends the driver's order actions to the order service and reports each success through its own
 * view callback. Every method returns early when isEmpty() is true. Each then checks that the
 * order number is not empty and, if it is, shows a toast saying the order number cannot be empty
 * and sends nothing. Requests are tied to the activity's lifecycle, and no method overrides
 * onError, so failures use CallBack's default handling.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class OrderActionPresenter extends BasePresenter<IOrderActionContract.IOrderActionView, BaseActivity> implements IOrderActionContract.IOrderActionPresenter {
    public OrderActionPresenter(IOrderActionContract.IOrderActionView iView, BaseActivity activity) {
        super(iView, activity);
    }

    @Override
    public void reciveOrder(String orderNumber, String takeDriverId) {
        if (isEmpty()) return;
        // Stops before any network call, so the view gets a toast rather than an error from the
        // server.
        if (StringUtils.isEmpty(orderNumber)) {
            getView().showToast("订单号不能为空");
            return;
        }
        // An empty driver id is replaced, so "" is sent as "0" while "T12" is sent unchanged.
        String truckIdParam = StringUtils.isEmpty(takeDriverId) ? "0" : takeDriverId;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().reciveOrder(orderNumber, truckIdParam), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String str) {
                        // The base success handling runs before the view callback, and the same
                        // order holds in every method below.
                        super.onSuccess(str);
                        getView().onReciveOrderSuccess(str);
                    }
                });
    }

    @Override
    public void driverCancelOrder(String orderNumber) {
        if (isEmpty()) return;
        if (StringUtils.isEmpty(orderNumber)) {
            getView().showToast("订单号不能为空");
            return;
        }
        // This is the only action whose order number is sent inside a map under the key
        // "orderNumber". The others pass it as a plain argument.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().driverCancelOrder(map), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String str) {
                        super.onSuccess(str);
                        getView().onCancelConfirm();
                    }
                });
    }

    @Override
    public void refuseCancelOrder(String orderNumber) {
        if (isEmpty()) return;
        if (StringUtils.isEmpty(orderNumber)) {
            getView().showToast("订单号不能为空");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().refuseCancelOrder(orderNumber), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String str) {
                        super.onSuccess(str);
                        getView().onCancelRefuse();
                    }
                });
    }

    @Override
    public void driverEditOrder(String orderNumber) {
        if (isEmpty()) return;
        if (StringUtils.isEmpty(orderNumber)) {
            getView().showToast("订单号不能为空");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().driverEditOrder(orderNumber), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String str) {
                        super.onSuccess(str);
                        getView().onDriverEditOrder();
                    }
                });
    }

    @Override
    public void contractPreview(String orderNo, String platformCode, String takeDriverId) {
        if (isEmpty()) return;
        // Only orderNo is checked, so platformCode and takeDriverId are forwarded even when they
        // are empty.
        if (StringUtils.isEmpty(orderNo)) {
            getView().showToast("订单号不能为空");
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().contractPreview(orderNo, platformCode, takeDriverId), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String str) {
                        super.onSuccess(str);
                        getView().contractPreview(str);
                    }
                });
    }
}
