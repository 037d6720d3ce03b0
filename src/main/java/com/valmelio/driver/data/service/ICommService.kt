/*
 * Declares the shared Retrofit calls for fuel stations and bills, the floating ball, app version,
 * car colours, a token and a play check; ApiService builds the implementation. Every method except
 * getOilImgPath targets "api/gateway.do" and differs only in its @ApiCode value and in how its
 * arguments are sent: @Field values as a form body under @FormUrlEncoded, a ready RequestBody via
 * @Body, or nothing at all. Each returns a cold RxJava Observable, which sends nothing until it is
 * subscribed.
 */
package com.valmelio.driver.data.service

import com.valmelio.driver.data.api.ApiCode
import com.valmelio.driver.data.entity.AppVersionEntity
import com.valmelio.driver.data.entity.CarColorEntity
import com.valmelio.driver.data.entity.FloatingBallStatusEntity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.HuiTokenEntity
import com.valmelio.driver.data.entity.OilBillEntity
import com.valmelio.driver.data.entity.OilDataCodeEntity
import com.valmelio.driver.data.entity.OilDataEntity
import com.valmelio.driver.data.entity.OilDetailEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 *api service
 */


@JvmSuppressWildcards
interface ICommService {

    /**
     * A POST with no parameters goes out with an empty body.
     */
    @ApiCode("34c11166e3e2")
    @POST("api/gateway.do")
    fun getOilBillList(): Observable<HttpResponse<List<OilBillEntity>>>

    @GET
    fun getOilImgPath(@Url path: String): Observable<HttpResponse<String>>

    @ApiCode("6z3JBUDeSTwD")
    @POST("api/gateway.do")
    fun getFloatingBallStatus(): Observable<HttpResponse<FloatingBallStatusEntity>>

    /**
     * Retrofit sends the prepared RequestBody unchanged, so the caller decides its content type
     * and serialisation.
     */
    @ApiCode("vVtDez9JotY9")
    @POST("api/gateway.do")
    fun getAppVersion(@Body strJson: RequestBody): Observable<HttpResponse<AppVersionEntity>>


    @ApiCode("FCnt13uWUpp0")
    @POST("api/gateway.do")
    fun reportFloatingBallStatus(@Body strJson: RequestBody): Observable<HttpResponse<Any>>

    @ApiCode("00283a2f04ba")
    @POST("api/gateway.do")
    fun getCarColorList(): Observable<HttpResponse<List<CarColorEntity>>>

    @ApiCode("d722be30e40f")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getOilCodeData(@Field("oilId") id: String): Observable<HttpResponse<OilDataCodeEntity>>

    @ApiCode("7123b8df2690")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getOilDetail(@Field("stationId") stationId: String, @Field("lng") lng: String, @Field("lat") lat: String): Observable<HttpResponse<OilDetailEntity>>

    @ApiCode("812bdf36d8b3")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getOilDataList(@Field("lng") lng: String, @Field("lat") lat: String): Observable<HttpResponse<OilDataEntity>>

    @ApiCode("dd020ddfb0da")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getOilSwitch(@Field("type") type: String): Observable<HttpResponse<String>>

    @ApiCode("eea84bdbc8e0")
    @GET("api/gateway.do")
    fun getHuiToken(): Observable<HttpResponse<HuiTokenEntity>>

    @ApiCode("e2b36b071705")
    @POST("api/gateway.do")
    fun isCanPlay(): Observable<HttpResponse<Int>>
}
