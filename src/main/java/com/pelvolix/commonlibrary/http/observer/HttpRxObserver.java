package com.pelvolix.commonlibrary.http.observer;

import com.pelvolix.commonlibrary.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for HttpRxObservable: onStart when subscribed, onSuccess with the result (null when the
 * server sent none), onError with an ApiException for every failure.
 */
public abstract class HttpRxObserver<T> implements Observer<T> {

    @Override
    public final void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public final void onNext(T t) {
        onSuccess(HttpRxObservable.unwrap(t, this, HttpRxObserver.class));
    }

    @Override
    public final void onError(Throwable e) {
        onError(HttpRxObservable.toApiException(e));
    }

    @Override
    public void onComplete() {
    }

    protected void onStart(Disposable d) {
    }

    protected abstract void onError(ApiException e);

    protected abstract void onSuccess(T response);
}
