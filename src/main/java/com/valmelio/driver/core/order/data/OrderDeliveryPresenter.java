/*
 * Turns the delivery and discharge steps of an order into network calls and hands each result back
 * to the bound view. Every public method follows one pattern. It returns early when isEmpty() is
 * true, then builds the request from the order service of ApiService's shared instance. It wraps
 * the request with HttpRxObservable, passing the activity as an RxLifecycle LifecycleProvider, and
 * subscribes with a CallBack that runs its base success handling before calling the view. Delivery
 * and discharge variants share view callbacks, so the view cannot tell from the callback alone
 * which side made the request.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.DeliverySelectEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class OrderDeliveryPresenter extends BasePresenter<IOrderDeliveryCantract.IOrderDeliveryView, BaseActivity>
        implements IOrderDeliveryCantract.IOrderDeliveryPresenter {

    /**
     * Hands the view and host activity to BasePresenter; every request below reads them back
     * through getView() and getActivity().
     */
    public OrderDeliveryPresenter(IOrderDeliveryCantract.IOrderDeliveryView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void getDeliveryList(String id, String deliveryType) {
        // Returns before any request is built when isEmpty() is true, so no view callback fires
        // for this call.
        if (isEmpty())
            return;
        // Casting the activity to LifecycleProvider lets HttpRxObservable tie the request to the
        // screen's lifecycle; a host activity that does not implement that interface fails here
        // with ClassCastException.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getDeliveryList(id, deliveryType), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<DeliverySelectEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<DeliverySelectEntity> deliverySelectEntities) {
                        // The base CallBack handling runs first, then the list, possibly empty,
                        // goes to the view unchanged.
                        super.onSuccess(deliverySelectEntities);
                        getView().onGetDeliveryList(deliverySelectEntities);
                    }
                });
    }

    @Override
    public void getDeliveryUnList(String id, String deliveryType) {
        if (isEmpty())
            return;
        // Sends the same getDeliveryList request with the same arguments as getDeliveryList; only
        // the view callback differs, so whatever separates the two result sets has to come from
        // the arguments the caller passes.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getDeliveryList(id, deliveryType), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<DeliverySelectEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<DeliverySelectEntity> deliverySelectEntities) {
                        super.onSuccess(deliverySelectEntities);
                        // Routes the result to onGetDeliveryUnList, keeping it apart from the list
                        // delivered by getDeliveryList.
                        getView().onGetDeliveryUnList(deliverySelectEntities);
                    }
                });
    }

    @Override
    public void getDischargeList(String id, String deliveryType) {
        if (isEmpty())
            return;
        // Queries the discharge endpoint but reports through onGetDeliveryList, so the view must
        // track which kind of list it asked for.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getDischargeList(id, deliveryType), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<DeliverySelectEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<DeliverySelectEntity> deliverySelectEntities) {
                        super.onSuccess(deliverySelectEntities);
                        getView().onGetDeliveryList(deliverySelectEntities);
                    }
                });
    }

    @Override
    public void getDischargeUnList(String id, String deliveryType) {
        if (isEmpty())
            return;
        // Same discharge request as getDischargeList, answered through onGetDeliveryUnList
        // instead.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getDischargeList(id, deliveryType), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<DeliverySelectEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<DeliverySelectEntity> deliverySelectEntities) {
                        super.onSuccess(deliverySelectEntities);
                        getView().onGetDeliveryUnList(deliverySelectEntities);
                    }
                });
    }

    @Override
    public void getConfigDelivery(String id, String[] ids) {
        if (isEmpty())
            return;
        // The ids array is passed to the service as given; an empty array is not filtered out
        // here.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getConfigDelivery(id, ids), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        // The server's string reply goes to onConfigDelivery.
                        getView().onConfigDelivery(s);
                    }
                });
    }

    @Override
    public void getConfigDischarge(String id, String[] ids) {
        if (isEmpty())
            return;
        // Discharge configuration reuses onConfigDelivery for its reply.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getConfigDischarge(id, ids), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        getView().onConfigDelivery(s);
                    }
                });
    }

    @Override
    public void getExitDelivery(String id, String[] ids) {
        if (isEmpty())
            return;
        // Exit requests answer through onExitDelivery.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getExitDelivery(id, ids), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        getView().onExitDelivery(s);
                    }
                });
    }

    @Override
    public void getExitDischarge(String id, String[] ids) {
        if (isEmpty())
            return;
        // Discharge exit reuses onExitDelivery, the same handler as the delivery exit.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getExitDischarge(id, ids), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        getView().onExitDelivery(s);
                    }
                });
    }

    @Override
    public void getDeliveryFinish(String id, String[] ids) {
        if (isEmpty())
            return;
        // Finishing a delivery reports through onGetDeliveryFinish.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getDeliveryFinish(id, ids), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        getView().onGetDeliveryFinish(s);
                    }
                });
    }

    @Override
    public void getDischargeFinish(String id, String[] ids) {
        if (isEmpty())
            return;
        // Finishing a discharge also reports through onGetDeliveryFinish, so both finish paths end
        // in the same view handler.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getDischargeFinish(id, ids), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        getView().onGetDeliveryFinish(s);
                    }
                });
    }
}
