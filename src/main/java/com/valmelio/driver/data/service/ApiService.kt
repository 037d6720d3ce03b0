package com.valmelio.driver.data.service

import com.valmelio.driver.net.NetManager
import com.valmelio.driver.net.interceptor.GsMokeInterceptor
import okhttp3.Interceptor

/**
 * Lazily created singleton that hands out the Retrofit service interfaces.
 */
class ApiService private constructor() {
    companion object {
        /**
         * Volatile so threads skipping the lock never see a partly built instance.
         */
        @Volatile
        private var instance: ApiService? = null

        @JvmStatic
        fun getInstance(): ApiService {
            if (instance == null) {
                synchronized(ApiService::class.java) {
                    // Rechecked under the lock so two threads that both saw null build only one.
                    if (instance == null) {
                        instance = ApiService()
                    }
                }
            }
            return instance!!
        }
    }


    /**
     * Every read runs create() again; nothing is cached here.
     */
    val userService: IUserService
        get() = create(IUserService::class.java)

    val commService: ICommService
        get() = create(ICommService::class.java)

    val orderService: IOrderService
        get() = create(IOrderService::class.java)

    private fun <T> create(cls: Class<T>): T {
        return NetManager.retrofitUtils().addInterceptor(GsMokeInterceptor() as Interceptor).create(cls)
    }
}
