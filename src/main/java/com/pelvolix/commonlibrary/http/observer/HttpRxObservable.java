package com.pelvolix.commonlibrary.http.observer;

import com.google.gson.JsonParseException;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.exception.ServerException;
import com.pelvolix.commonlibrary.http.function.ServerResultFunction;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.valmelio.driver.data.entity.HttpResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Turns a service call into the data the screen wants: the envelope's result on the success code,
 * otherwise an ApiException (the server's code and message, or a local failure). Runs on io and
 * delivers on the main thread; with a LifecycleProvider the request ends with the screen.
 * A success without a result is delivered as {@link #NULL_RESULT}, which CallBack and HttpRxObserver
 * hand on as null (see unwrap).
 */
public class HttpRxObservable {
    public static final Object NULL_RESULT = new Object();
    public static final String CODE_NETWORK = "-1";
    public static final String CODE_PARSE = "-2";
    public static final String CODE_UNKNOWN = "-3";

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> getObservable(Observable<HttpResponse<T>> apiObservable) {
        return apiObservable
                .map(response -> {
                    T result = new ServerResultFunction<T>().apply(response);
                    return result == null ? (T) NULL_RESULT : result;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(toApiException(throwable)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> getObservable(Observable<HttpResponse<T>> apiObservable, LifecycleProvider lifecycle) {
        Observable<T> observable = getObservable(apiObservable);
        return lifecycle == null ? observable : observable.compose(lifecycle.<T>bindToLifecycle());
    }

    public static ApiException toApiException(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        if (throwable instanceof ServerException) {
            ServerException e = (ServerException) throwable;
            return new ApiException(e.getCode(), e.getMsg());
        }
        if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            return new ApiException(throwable, CODE_NETWORK, "网络超时");
        }
        if (throwable instanceof IOException || throwable instanceof HttpException) {
            return new ApiException(throwable, CODE_NETWORK, "网络异常，操作失败！可能当前信号太差导致！建议您更换网络或关闭APP重试！");
        }
        if (throwable instanceof JsonParseException) {
            return new ApiException(throwable, CODE_PARSE, "数据格式错误");
        }
        return new ApiException(throwable, CODE_UNKNOWN, "未知错误");
    }

    /**
     * The value an observer gets: a NULL_RESULT becomes null, except where the observer's own type
     * can stand for "no result" without null (Kotlin overrides often refuse null): "" for String,
     * the marker object itself for Object.
     */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(T value, Object observer, Class<?> observerBase) {
        if (value != NULL_RESULT) {
            return value;
        }
        Class<?> c = observer.getClass();
        while (c != null && c != Object.class) {
            java.lang.reflect.Type type = c.getGenericSuperclass();
            if (type instanceof java.lang.reflect.ParameterizedType
                    && ((java.lang.reflect.ParameterizedType) type).getRawType() == observerBase) {
                java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
                if (arg == String.class) {
                    return (T) "";
                }
                return arg == Object.class ? value : null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
