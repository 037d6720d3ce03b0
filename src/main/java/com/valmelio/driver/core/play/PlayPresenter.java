/*
 * Asks the shared API service for the app version of a given type code and passes a successful
 * response to the bound view.
 */
package com.valmelio.driver.core.play;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.valmelio.driver.data.entity.AppVersionEntity;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class PlayPresenter extends BasePresenter<IPlayContract.View, BaseActivity> implements IPlayContract.Presenter {

    public PlayPresenter(IPlayContract.View view, BaseActivity activity) {
        super(view, activity);

    }

    @Override
    public void getAppVersion(String typeCd) {
        // Returns without sending any request when isEmpty() reports true.
        if (isEmpty()) return;
        // The activity is passed as a LifecycleProvider, so it must implement that interface or
        // the cast fails.
        HttpRxObservable.getObservable(ApiService.Companion
                .getInstance()
                .getCommService()
                .getAppVersion(translateJson(typeCd)), (LifecycleProvider) getActivity())
                .subscribe(new HttpRxObserver<AppVersionEntity>() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    // A failed request reaches no view method, so the view gets no callback on
                    // error.
                    @Override
                    protected void onError(ApiException e) {


                    }

                    @Override
                    protected void onSuccess(AppVersionEntity response) {
                        // The view may be gone by the time the response arrives, so it is checked
                        // first.
                        if (getView() != null) {
                            getView().onGetAppVersion(response);
                        }
                    }
                });
    }
}
