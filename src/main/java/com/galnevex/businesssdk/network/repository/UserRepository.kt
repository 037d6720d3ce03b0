/*
 * Requests a temporary access token for this device's id and turns the answer into the bare token
 * string.
 */
package com.galnevex.businesssdk.network.repository

import com.galnevex.businesssdk.network.RetrofitManager
import com.galnevex.businesssdk.network.api.UserApi
import com.galnevex.businesssdk.utils.DeviceIdManager
import io.reactivex.rxjava3.core.Single

/** Account calls that need no sign-in. */
object UserRepository : Repository<UserApi> {
    override val api: UserApi
        get() = RetrofitManager.instance(UserApi::class.java)

    /** A temporary access token for this device. */
    fun getTempAccessToken(): Single<String> =
        api.getTempAccessToken(DeviceIdManager.getDeviceId()).map { response ->
            val token = response.data?.access_token
            // Both checks are needed: code 0 with no data, or with an empty token, still fails.
            // The throw inside map becomes the Single's error.
            if (!response.isSuccess || token.isNullOrEmpty()) {
                throw IllegalStateException("temp access token failed: ${response.msg}")
            }
            token
        }
}
