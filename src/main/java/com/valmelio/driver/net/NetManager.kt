package com.valmelio.driver.net

import android.os.Handler
import android.os.Looper
import com.pelvolix.commonlibrary.http.retrofit.RetrofitUtils
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.net.interceptor.GsInterceptor
import com.valmelio.driver.net.interceptor.GsMokeInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the app's Retrofit: OkHttp with GsInterceptor (token, device and gateway signing headers) and
 * the mock interceptor, gson converter, RxJava2 call adapter, callbacks on the main thread (as Retrofit
 * delivers them on a device), on ApiConfig's base URL; when that URL
 * changes, the next call builds them anew. It also sets up RetrofitUtils (ApiService's services) with
 * the same client.
 */
object NetManager {
    private const val TIMEOUT_SECONDS = 30L

    @Volatile
    private var retrofit: Retrofit? = null

    @Volatile
    private var builtFor: String? = null

    @Volatile
    private var api: API? = null

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(GsInterceptor())
            .addInterceptor(GsMokeInterceptor())
            .build()
    }

    @JvmStatic
    @Synchronized
    fun api(): API {
        retrofit()
        return api ?: create(API::class.java).also { api = it }
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T = retrofit().create(service)

    /** RetrofitUtils set up with this client and the current base URL. */
    @JvmStatic
    fun retrofitUtils(): RetrofitUtils = RetrofitUtils.getInstance().init(client, ApiConfig.getBaseUrl())

    @Synchronized
    private fun retrofit(): Retrofit {
        val baseUrl = ApiConfig.getBaseUrl()
        if (baseUrl != builtFor) {
            retrofit = null
            api = null
            builtFor = baseUrl
        }
        return retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
