/*
 * Declares the Retrofit calls for cargo sources, orders, loading and unloading, receipts, banners,
 * fuel records, districts and payment; ApiService builds the implementation. Every method targets
 * "api/gateway.do" and differs only in its @ApiCode value and in how its arguments are sent:
 * @Field values form a URL-encoded body, @Body objects and maps go through the converter, and
 * @Query or @QueryMap values join a GET URL. All methods except getOrderAddress return a cold
 * RxJava Observable. @JvmSuppressWildcards stops Kotlin from emitting wildcard generics such as
 * Map<String, ? extends Object>, which Retrofit rejects as parameter types.
 */
package com.valmelio.driver.data.service

import com.valmelio.driver.core.money.bean.AppDriverCashRequest
import com.valmelio.driver.core.money.bean.NewOilRecordEntity
import com.valmelio.driver.data.api.ApiCode
import com.valmelio.driver.data.entity.AssignOrderEntity
import com.valmelio.driver.data.entity.BannerListEntity
import com.valmelio.driver.data.entity.CityEntity
import com.valmelio.driver.data.entity.CommonPayEntity
import com.valmelio.driver.data.entity.CommonPayRequest
import com.valmelio.driver.data.entity.DeliveryEntity
import com.valmelio.driver.data.entity.DeliverySelectEntity
import com.valmelio.driver.data.entity.DischargeEntity
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.OilRecordEntity
import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.OrderEntity
import com.valmelio.driver.data.entity.PageListBody
import com.valmelio.driver.data.entity.PayInfoEntity
import com.valmelio.driver.data.entity.PayMoneyEntity
import com.valmelio.driver.data.entity.ReceiptEntity
import com.valmelio.driver.data.entity.RecommendedAddressEntity
import com.valmelio.driver.data.entity.ResourceEntity
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.data.entity.RouteListBean
import com.valmelio.driver.data.entity.RouteSourceListBean
import com.valmelio.driver.data.entity.SelectEntity
import com.valmelio.driver.data.entity.SourceDetailEntity
import com.valmelio.driver.net.interceptor.GsMokeInterceptor
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 *api service
 */


@JvmSuppressWildcards
interface IOrderService {

    @ApiCode("4a2fa257724b")
    @POST("api/gateway.do")
    fun getCarLengthList(): Observable<HttpResponse<List<SelectEntity>>>

    @ApiCode("dc6f871e3cb2")
    @POST("api/gateway.do")
    fun getCarTypeList(): Observable<HttpResponse<List<SelectEntity>>>

    @ApiCode("b4064c4db32e")
    @POST("api/gateway.do")
    fun getCityList(): Observable<HttpResponse<List<CityEntity>>>

    @ApiCode("e6168e55b012")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getConfigSign(@Field("orderNumber") orderNumber: String): Observable<HttpResponse<String>>

    /**
     * An Array<String> field is sent once per element under the same name: ["A","B"] becomes
     * zeroLoadOrderNumbers=A&zeroLoadOrderNumbers=B. An empty array sends no such field, which
     * leaves only deliverCargoNumber.
     */
    @ApiCode("c825a32109cb")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getConfigDischarge(@Field("deliverCargoNumber") takeCargoNumber: String, @Field("zeroLoadOrderNumbers") zeroLoadOrderNumbers: Array<String>): Observable<HttpResponse<String>>


    @ApiCode("5ba2c2c5150f")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getConfigDelivery(@Field("takeCargoNumber") takeCargoNumber: String, @Field("zeroLoadOrderNumbers") zeroLoadOrderNumbers: Array<String>): Observable<HttpResponse<String>>

    @ApiCode("2a1ea22887ae")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getExitDischarge(@Field("deliverCargoNumber") deliverCargoNumber: String, @Field("zeroLoadOrderNumbers") zeroLoadOrderNumbers: Array<String>): Observable<HttpResponse<String>>


    @ApiCode("978f9dcc5040")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getExitDelivery(@Field("takeCargoNumber") takeCargoNumber: String, @Field("zeroLoadOrderNumbers") zeroLoadOrderNumbers: Array<String>): Observable<HttpResponse<String>>

    @ApiCode("12df4d94a0af")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getDeliveryFinish(@Field("takeCargoNumber") takeCargoNumber: String, @Field("zeroLoadOrderNumbers") zeroLoadOrderNumbers: Array<String>): Observable<HttpResponse<String>>

    @ApiCode("d1657d3655a7")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getDischargeFinish(@Field("deliverCargoNumber") takeCargoNumber: String, @Field("zeroLoadOrderNumbers") zeroLoadOrderNumbers: Array<String>): Observable<HttpResponse<String>>

    @ApiCode("86bfe33ff920")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getDeliveryList(@Field("takeCargoNumber")takeCargoNumber: String, @Field("takeCargoState") takeCargoState: String): Observable<HttpResponse<List<DeliverySelectEntity>>>

