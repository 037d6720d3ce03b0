/*
 * Hands out Retrofit implementations of the SDK's API interfaces, cached per interface, all
 * sharing one OkHttp client built for NetworkConfig.Request.baseUrl. Each instance call checks
 * that URL. After the URL changes, retrofit() rebuilds the client and Retrofit and empties the
 * cache, so callers get implementations aimed at the new server. Both entry points lock the same
 * object.
 */
package com.galnevex.businesssdk.network

import android.os.Handler
import android.os.Looper
import com.galnevex.businesssdk.BusinessSDK
import com.galnevex.businesssdk.network.intercept.CommonParamInterceptor
import com.galnevex.businesssdk.network.intercept.TokenInterceptor
import com.galnevex.businesssdk.utils.Logger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the SDK's API interfaces on one Retrofit instance: common signed parameters and token
 * refresh on every request, Gson bodies, Rx answers, callbacks on the main thread (as on a device).
 */
object RetrofitManager {
    private const val TAG = "RetrofitManager"
    /**
     * Filled lazily and cleared on every rebuild, so no implementation outlives its Retrofit.
     */
    private val apis = ConcurrentHashMap<Class<*>, Any>()
    @Volatile
    private var retrofit: Retrofit? = null
    @Volatile
    private var retrofitBaseUrl: String? = null
    /**
     * Only written to the build log.
     */
    @Volatile
    private var debug = false

    @JvmStatic
    fun initNetworkDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> instance(api: Class<T>): T {
        return synchronized(this) {
            val current = retrofit()
            apis.getOrPut(api) { current.create(api) as Any } as T
        }
    }

    @Synchronized
    private fun retrofit(): Retrofit {
        val baseUrl = NetworkConfig.Request.baseUrl
        val existing = retrofit
        // Example: after baseUrl moves from host A to host B, the next call finds B unlike the
        // stored A and rebuilds. Further calls with B reuse that build.
        if (existing != null && baseUrl == retrofitBaseUrl) return existing
        Logger.d(TAG, "build Retrofit for $baseUrl, debug=$debug")
        // Read only when building, so a changed timeoutSeconds applies only after the next
        // base-URL change.
        val timeout = NetworkConfig.Request.timeoutSeconds
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor(CommonParamInterceptor(BusinessSDK.context))
            .addInterceptor(TokenInterceptor())
            .build()
        apis.clear()
        retrofitBaseUrl = baseUrl
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
