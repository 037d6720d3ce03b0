package com.galnevex.businesssdk.network.api

import com.galnevex.businesssdk.network.bean.ApiResponse
import com.galnevex.businesssdk.network.bean.OAuth2RefreshToken
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-in of the SDK account. */
interface UserApi {
    /** Signs in with the host's third-party device info (ticket and device id). */
    @FormUrlEncoded
    @POST("audio-user/loginByThirdPartyToken")
    fun loginByThirdPartyToken(@Field("third_info") thirdInfo: String): Single<ApiResponse<OAuth2RefreshToken>>

    @FormUrlEncoded
    @POST("audio-user/loginByMobile")
    fun loginByMobile(@Field("mobile") mobile: String): Single<ApiResponse<OAuth2RefreshToken>>

    @FormUrlEncoded
    @POST("audio-user/refreshToken")
    fun refreshToken(@Field("refresh_token") refreshToken: String): Single<OAuth2RefreshToken>

    @FormUrlEncoded
    @POST("audio-user/logout")
    fun logout(@Field("access_token") accessToken: String): Single<ApiResponse<Any>>

    /** A short-lived token for uploading play records without an account. */
    @FormUrlEncoded
    @POST("audio/getTempAccessToken")
    fun getTempAccessToken(@Field("device_id") deviceId: String): Single<ApiResponse<OAuth2RefreshToken>>
}
