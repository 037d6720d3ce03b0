/*
 * Unwraps HttpResponse envelopes into their results. Upstream network failures are replaced by
 * errors with user-facing messages. A response whose code equals sucCode emits its result. Any
 * other code first notifies the optional ErrCall and then fails with an ApiException carrying the
 * code and message. handlio subscribes on the IO scheduler and delivers on the Android main
 * thread.
 */
package com.valmelio.driver.net;

import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.valmelio.driver.data.entity.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class NetTransformer<T> implements ObservableTransformer<HttpResponse<T>, T> {
    private String sucCode;
    private ErrCall call;

    interface ErrCall {
        void call(String code);
    }

    public NetTransformer(String sucCode) {
        this.sucCode = sucCode;
    }

    public NetTransformer(String sucCode, ErrCall call) {
        this.sucCode = sucCode;
        this.call = call;
    }

    @Override
    public ObservableSource<T> apply(Observable<HttpResponse<T>> upstream) {
        // Placed before flatMap, this only rewrites upstream errors, so the ApiException raised
        // below reaches subscribers unchanged; the original throwable is dropped.
        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends HttpResponse<T>>>() {
            @Override
            public ObservableSource<? extends HttpResponse<T>> apply(Throwable throwable) {
                if (throwable instanceof IOException || throwable instanceof HttpException) {
                    return Observable.error(new IOException("网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！"));
                } else if(throwable instanceof TimeoutException){
                    return Observable.error(new IOException("网络超时"));
                } else {
                    return Observable.error(new Exception("未知错误"));
                }
            }
        }).flatMap(new Function<HttpResponse<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(HttpResponse<T> tHttpResponse) {
                // Requires a non-null code, since equals is called on it.
                if (tHttpResponse.getCode().equals(sucCode)) {
                    T t = tHttpResponse.getResult();
                    if (t == null) {
                        // RxJava 2 rejects null items, so a null result is replaced by a plain
                        // Object through an unchecked cast.
                        t = (T) new Object();
                    }
                    return Observable.just(t);
                }else {
                    // The callback runs synchronously on the thread running flatMap, before the
                    // error is emitted.
                    if (null != call) {
                        call.call(tHttpResponse.getCode());
                    }
                }
                return Observable.error(new ApiException(String.valueOf(tHttpResponse.getCode()), tHttpResponse.getMsg()));
            }
        });
    }

    public static <T> ObservableTransformer<T, T> handlio() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


}