    @ApiCode("f4b447498843")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getDischargeList(@Field("deliverCargoNumber")takeCargoNumber: String, @Field("takeCargoState") takeCargoState: String): Observable<HttpResponse<List<DeliverySelectEntity>>>

    @ApiCode("465b77013da6")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun delReceipt(@Field("number") orderUuid: String, @Field("id") id: String): Observable<HttpResponse<String>>

    @ApiCode("723b2764624a")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getPayDetail(@Field("number") orderNumber: String): Observable<HttpResponse<String>>

    /**
     * Int fields are sent as their decimal text: page 2 of 20 becomes pageNumber=2&pageSize=20,
     * next to type.
     */
    @ApiCode("c44dc7810300")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getOilListNew(@Field("type") state: Int, @Field("pageNumber") pageNum: Int, @Field("pageSize") pageSize: Int): Observable<HttpResponse<List<OilRecordEntity>>>

    @ApiCode("c38886264f0d")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getPayMoney(@Field("orderNumber") orderNumber: String, @Field("amount") amount: Int): Observable<HttpResponse<PayMoneyEntity>>

    /**
     * Query values are percent-encoded and appended to the URL in declaration order,
     * cargoSourceNumber first and then batchId.
     */
    @ApiCode("38f396692736")
    @GET("api/gateway.do")
    fun getPayInfo(@Query("cargoSourceNumber") cargoSourceNumber: String,@Query("batchId") batchId: String): Observable<HttpResponse<PayInfoEntity>>

    /**
     * The converter serialises the map as the request body, so the caller supplies every key.
     */
    @ApiCode("553a220473ff")
    @POST("api/gateway.do")
    fun requestRecommendSourceList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<HttpResponse<List<ResourceItemEntity>>>

    @ApiCode("eabd5bc8ba63")
    @GET("api/gateway.do")
    fun getOrderDetail(@Query("orderNumber") orderNumber: String): Observable<HttpResponse<OrderDetailEntity>>

    @ApiCode("b01f45f9c329")
    @GET("api/gateway.do")
    fun recommendedAddress(@Query("requestTag") requestTag: String): Observable<HttpResponse<List<RecommendedAddressEntity>>>


    @ApiCode("ed38cf07c83a")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getOilList(@Field("type") state: Int, @Field("pageNumber") pageNum: Int, @Field("pageSize") pageSize: Int): Observable<HttpResponse<List<OilRecordEntity>>>

    @ApiCode("263ec09ea3a0")
    @POST("api/gateway.do")
    fun getOilList(@Body params: AppDriverCashRequest): Observable<HttpResponse<List<NewOilRecordEntity>>>

    @ApiCode("7803a76b8cb7")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getDelivery(@Field("number") number: String): Observable<HttpResponse<List<DeliveryEntity>>>

    @ApiCode("b33f1b27991a")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getDischarge(@Field("number") number: String): Observable<HttpResponse<List<DischargeEntity>>>

    /**
     * This is the only method here that returns a Retrofit Call rather than an Observable. The
     * caller must execute() or enqueue() it, and a Call runs only once, so a retry needs clone().
     */
    @ApiCode("70befa187746")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun getOrderAddress(@Field("orderNumber") orderNumber: String, @Field("driverAppLngLat") driverAppLngLat: String): Call<HttpResponse<RouteListBean>>

    /**
     * encoded = false is Retrofit's default, so these values are percent-encoded; for example, a
     * comma inside carLength goes out as %2C. The Int fields page, pageSize and orderType are sent
     * as decimal text.
     */
    @ApiCode("a9aa9bd27cc4")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getSourceList(@Field(value = "carLength", encoded = false) carLength: String, @Field(value = "carType", encoded = false) carType: String, @Field("type") type: String, @Field(value = "fromCityCode", encoded = false) fromCityCode: String, @Field(value = "toCityCode", encoded = false) toCityCode: String, @Field("page") pageNum: Int, @Field("pageSize") pageSize: Int, @Field("latitude") latitude: String, @Field("longitude") longitude: String, @Field("orderType") orderType: Int): Observable<HttpResponse<ResourceEntity>>

