/*
 * Both methods follow one path. They return early when isEmpty() is true, then build the request
 * from ApiService's order service and tie it to the activity's lifecycle through HttpRxObservable.
 * Finally they subscribe a CallBack holding the view, which passes the list on after
 * super.onSuccess. The two requests are independent, so their results may reach the view in either
 * order.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.DeliveryEntity;
import com.valmelio.driver.data.entity.DischargeEntity;
import com.valmelio.driver.data.service.ApiService;

import java.util.List;

/**
 * Presenter of the order detail screen: loads the order's loading and unloading points.
 */
public class OrderDetailPresenter extends BasePresenter<IOrderDetailCantract.IOrderDetailView, BaseActivity>
        implements IOrderDetailCantract.IOrderDetailPresenter {

    public OrderDetailPresenter(IOrderDetailCantract.IOrderDetailView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void getDelivery(String orderNumber) {
        if (isEmpty()) return;
        // getActivity() is cast to LifecycleProvider, so the activity must implement it or this
        // cast throws.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getDelivery(orderNumber),
                (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<DeliveryEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<DeliveryEntity> deliveryEntities) {
                        super.onSuccess(deliveryEntities);
                        getView().onGetDelivery(deliveryEntities);
                    }
                });
    }

    @Override
    public void getDischarge(String orderNumber) {
        if (isEmpty()) return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getDischarge(orderNumber),
                (LifecycleProvider) getActivity())
                .subscribe(new CallBack<List<DischargeEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<DischargeEntity> dischargeEntities) {
                        super.onSuccess(dischargeEntities);
                        getView().onGetDischarge(dischargeEntities);
                    }
                });
    }
}
