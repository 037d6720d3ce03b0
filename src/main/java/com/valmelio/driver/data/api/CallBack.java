package com.valmelio.driver.data.api;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.common.AppHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for HttpRxObservable requests made for a view: shows the view's loading while the request
 * runs and closes it at the end. A server failure goes to onFailure (the token-expired code first
 * starts the token-out path), a local failure (network, parsing) to onError; both default to a toast
 * of the message.
 */
public class CallBack<T> implements Observer<T> {
    protected IBaseView mView;

    public CallBack() {
    }

    public CallBack(IBaseView view) {
        this.mView = view;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (mView != null) {
            mView.showLoading();
        }
        onStart(d);
    }

    @Override
    public final void onNext(T t) {
        onSuccess(HttpRxObservable.unwrap(t, this, CallBack.class));
    }

    @Override
    public final void onError(Throwable e) {
        ApiException exception = HttpRxObservable.toApiException(e);
        if (exception.isServerError()) {
            if (ConstantCode.getTOKEN_OUT().equals(exception.getCode())) {
                AppHandler.sendTokenOut();
            }
            onFailure(exception);
        } else {
            onError(exception);
        }
    }

    @Override
    public void onComplete() {
        closeLoading();
    }

    protected void onStart(Disposable d) {
    }

    protected void onSuccess(T response) {
        closeLoading();
    }

    /** The server answered with a failure code. */
    protected void onFailure(ApiException e) {
        onFailure();
        showToast(e.getMsg());
    }

    /** Failure clean-up without a message. */
    protected void onFailure() {
        closeLoading();
    }

    /** The request did not get a usable answer (network, parsing...). */
    protected void onError(ApiException e) {
        closeLoading();
        showToast(e.getMsg());
    }

    private void closeLoading() {
        if (mView != null) {
            mView.closeLoading();
        }
    }

    private void showToast(String msg) {
        if (mView != null) {
            mView.showToast(msg);
        } else {
            com.pelvolix.commonlibrary.utils.T.showShort(msg);
        }
    }
}
