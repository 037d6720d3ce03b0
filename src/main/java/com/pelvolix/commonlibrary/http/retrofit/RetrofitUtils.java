package com.pelvolix.commonlibrary.http.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: gson converter, RxJava2 call adapter, the client and base URL the app
 * configures (init), plus the interceptors added here (one per interceptor class), callbacks on the main
 * thread (as Retrofit delivers them on a device). The Retrofit is
 * rebuilt when the base URL or the interceptors change.
 */
public class RetrofitUtils {
    private static final RetrofitUtils INSTANCE = new RetrofitUtils();

    private String baseUrl;
    private OkHttpClient client;
    private final Map<Class<?>, Interceptor> interceptors = new LinkedHashMap<>();
    private Retrofit retrofit;

    private RetrofitUtils() {
    }

    public static RetrofitUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the client (with the app's own interceptors) and the base URL every service is built on.
     */
    public synchronized RetrofitUtils init(OkHttpClient client, String baseUrl) {
        if (this.client != client || baseUrl == null || !baseUrl.equals(this.baseUrl)) {
            this.client = client;
            this.baseUrl = baseUrl;
            retrofit = null;
        }
        return this;
    }

    public synchronized RetrofitUtils addInterceptor(Interceptor interceptor) {
        if (interceptors.put(interceptor.getClass(), interceptor) != interceptor) {
            retrofit = null;
        }
        return this;
    }

    public synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient.Builder builder = client == null ? new OkHttpClient.Builder() : client.newBuilder();
            for (Interceptor interceptor : interceptors.values()) {
                builder.addInterceptor(interceptor);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
