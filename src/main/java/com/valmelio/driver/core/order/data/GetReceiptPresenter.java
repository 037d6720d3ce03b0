/*
 * Sends order and receipt requests for a screen and passes the results to view callbacks. Each
 * call wraps a service observable with HttpRxObservable, tied to the activity as a
 * LifecycleProvider, and subscribes a CallBack whose onSuccess forwards the result to the view.
 * The delete, list and accept calls first check isEmpty() and return without a request when it is
 * true; getOrderConfig has no such check. Accepting an order adds the app's current coordinates to
 * the caller's JSON, and sends some error codes to a dedicated handler.
 */
package com.valmelio.driver.core.order.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.App;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.ReceiptEntity;
import com.valmelio.driver.data.service.ApiService;
import com.valmelio.driver.net.NetManager;
import com.valmelio.driver.utils.AcceptOrderExceptionUtils;
import com.valmelio.driver.utils.SJToastUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

public class GetReceiptPresenter extends BasePresenter<IGetReceiptContract.IGetReceiptView, BaseActivity> implements IGetReceiptContract.IGetReceiptPresenter {
    public GetReceiptPresenter(IGetReceiptContract.IGetReceiptView iView, BaseActivity activity) {
        super(iView, activity);
    }

    @Override
    public void delReceipt(String orderNumber, String id) {
        // No request is sent when the base presenter's isEmpty() check is true.
        if (isEmpty()) return;
        // The cast fails at runtime unless the activity also implements LifecycleProvider, which
        // the subscription is tied to.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().delReceipt(orderNumber, id), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        // The base CallBack handling runs before the view is told that the receipt
                        // was deleted.
                        super.onSuccess(s);
                        getView().onDelReceipt();
                    }
                });
    }

    @Override
    public void getReceiptList(String orderId) {
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getReceiptList(orderId), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<ReceiptEntity>(getView()) {
                    @Override
                    protected void onSuccess(ReceiptEntity data) {
                        super.onSuccess(data);
                        getView().onGetReceiptList(data);
                    }
                });
    }

    @Override
    public void getReciveOrder(String json) {
        if (isEmpty()) return;
        // Invalid JSON throws here before any request is sent.
        JSONObject jsonObject = JSON.parseObject(json);
        // These puts overwrite any lng/lat keys the caller already supplied. For example,
        // {"orderNumber":"A1","lng":0} is sent with lng replaced by App's current value.
        jsonObject.put("lng", App.getInstance().getLng());
        jsonObject.put("lat", App.getInstance().getLat());
        String body = jsonObject.toJSONString();
        // The serialized body goes through translateJson before it reaches the service call.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getReciveOrder(translateJson(body)), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String str) {
                        super.onSuccess(str);
                        getView().onGetRceiver(str);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Codes FCS40029 and FCS40030 go to AcceptOrderExceptionUtils with the
                        // code and message; any other error is only shown as a toast.
                        if (e instanceof ApiException && "FCS40029".equals(e.getCode())) {
                            getView().closeLoading();
                            AcceptOrderExceptionUtils exceptionUtils = new AcceptOrderExceptionUtils();
                            exceptionUtils.dealException(getActivity(), e.getCode(), e.getMsg());
                        }else if(e instanceof ApiException && "FCS40030".equals(e.getCode())){
                            getView().closeLoading();
                            AcceptOrderExceptionUtils exceptionUtils = new AcceptOrderExceptionUtils();
                            exceptionUtils.dealException(getActivity(), e.getCode(), e.getMsg());
                        } else {
                            getView().closeLoading();
                            SJToastUtil.showToast(getActivity(), e.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getOrderConfig(String orderNumber, String expandParams) {

        // Unlike the other calls, this uses NetManager.api() rather than ApiService, and it runs
        // even when isEmpty() would be true.
        HttpRxObservable.getObservable(NetManager.api().getOrderConfig(
                orderNumber,
                expandParams), (LifecycleProvider) getActivity()).subscribe(new CallBack<Boolean>(getView()) {
            @Override
            protected void onSuccess(Boolean response) {
                // The base onSuccess is not called here, unlike in the other callbacks.
                getView().getOrderConfig(response);
            }

            @Override
            protected void onError(ApiException e) {
                // The base error handling runs first, and then the view receives the exception
                // itself.
                super.onError(e);
                getView().getOrderConfigFail(e);
            }
        });
    }


}
