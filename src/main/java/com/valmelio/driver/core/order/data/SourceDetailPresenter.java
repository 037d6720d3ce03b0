/*
 * Loads an order's source detail and its route line and delivers each to the bound view. Unlike
 * the other presenters here, it subscribes with a plain HttpRxObserver, so success, error and
 * start are all handled in place. Errors go to T.showShort with the error message and never reach
 * the view, and success calls the view only while getView() is non-null. The order UUID is passed
 * through translateJson before each request.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.valmelio.driver.data.entity.RouteSourceListBean;
import com.valmelio.driver.data.entity.SourceDetailEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class SourceDetailPresenter extends BasePresenter<ISourceDetailCantract.ISourceDetailView, BaseActivity> implements ISourceDetailCantract.ISourceDetailPresenter {
    public SourceDetailPresenter(ISourceDetailCantract.ISourceDetailView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void getSourceDetail(String orderUuid) {
        if (isEmpty())
            return;
        // The request receives whatever translateJson builds from orderUuid, not the raw UUID.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getSourceDetail(translateJson(orderUuid)), (LifecycleProvider) getActivity())
                .subscribe(new HttpRxObserver<SourceDetailEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        com.pelvolix.commonlibrary.utils.T.showShort(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(SourceDetailEntity sourceDetailEntity) {
                        // The reply arrives later, so the view is checked again at that point; a
                        // null view drops the result silently.
                        if (getView() != null) {
                            getView().onGetSourceDetail(sourceDetailEntity);
                        }
                    }

                    // Takes no action when the subscription starts, so the Disposable is not kept
                    // here.
                    @Override
                    protected void onStart(Disposable d) {
                    }
                });
    }

    @Override
    public void getSourceRoute(String orderUuid) {
        if (isEmpty())
            return;
        // Same flow as getSourceDetail, against the route line endpoint, with a
        // RouteSourceListBean result.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getSourceRouteLine(translateJson(orderUuid)), (LifecycleProvider) getActivity())
                .subscribe(new HttpRxObserver<RouteSourceListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        com.pelvolix.commonlibrary.utils.T.showShort(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(RouteSourceListBean routeSourceListBean) {
                        // Null-checked like getSourceDetail before onGetSourceRoute is called.
                        if (getView() != null) {
                            getView().onGetSourceRoute(routeSourceListBean);
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {
                    }
                });

    }
}
