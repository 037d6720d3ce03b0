package com.valmelio.driver.data.service

import com.valmelio.driver.net.NetManager
import com.valmelio.driver.net.interceptor.GsMokeInterceptor

/**
 * Lazily created singleton that hands out the Retrofit service interfaces.
 */
class ApiService private constructor() {
    companion object {
        /**
         * Volatile so threads skipping the lock never see a partly built instance.
         */
        @Volatile
        private var sharedInstance: ApiService? = null

        /**
         * The same instance as getInstance(), for callers that read it as a property.
         */
        @get:JvmName("instanceOrCreate")
        val instance: ApiService?
            get() = getInstance()

        @JvmStatic
        fun getInstance(): ApiService {
            if (sharedInstance == null) {
                synchronized(ApiService::class.java) {
                    // Rechecked under the lock so two threads that both saw null build only one.
                    if (sharedInstance == null) {
                        sharedInstance = ApiService()
                    }
                }
            }
            return sharedInstance!!
        }
    }


    /**
     * Every read runs create() again; nothing is cached here.
     */
    val userService: IUserService
        @JvmName("userServiceProperty") get() = create(IUserService::class.java)

    /** The same as userService, for the callers that call it as a method. */
    fun getUserService(): IUserService = userService

    val commService: ICommService
        get() = create(ICommService::class.java)

    val orderService: IOrderService
        get() = create(IOrderService::class.java)

    private fun <T> create(cls: Class<T>): T {
        return NetManager.retrofitUtils().addInterceptor(GsMokeInterceptor()).create(cls)
    }
}