    @ApiCode("39da199dcd13")
    @GsMokeInterceptor.Moke(false)
    @POST("api/gateway.do")
    fun getSourceListNew(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<HttpResponse<List<ResourceItemEntity>>>

    @ApiCode("8fc0b056dd53")
    @POST("api/gateway.do")
    fun getSourceDetail(@Body strJson: RequestBody?): Observable<HttpResponse<SourceDetailEntity>>

    @ApiCode("33eb5552980b")
    @POST("api/gateway.do")
    fun getReciveOrder(@Body strJson: RequestBody): Observable<HttpResponse<String>>

    @ApiCode("5d8877a26568")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun reciveOrder(@Field("orderNumber") orderNumber: String, @Field("takeDriverUid") takeDriverUid: String): Observable<HttpResponse<String>>

    /**
     * The same nullable-body rule as getSourceDetail applies: a null argument fails the call.
     */
    @ApiCode("8c23cad86ae2")
    @POST("api/gateway.do")
    fun getSourceRouteLine(@Body strJson: RequestBody?): Observable<HttpResponse<RouteSourceListBean>>

    @ApiCode("afa3df9be712")
    @POST("api/gateway.do")
    fun getAssignOrder(): Observable<HttpResponse<AssignOrderEntity>>


    @ApiCode("140c41e235f0")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun assignOrderClick(@Field("number") number: String): Observable<HttpResponse<String>>

    /**
     * The body map is serialised by the converter, and the result has the same BannerListEntity
     * list type as the GET call getBannerList below.
     */
    @ApiCode("f44473fb9e14")
    @POST("api/gateway.do")
    fun getBannerClick(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<HttpResponse<List<BannerListEntity>>>

    @ApiCode("dff9282174c2")
    @GET("api/gateway.do")
    fun getBannerList(@Query("locationCode") locationCode: String): Observable<HttpResponse<List<BannerListEntity>>>

    /**
     * By default Retrofit turns driverLoadingTime, a Double, into text with toString, so a large
     * value such as 1.7e12 is sent as "1.7E12" rather than as plain digits.
     */
    @ApiCode("69b89973405f")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun affirmOrderLoading(@Field("orderNumber") orderNumber: String, @Field("lng") lat: String, @Field("lat") lng: String, @Field("driverLoadingTime") driverLoadingTime: Double): Observable<HttpResponse<String>>

    @ApiCode("69b89973405f")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun affirmOrderLoading1(@Field("orderNumber") orderNumber: String, @Field("lng") lat: String, @Field("lat") lng: String): Observable<HttpResponse<String>>

    @ApiCode("86192f94de5c")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun affirmOrderReceipt(@Field("orderNumber") orderNumber: String, @Field("pics") pics: String): Observable<HttpResponse<String>>

    @ApiCode("a7d79f71c660")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun affirmOrderReceiving(@Field("orderNumber") orderNumber: String, @Field("lng") lat: String, @Field("lat") lng: String, @Field("driverFinishTime") driverFinishTime: Double): Observable<HttpResponse<String>>

    @ApiCode("a7d79f71c660")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun affirmOrderReceiving(@Field("orderNumber") orderNumber: String, @Field("lng") lat: String, @Field("lat") lng: String): Observable<HttpResponse<String>>

    /**
     * weight and volume go out as strings exactly as given, with no number formatting by Retrofit.
     */
    @ApiCode("554351e17dbd")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun uploadReceipt(@Field("number") orderUuid: String, @Field("pics") pics: String, @Field("weight") weight: String, @Field("volume") volume: String): Observable<HttpResponse<String>>

    /**
     * Each map entry becomes one query parameter, in the map's iteration order; an empty map adds
     * none.
     */
    @ApiCode("86c350f57158")
    @GET("api/gateway.do")
    fun district(@QueryMap params: Map<String, String>): Observable<HttpResponse<List<DistrictEntity>>>

    @ApiCode("RCiSrjJhK6sH")
    @POST("api/gateway.do")
    fun commonPay(@Body request: CommonPayRequest): Observable<HttpResponse<CommonPayEntity>>

    @ApiCode("299abd0f0c1d")
    @GET("api/gateway.do")
    fun contractPreview(@Query("unionNo")orderNo: String, @Query("contractCode")contractCode: String,@Query("takerUid")takerUid: String): Observable<HttpResponse<String>>

    @ApiCode("299abd0f0c1d")
    @GET("api/gateway.do")
    fun contractUnPreview(@Query("unionNo")unionNo: String, @Query("contractCode")contractCode: String,@Query("takerUid")takerUid: String): Observable<HttpResponse<String>>

    @ApiCode("63bad61d8b02")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun driverEditOrder(@Field("orderNumber")ordernumber: String): Observable<HttpResponse<String>>

    @ApiCode("af6f5e20a464")
    @POST("api/gateway.do")
    fun getOrderList(@Body pageListBody: PageListBody): Observable<HttpResponse<List<OrderEntity>>>

    @ApiCode("86192f94de5c")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun orderCancel(@Field("orderNumber")ordernumber: String): Observable<HttpResponse<String>>

    @ApiCode("86192f94de5c")
    @POST("api/gateway.do")
    fun driverCancelOrder(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<HttpResponse<String>>


    @ApiCode("930c8f79f786")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun refuseCancelOrder(@Field("orderNumber")ordernumber: String): Observable<HttpResponse<String>>


    @ApiCode("889986563e0e")
    @POST("api/gateway.do")
    @FormUrlEncoded
    fun refuseEditOrder(@Field("orderNumber")ordernumber: String): Observable<HttpResponse<String>>

    @ApiCode("307dea0f15de")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getReceiptList(@Field("number") number: String): Observable<HttpResponse<ReceiptEntity>>
}
