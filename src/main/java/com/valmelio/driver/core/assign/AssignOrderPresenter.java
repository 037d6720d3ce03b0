/*
 * Presenter for an assign-order screen that sends order-service requests through HttpRxObservable
 * and relays their results to the view through CallBack subclasses. Each request method returns
 * early when isEmpty() is true, and each success handler runs CallBack's own handling before
 * notifying the view.
 */
package com.valmelio.driver.core.assign;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.AssignOrderEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class AssignOrderPresenter extends BasePresenter<IAssignOrderContract.IAssignOrderView, BaseActivity>
        implements IAssignOrderContract.IAssignPresenter {

    public AssignOrderPresenter(IAssignOrderContract.IAssignOrderView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void getAssignOrder() {
    }

    private void getAssign() {
        if (isEmpty())
            return;
        // The activity is cast to LifecycleProvider, so it must implement that interface or a
        // ClassCastException is thrown before any request is made.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().getAssignOrder(), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<AssignOrderEntity>(getView()) {
                    // Overriding without calling super skips whatever start handling CallBack
                    // defines.
                    @Override
                    protected void onStart(Disposable disposable) {

                    }

                    @Override
                    protected void onSuccess(AssignOrderEntity assignOrderEntity) {
                        super.onSuccess(assignOrderEntity);
                        getView().onGetAssignOrderSuccess(assignOrderEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Errors get only CallBack's default handling, and the view receives no
                        // assign-specific callback.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void assignClick(String id) {
        if (isEmpty())
            return;
        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().assignOrderClick(id), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onStart(Disposable disposable) {

                    }

                    // The response string is not passed on, so the view learns only that the
                    // assignment succeeded.
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        getView().onAssignClick();
                    }
                });
    }
}
