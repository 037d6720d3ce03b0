/*
 * Declares the Retrofit endpoints the driver app calls; Retrofit generates the implementation at
 * runtime, so nothing here runs on its own. Every relative URL starts with api/gateway.do, and
 * some add one path segment, so inside these declarations the ApiCode value is what sets one
 * endpoint apart from another, though a few codes are shared. Arguments leave in one of four ways:
 * form-encoded fields, a body turned into bytes by the Retrofit converter or passed through as a
 * ready RequestBody, URL query parameters, or a path segment after gateway.do. Each result is
 * wrapped in HttpResponse and comes back as a Retrofit Call, as an RxJava 2 Observable, or, for
 * one method, from a suspend function.
 */
package com.valmelio.driver.net

import com.valmelio.driver.core.orderline.vm.AddressDetail
import com.valmelio.driver.core.orderline.vm.AvailableLine
import com.valmelio.driver.core.orderline.vm.SubscribeLineDetails
import com.valmelio.driver.core.xmly.PrizeDrawActivityInfoDTO
import com.valmelio.driver.data.api.ApiCode
import com.valmelio.driver.data.entity.AdvertisementModel
import com.valmelio.driver.data.entity.AdvertisingContent
import com.valmelio.driver.data.entity.AliYunUpConfig
import com.valmelio.driver.data.entity.AppVersionEntity
import com.valmelio.driver.data.entity.AppealReason
import com.valmelio.driver.data.entity.ApplyAccountInfo
import com.valmelio.driver.data.entity.ArrivalsEntity
import com.valmelio.driver.data.entity.ArticleModel
import com.valmelio.driver.data.entity.AuthAualifResult
import com.valmelio.driver.data.entity.AuthUserEntity
import com.valmelio.driver.data.entity.BankCardStatus
import com.valmelio.driver.data.entity.BannerListEntity
import com.valmelio.driver.data.entity.BindPrivacyPhoneResult
import com.valmelio.driver.data.entity.BlackListItem
import com.valmelio.driver.data.entity.BoleReceiveEntity
import com.valmelio.driver.data.entity.BoleSignDetailEntity
import com.valmelio.driver.data.entity.BulkPoundInfo
import com.valmelio.driver.data.entity.CallRecordEntity
import com.valmelio.driver.data.entity.CaptainItem
import com.valmelio.driver.data.entity.CarDetailEntity
import com.valmelio.driver.data.entity.CarItemEntity
import com.valmelio.driver.data.entity.CarNumAvailable
import com.valmelio.driver.data.entity.CarTypeEntity
import com.valmelio.driver.data.entity.CardOcrResult
import com.valmelio.driver.data.entity.CarrierInfo
import com.valmelio.driver.data.entity.ChannelIncomeExistResult
import com.valmelio.driver.data.entity.CheckDriverOrderEntity
import com.valmelio.driver.data.entity.CiticAccountStatus
import com.valmelio.driver.data.entity.ComplainRecordDetailEntity
import com.valmelio.driver.data.entity.ComplaintItemEntity
import com.valmelio.driver.data.entity.DepartureEntity
import com.valmelio.driver.data.entity.DepositEntity
import com.valmelio.driver.data.entity.DepositInfo
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.DriverAllInfo
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.DriverLimit
import com.valmelio.driver.data.entity.DriverOnceCrashCheckEntity
import com.valmelio.driver.data.entity.EmptyCarShowMsg
import com.valmelio.driver.data.entity.FaceAntiResult
import com.valmelio.driver.data.entity.FaceAntiTakeOrder
import com.valmelio.driver.data.entity.FaceInfoResult
import com.valmelio.driver.data.entity.LanvoZoActivityInfo
import com.valmelio.driver.data.entity.FunctionConfig
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.IDCardOCRResult
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.LotteryDrawsModel
import com.valmelio.driver.data.entity.MarketingEntity
import com.valmelio.driver.data.entity.NormalDataClass
import com.valmelio.driver.data.entity.OCRIDCARDEntity
import com.valmelio.driver.data.entity.OCRdriverLicenseEntity
import com.valmelio.driver.data.entity.OCRdrivingLicense
import com.valmelio.driver.data.entity.OfferDetail
import com.valmelio.driver.data.entity.OrderAmountData
import com.valmelio.driver.data.entity.OrderAppealDetail
import com.valmelio.driver.data.entity.OrderPayInfo
import com.valmelio.driver.data.entity.OrderPendingItem
import com.valmelio.driver.data.entity.OrderResult
import com.valmelio.driver.data.entity.OrderTimeEntity
import com.valmelio.driver.data.entity.PerformanceRefundType
import com.valmelio.driver.data.entity.ProvincePlatformInfo
import com.valmelio.driver.data.entity.QualificationDetailEntity
import com.valmelio.driver.data.entity.ReportPriceItem
import com.valmelio.driver.data.entity.ResourceItemEntity
import com.valmelio.driver.data.entity.ResultConfig
import com.valmelio.driver.data.entity.RewardConfig
import com.valmelio.driver.data.entity.SettingConfigEntity
import com.valmelio.driver.data.entity.ShareEntity
import com.valmelio.driver.data.entity.ShipperPriceDetail
import com.valmelio.driver.data.entity.SignConfig
import com.valmelio.driver.data.entity.SignFor
import com.valmelio.driver.data.entity.SignForEntity
import com.valmelio.driver.data.entity.SignStrConfig
import com.valmelio.driver.data.entity.SimpleDriverInfo
import com.valmelio.driver.data.entity.SourceDetail
import com.valmelio.driver.data.entity.SourceDetailEntity
import com.valmelio.driver.data.entity.SourceDistanceDetail
import com.valmelio.driver.data.entity.SpeechConfigEntity
import com.valmelio.driver.data.entity.StepInfo
import com.valmelio.driver.data.entity.SubscribeLine
import com.valmelio.driver.data.entity.TaggingRecordEntity
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.TakeDriverFaceAuth
import com.valmelio.driver.data.entity.TakeDriverModel
import com.valmelio.driver.data.entity.TakePopConfig
import com.valmelio.driver.data.entity.TrajectoryEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.entity.WechatState
import com.valmelio.driver.data.entity.WechatUserInfo
import com.valmelio.driver.data.entity.XSAccountInfo
import com.valmelio.driver.data.entity.XiuXianUserListFiltration
import com.valmelio.driver.net.interceptor.GsMokeInterceptor.Moke
import com.valmelio.driver.utils.DriverRiskCheck

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Applies to every method below. Without it, Kotlin would compile parameters such as Map<String,
 * Any> or List<Map<String, Any>> with wildcard types, and Retrofit rejects wildcard parameter
 * types when it reads a method. A Call result can be executed or enqueued only once, so a retry
 * needs clone(). An Observable result sends nothing until it is subscribed to, and each new
 * subscription sends the request again.
 */
@JvmSuppressWildcards
interface API {

    /**
     * carCode is sent as a form field. The payload is typed as Any, so callers get whatever the
     * converter builds for it and no specific entity.
     */
    @ApiCode("2e7e12c08685")
    @FormUrlEncoded
    @Moke(false)
    @POST("api/gateway.do")
    fun modifyMainDrivingVehicle(@Field("carCode")carCode: String): Call<HttpResponse<Any>>

    /**
     * Both ints become decimal strings in parameter order, for example page 1 and pageSize 20 give
     * the body page=1&pageSize=20.
     */
    @ApiCode("5adc05aac89e")
    @FormUrlEncoded
    @Moke(false)
    @POST("api/gateway.do")
    fun getOftenCarList(@Field("page") page :Int,@Field("pageSize") pageSize:Int): Call<HttpResponse<List<CarItemEntity>>>

    /**
     * This is a POST with only a query parameter, so carType goes into the URL, for example
     * ?carType=2. Retrofit adds an empty body because POST needs one. Unlike getOftenCarList, it
     * returns a single CarItemEntity.
     */
    @ApiCode("8e06a53cf69f")
    @Moke(false)
    @POST("api/gateway.do")
    fun getMainOftenCarList(@Query("carType") carType :Int): Call<HttpResponse<CarItemEntity>>

    /**
     * Coordinates are passed as strings, so the caller sets their precision. Form encoding
     * percent-escapes spaces and non-ASCII characters in currentAddress.
     */
    @ApiCode("e96688ef7045")
    @FormUrlEncoded
    @Moke(false)
    @POST("api/gateway.do")
    fun arrivalsConfirmInfo(@Field("orderNumber")orderNumber:String, @Field("lng")lng:String, @Field("lat") lat:String,
                            @Field("currentAddress")currentAddress:String): Call<HttpResponse<ArrivalsEntity>>

    /**
     * Takes the same four form keys as arrivalsConfirmInfo but uses its own code and returns
     * DepartureEntity. The matching submit, departureConfirmSubmit, takes a prebuilt body instead
     * of fields.
     */
    @ApiCode("75485fa71725")
    @FormUrlEncoded
    @Moke(false)
    @POST("api/gateway.do")
    fun departureConfirmInfo(@Field("orderNumber") orderNumber: String, @Field("lng") lng: String,
                             @Field("lat") lat: String, @Field("currentAddress")currentAddress:String): Call<HttpResponse<DepartureEntity>>

    /**
     * The RequestBody is sent unchanged, so the caller chooses its media type and content.
     */
    @ApiCode("a4e4de74a4f6")
    @Moke(false)
    @POST("api/gateway.do")
    fun arrivalsConfirmSubmit(@Body requestBody: RequestBody): Call<HttpResponse<Any>>

    /**
     * Its body is passed through unchanged, just as in arrivalsConfirmSubmit.
     */
    @ApiCode("5d4de7722aaf")
    @Moke(false)
    @POST("api/gateway.do")
    fun departureConfirmSubmit(@Body requestBody: RequestBody): Call<HttpResponse<Any>>

    /**
     * The body is passed through unchanged, and the reply is parsed as AuthAualifResult.
     */
    @ApiCode("6d4947117fa9")
    @Moke(false)
    @POST("api/gateway.do")
    fun qualificationSubmit(@Body create: RequestBody): Call<HttpResponse<AuthAualifResult>>

    /**
     * It has no Moke annotation, unlike the submit endpoints above it, and its payload is untyped.
     */
    @ApiCode("2175dfbbdfe9")
    @POST("api/gateway.do")
    fun carAuthEdit(@Body create: RequestBody): Call<HttpResponse<Any>>

    /**
     * Sends the picture and its key as two form fields. The key names must match exactly:
     * drivingLicensePic here, driveLicensePic in OCRDriverlicense.
     */
    @ApiCode("ae1f7a62e922")
    @FormUrlEncoded
    @Moke(false)
    @POST("api/gateway.do")
    fun drivingLicense(@Field("drivingLicensePic") drivingLicensePic: String,
                       @Field("drivingLicensePicKey") drivingLicensePicKey: String): Call<HttpResponse<OCRdrivingLicense>>

    /**
     * Sends a single form field named driveLicensePic, which differs from the drivingLicensePic
     * key used by drivingLicense.
     */
    @ApiCode("7ecc84b1861e")
    @FormUrlEncoded
    @Moke(false)
    @POST("api/gateway.do")
    fun OCRDriverlicense(@Field("driveLicensePic") driveLicensePic: String): Call<HttpResponse<OCRdriverLicenseEntity>>

    /**
     * When xsIdCard is null, Retrofit leaves that field out of the form entirely, while 0 is sent
     * as "0".
     */
    @ApiCode("f179668c0cbd")
    @FormUrlEncoded
    @Moke(false)
    @POST("api/gateway.do")
    fun OCRIdCard(@Field("idPicMain") idPicMain: String?
                  , @Field("idPicOther") idPicOther: String?
                    ,@Field("xsIdCard")xsIdCard:Int?):Call<HttpResponse<OCRIDCARDEntity>>


    /**
     * The Kotlin names differ from the keys sent: orgName goes as issueOrg, beginTime as
     * idCardValidDateBegin, endTime as idCardValidDateEnd, and url as idPicOther. If all four
     * arguments are null, the form body goes out empty.
     */
    @ApiCode("900aeb73952d")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun upIdCardFront(@Field("issueOrg") orgName: String?
                      ,@Field("idCardValidDateBegin") beginTime : String? ,@Field("idCardValidDateEnd") endTime : String?,
                      @Field("idPicOther") url : String?): Call<HttpResponse<Any>>

    /**
     * A MultipartBody is itself a RequestBody, so it is sent as built, with its own multipart
     * content type and boundary. That is why this method needs no Multipart annotation.
     */
    @ApiCode("f72581efd1d3")
    @Moke(false)
    @POST("api/gateway.do")
    fun upload(@Body files: MultipartBody): Call<HttpResponse<UploadBean>>

    /**
     * The converter serializes the map, so its keys become the field names of the request. This
     * pattern applies to every Map body in this interface.
     */
    @ApiCode("49f644d02c42")
    @POST("api/gateway.do")
    fun getArticleList(@Body params: Map<String, Any>): Call<HttpResponse<List<ArticleModel>>>

    /**
     * orderNumber is added to the URL as a query parameter, and Retrofit escapes any reserved
     * characters.
     */
    @ApiCode("1358626d8605")
    @GET("api/gateway.do")
    fun getTakeDriverByOrderNumber(@Query("orderNumber") orderNumber: String): Call<HttpResponse<TakeDriverModel>>

    /**
     * Sends only the map body and ignores the payload type.
     */
    @ApiCode("0ca0fabb8a25")
    @POST("api/gateway.do")
    fun markArticleRead(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * Updates are sent through a serialized map, in the same way as markArticleRead.
     */
    @ApiCode("ffb2f06bb468")
    @POST("api/gateway.do")
    fun updatePortrait(@Body body: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * Sends a serialized map and returns an untyped payload.
     */
    @ApiCode("2bc7b908d835")
    @POST("api/gateway.do")
    fun requestReceivedFee(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * A POST with no parameters, so Retrofit sends an empty body. Because the result is an
     * Observable, the logout request leaves only when a subscriber attaches.
     */
    @ApiCode("2ad7ee25ebb1")
    @POST("api/gateway.do")
    fun loginOut(): Observable<HttpResponse<String>>


    /**
     * A GET with no parameters, so the request carries nothing beyond the ApiCode.
     */
    @ApiCode("eea50480e454")
    @GET("api/gateway.do")
    fun requestFaceFail(): Call<HttpResponse<Any>>

    /**
     * cargoSourceNumber is sent as a query string, and the reply is parsed as FaceAntiTakeOrder.
     */
    @ApiCode("12e63d23f1ff")
    @GET("api/gateway.do")
    fun requestFaceAntiTakeOrder(@Query("cargoSourceNumber") cargoSourceNumber: String): Call<HttpResponse<FaceAntiTakeOrder>>

    /**
     * Unlike most map-body posts, this one returns a String payload.
     */
    @ApiCode("4408716842ee")
    @POST("api/gateway.do")
    fun sendSourceCheckTimes(@Body params: Map<String, Any>): Call<HttpResponse<String>>

    /**
     * The single query parameter is businessCompanyCode.
     */
    @ApiCode("419829c5291f")
    @GET("api/gateway.do")
    fun requestFaceAntiResult(@Query("businessCompanyCode") businessCompanyCode: String): Call<HttpResponse<FaceAntiResult>>

    /**
     * Editing and adding lines (submitAddLines) share the same map-body shape but use different
     * codes.
     */
    @ApiCode("68291657a204")
    @POST("api/gateway.do")
    fun submitEditLines(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    @ApiCode("12cd18535fca")
    @POST("api/gateway.do")
    fun submitAddLines(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * The list is serialized as an array body, and the reply is read as Boolean.
     */
    @ApiCode("37a309e3ecf6")
    @POST("api/gateway.do")
    fun requestVerifyDetailsXs(@Body params: List<String>): Call<HttpResponse<Boolean>>

    /**
     * A GET with no parameters that returns a list of AppealReason.
     */
    @ApiCode("cc585899cf55")
    @GET("api/gateway.do")
    fun getReasonList(): Call<HttpResponse<List<AppealReason>>>

    /**
     * Returns TrajectoryEntity, the same type as getLine, but under a different code.
     */
    @ApiCode("b3dc29cd46d7")
    @POST("api/gateway.do")
    fun getZeroLine(@Body params: Map<String, Any>): Call<HttpResponse<TrajectoryEntity>>

    /**
     * Returns the list that requestSubscribeDetails, requestSubscribeSwitch and
     * requestRemoveSubscribeLine act on.
     */
    @ApiCode("f2cee337445d")
    @GET("api/gateway.do")
    fun requestSubscribeLines(): Call<HttpResponse<List<SubscribeLine>>>

    @ApiCode("8c276203a1fc")
    @POST("api/gateway.do")
    fun requestSubscribeSwitch(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * The argument named params is sent as the subscribeCode query parameter.
     */
    @ApiCode("64eaf9e6380f")
    @GET("api/gateway.do")
    fun requestSubscribeDetails(@Query("subscribeCode") params: String): Call<HttpResponse<SubscribeLineDetails>>

    @ApiCode("14945b1b841a")
    @POST("api/gateway.do")
    fun requestRemoveSubscribeLine(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * This nested List<Map<String, Any>> body depends on the interface-wide wildcard suppression
     * to be accepted by Retrofit.
     */
    @ApiCode("91b07f4ea3b1")
    @POST("api/gateway.do")
    fun requestSendSDKLocationState(@Body params: List<Map<String, Any>>): Call<HttpResponse<Any>>

    /**
     * Both coordinates are sent as query strings in the order lng, then lat.
     */
    @ApiCode("da520f356317")
    @GET("api/gateway.do")
    fun requestAddressDetails(@Query("lng") lng: String, @Query("lat") lat: String): Call<HttpResponse<AddressDetail>>

    /**
     * Accepts the same AvailableLine type that requestAvailableLineList returns, so fetched items
     * can be posted back as one array.
     */
    @ApiCode("dbdce7be3287")
    @POST("api/gateway.do")
    fun submitBatchLines(@Body params: List<AvailableLine>): Call<HttpResponse<Any>>

    @ApiCode("270e62e0345f")
    @POST("api/gateway.do")
    fun requestAvailableLineList(@Body params: Map<String, Any>): Call<HttpResponse<List<AvailableLine>>>

    /**
     * Submits through a map body. Its check counterpart, requestCheckAutoDeparture, is a GET by
     * orderNumber.
     */
    @ApiCode("d0c21c631a60")
    @POST("api/gateway.do")
    fun requestAutoDepartureSubmit(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * Has the same map-body shape as driverAgree but its own code.
     */
    @ApiCode("d96380e79e41")
    @POST("api/gateway.do")
    fun driverDisagree(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * The body is passed through unchanged, with the caller choosing the media type.
     */
    @ApiCode("704ff091a1ff")
    @Moke(false)
    @POST("api/gateway.do")
    fun snapshotAdd(@Body requsetBody: RequestBody): Call<HttpResponse<Any>>

    /**
     * cargoSourceNumber goes in the query, and the reply is parsed as OrderAmountData.
     */
    @ApiCode("1b103fbb6677")
    @GET("api/gateway.do")
    fun getOrderAmount(@Query("cargoSourceNumber") cargoSourceNumber: String): Call<HttpResponse<OrderAmountData>>

    /**
     * This overload shares its ApiCode with the map-body version below. Kotlin picks the overload
     * by argument type: a String sends a form field, a Map sends a serialized body.
     */
    @ApiCode("9481036a9c3c")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getTakeDriver(@Field("orderNumber") orderNumber:String): Call<HttpResponse<TakeDriverEntity>>

    /**
     * Same code and result type as the form overload above, but the order number travels inside
     * the serialized map.
     */
    @ApiCode("9481036a9c3c")
    @POST("api/gateway.do")
    fun getTakeDriver(@Body params: Map<String, Any>): Call<HttpResponse<TakeDriverEntity>>

    /**
     * Sends a list of strings as an array body.
     */
    @ApiCode("0d59c4b8295e")
    @POST("api/gateway.do")
    fun requestTakeDriverFaceAuth(@Body params: List<String>): Call<HttpResponse<TakeDriverFaceAuth>>

    /**
     * Accepting an assignment returns an untyped payload, while acceptOrderNow returns
     * OrderResult.
     */
    @ApiCode("aa3011f62a6b")
    @Moke(false)
    @POST("api/gateway.do")
    fun acceptOrderAssign(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * The result type OrderResult matches judgingOrderAcceptance.
     */
    @ApiCode("d622648c4dd0")
    @Moke(false)
    @POST("api/gateway.do")
    fun acceptOrderNow(@Body params: Map<String, Any>): Call<HttpResponse<OrderResult>>

    /**
     * Returns OrderPendingItem entries, the same element type as getBulkList.
     */
    @ApiCode("d4af5ecc1902")
    @Moke(false)
    @POST("api/gateway.do")
    fun getOrderPendingList(@Body params: Map<String, Any>): Call<HttpResponse<List<OrderPendingItem>>>

    @ApiCode("3d8c21974613")
    @GET("api/gateway.do")
    fun queryBankCardStatus(): Call<HttpResponse<BankCardStatus>>

    /**
     * code goes in the query, and the reply is parsed as WechatUserInfo.
     */
    @ApiCode("d59caf51195c")
    @GET("api/gateway.do")
    fun getWechatUserInfo(@Query("code") code: String): Call<HttpResponse<WechatUserInfo>>

    @ApiCode("b599436a5d20")
    @POST("api/gateway.do")
    fun personalBindBankCard(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    @ApiCode("85b2089b18d8")
    @GET("api/gateway.do")
    fun remarkNotice(): Call<HttpResponse<Any>>

    /**
     * A parameterless GET whose payload is read as Boolean.
     */
    @ApiCode("5d671debd13f")
    @GET("api/gateway.do")
    fun initNotice(): Call<HttpResponse<Boolean>>

    /**
     * The argument is URL-encoded and put after gateway.do as one path segment, for example C123
     * gives api/gateway.do/C123.
     */
    @ApiCode("e1c7849f71e4")
    @GET("api/gateway.do/{cargoSourceNumber}")
    fun judgingOrderAcceptance(@Path("cargoSourceNumber") number: String): Call<HttpResponse<OrderResult>>

    /**
     * Uses the same map-body shape as requestUpdateSendCode, but the two endpoints have separate
     * codes.
     */
    @ApiCode("6d13fd8105db")
    @POST("api/gateway.do")
    fun requestUpdatePhone(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    @ApiCode("df46d2b7deef")
    @POST("api/gateway.do")
    fun requestUpdateSendCode(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    @ApiCode("d09caf87f3e5")
    @GET("api/gateway.do")
    fun refuseGetEmptyCarPrompt(): Call<HttpResponse<EmptyCarShowMsg>>

    @ApiCode("fafb91a71d7c")
    @POST("api/gateway.do")
    fun idCardUpdateResult(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * The map body is serialized by the converter, and the reply is parsed as IDCardOCRResult.
     */
    @ApiCode("b1bc4105d2d6")
    @POST("api/gateway.do")
    fun idCardUpdateOCR(@Body params: Map<String, Any>): Call<HttpResponse<IDCardOCRResult>>

    /**
     * The payload is read as an Int count.
     */
    @ApiCode("3cfe97eb30bb")
    @GET("api/gateway.do")
    fun getSourceRecordUnread(): Call<HttpResponse<Int>>

    /**
     * Returns ResourceItemEntity items, the same type as getCollectSupplyList.
     */
    @ApiCode("ce80f0af3b39")
    @POST("api/gateway.do")
    fun requestFindSourceRecordList(@Body params: Map<String, Any>): Call<HttpResponse<List<ResourceItemEntity>>>

    @ApiCode("60b05f20a9b0")
    @POST("api/gateway.do")
    fun requestCancelOrderAppeal(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * orderNumber is escaped into a path segment after gateway.do.
     */
    @ApiCode("bd0f02536c1d")
    @GET("api/gateway.do/{orderNumber}")
    fun requestOrderAppealDetail(@Path("orderNumber") number: String): Call<HttpResponse<OrderAppealDetail>>

    @ApiCode("5cf1ffbbf197")
    @POST("api/gateway.do")
    fun requestAccountOtherStatus(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * The body is passed through unchanged and a String comes back. requestCurrencyClick and
     * requestShowMark have the same shape.
     */
    @ApiCode("203752fcd506")
    @POST("api/gateway.do")
    fun requestBehaviorMark(@Body requsetBody: RequestBody): Call<HttpResponse<String>>

    @ApiCode("8de8712a5bc5")
    @GET("api/gateway.do")
    fun requestSendLocationAlarm(): Call<HttpResponse<Any>>

    /**
     * Shares its ApiCode with getBannerClick. This one takes a raw RequestBody and returns String,
     * while the other takes a map and returns an untyped payload.
     */
    @ApiCode("f44473fb9e14")
    @POST("api/gateway.do")
    fun requestCurrencyClick(@Body requsetBody: RequestBody): Call<HttpResponse<String>>

    /**
     * An Observable, so the check runs once per subscription.
     */
    @ApiCode("d8e680f2387b")
    @GET("api/gateway.do")
    fun checkDriverLimited(): Observable<HttpResponse<DriverLimit>>

    @ApiCode("537ca388b9eb")
    @POST("api/gateway.do")
    fun requestUnDriverLimited(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * A parameterless GET with an untyped payload.
     */
    @ApiCode("ceca03e27a1d")
    @GET("api/gateway.do")
    fun requestDriverLimitedNum(): Call<HttpResponse<Any>>

    @ApiCode("fda354d1342a")
    @GET("api/gateway.do")
    fun getUserInfo(): Call<HttpResponse<UserEntity>>

    @ApiCode("0c0da355fcde")
    @POST("api/gateway.do")
    fun requestShowMark(@Body requsetBody: RequestBody): Call<HttpResponse<String>>

    /**
     * This counter read is an Observable, and clearUnReadCount resets through a parameterless
     * POST.
     */
    @ApiCode("971233412360")
    @GET("api/gateway.do")
    fun unReadCount(): Observable<HttpResponse<Any>>

    /**
     * A raw RequestBody posted as an Observable, so it is sent only when subscribed.
     */
    @ApiCode("2b63517bd814")
    @POST("api/gateway.do")
    fun addCallRecord(@Body requsetBody: RequestBody): Observable<HttpResponse<Any>>

    /**
     * isTop is sent as a decimal string, for example 1 gives isTop=1.
     */
    @ApiCode("449f7e1dd9cf")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun callRecordTop(@Field("orderNumber") orderNumber: String,
                      @Field("isTop") isTop: Int): Observable<HttpResponse<Any>>

    @ApiCode("1cb675a537f4")
    @POST("api/gateway.do")
    fun driverFeedback(@Body params: Map<String, Any>): Observable<HttpResponse<Any>>

    /**
     * Returns the same entity as getComplainRecordDetail, but looks it up by orderNumber query
     * instead of by a code path segment.
     */
    @ApiCode("3b1dfdac0a50")
    @GET("api/gateway.do")
    fun requestComplaint(@Query("orderNumber") orderNumber: String): Call<HttpResponse<ComplainRecordDetailEntity>>

    /**
     * Shares its ApiCode, Map body and String result with listenRequest.
     */
    @ApiCode("cd1876a2d0ae")
    @POST("api/gateway.do")
    fun textTOVoice(@Body params: Map<String, Any>): Call<HttpResponse<String>>

    @ApiCode("9c77bdbdd48d")
    @GET("api/gateway.do")
    fun authUserGet(): Call<HttpResponse<AuthUserEntity>>

    /**
     * The RequestBody is passed through, and the payload is untyped.
     */
    @ApiCode("ee9348f79690")
    @Moke(false)
    @POST("api/gateway.do")
    fun authUsersubmit(@Body requestBody: RequestBody): Call<HttpResponse<Any>>

    @ApiCode("vVtDez9JotY9")
    @POST("api/gateway.do")
    fun getAppVersion(@Body content: RequestBody): Call<HttpResponse<AppVersionEntity>>

    /**
     * An overload of getSourceDetail that posts a prebuilt body under a different code and returns
     * SourceDetailEntity. The other overload returns SourceDetail.
     */
    @ApiCode("8fc0b056dd53")
    @POST("api/gateway.do")
    fun getSourceDetail(@Body content: RequestBody): Call<HttpResponse<SourceDetailEntity>>

    /**
     * Each map entry becomes one query parameter, for example a map of a to 1 and b to 2 gives
     * ?a=1&b=2.
     */
    @ApiCode("86c350f57158")
    @GET("api/gateway.do")
    fun district(@QueryMap map: Map<String, String>): Call<HttpResponse<List<DistrictEntity>>>

    /**
     * pageSize and skip are sent as decimal-string form fields, in that order.
     */
    @ApiCode("5cd08f312d17")
    @Moke(false)
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getComplainRecord(@Field("pageSize") pageSize: Int, @Field("skip") skip: Int): Call<HttpResponse<List<ComplaintItemEntity>>>


    /**
     * driverMobile is escaped into a path segment, and the Observable sends it only on
     * subscription.
     */
    @ApiCode("5a5bc4b39525")
    @GET("api/gateway.do/{driverMobile}")
    fun checkDriverOrderState(@Path("driverMobile") driverMobile: String): Observable<HttpResponse<CheckDriverOrderEntity>>

    /**
     * orderNo is sent under the key seqNo, and faceAuthChannel as a decimal string.
     */
    @ApiCode("8b64eccb3152")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun authStateUpdate(@Field("hasInputIdInfo") hasInputIdInfo: String, @Field("seqNo") orderNo: String,@Field("faceAuthChannel")faceAuthChannel:Int): Call<HttpResponse<Any>>

    @ApiCode("da63d33e218a")
    @Moke(specialFileName = "get-complain-record-detailZC200622678024",value = false)
    @GET("api/gateway.do/{code}")
    fun getComplainRecordDetail(@Path("code") code: String): Call<HttpResponse<ComplainRecordDetailEntity>>

    /**
     * The Int path value becomes its decimal text, for example 1001 gives api/gateway.do/1001.
     * requestPrivacyResultConfig uses the same ApiCode with a String segment and a different
     * result type.
     */
    @ApiCode("d37fd798e9cc")
    @Moke(specialFileName = "listByCode/1001",value = false)
    @GET("api/gateway.do/{code}")
    fun listByCode(@Path("code") code: Int): Call<HttpResponse<List<ListByCodeEntity>>>

    @ApiCode("4020aa099086")
    @POST("api/gateway.do")
    fun requestSubmitOrderAppeal(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * Returns ReportPriceItem lists, like getReportPriceList, under a separate code.
     */
    @ApiCode("a0e8a96224c4")
    @POST("api/gateway.do")
    fun getCancelReportPriceList(@Body params: Map<String, Any>): Call<HttpResponse<List<ReportPriceItem>>>

    @ApiCode("a0ff05d38600")
    @Moke(false)
    @POST("api/gateway.do")
    fun getReportPriceList(@Body params: Map<String, Any>): Call<HttpResponse<List<ReportPriceItem>>>

    /**
     * Combines a path segment with an imgState query, for example api/gateway.do/N1?imgState=1.
     */
    @ApiCode("05e249dce706")
    @GET("api/gateway.do/{orderNumber}")
    fun getOrderConfig(@Path("orderNumber") orderNumber: String, @Query("imgState") imgState: String): Observable<HttpResponse<Boolean>>

    @ApiCode("7bdd48e09a2b")
    @POST("api/gateway.do")
    fun bindPrivacyPhone(@Body map: Map<String, Any>): Call<HttpResponse<BindPrivacyPhoneResult>>

    /**
     * Returns BoleSignDetailEntity, the same type as signdetail, but from two form fields.
     */
    @ApiCode("d792576fbb31")
    @Moke(false)
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun scancode(@Field("driverPhone")phone: String, @Field("orderNumber")orderNumber: String): Call<HttpResponse<BoleSignDetailEntity>>

    /**
     * Although the parameter type is nullable, Retrofit fails the call with
     * IllegalArgumentException when the body is null, so callers must pass one.
     */
    @ApiCode("fa595a03ec0c")
    @Moke(false)
    @POST("api/gateway.do")
    fun addComplainRecord(@Body requestBody: RequestBody?): Call<HttpResponse<String>>

    @ApiCode("a6f8d212798a")
    @POST("api/gateway.do")
    fun driverAgree(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * A parameterless Observable that returns a String payload.
     */
    @ApiCode("0fP7kFWubpcq")
    @GET("api/gateway.do")
    fun getCustomerServicePhone():Observable<HttpResponse<String>>

    @ApiCode("1f10ee7657ba")
    @POST("api/gateway.do")
    fun clearUnReadCount():Observable<HttpResponse<Any>>

    @ApiCode("446ce369faaf")
    @POST("api/gateway.do")
    fun getCollectSupplyList(@Body params: Map<String, Any>): Call<HttpResponse<List<ResourceItemEntity>>>

    @ApiCode("rKFMQjpyT1RQ")
    @GET("api/gateway.do")
    fun userListFiltration():Observable<HttpResponse<XiuXianUserListFiltration>>

    /**
     * Shares its ApiCode with listByCode but takes a String path segment and parses the reply as a
     * list of ResultConfig.
     */
    @ApiCode("d37fd798e9cc")
    @GET("api/gateway.do/{code}")
    fun requestPrivacyResultConfig(@Path("code") code: String): Call<HttpResponse<List<ResultConfig>>>

    @ApiCode("d27c24a1cc59")
    @GET("api/gateway.do")
    fun driverOnceCrash(): Call<HttpResponse<DriverOnceCrashCheckEntity>>

    /**
     * Has the same code, body and element type as requestLicensePlate, and differs only in
     * returning a Call instead of an Observable.
     */
    @ApiCode("ef13d9e1a13a")
    @POST("api/gateway.do")
    fun licensePlate(@Body params: Map<String, Any>): Call<HttpResponse<List<String>>>

    /**
     * The Observable twin of licensePlate, sent anew on each subscription.
     */
    @ApiCode("ef13d9e1a13a")
    @POST("api/gateway.do")
    fun requestLicensePlate(@Body params: Map<String, Any>): Observable<HttpResponse<List<String>>>

    /**
     * Returns one ProvincePlatformInfo for an order. The driver variant below returns a list;
     * appType is sent as a decimal string.
     */
    @ApiCode("9ddda0fdee57")
    @GET("api/gateway.do")
    fun requestProvinceSendInfoByOrder(@Query("orderNumber") orderNumber: String, @Query("appType") appType: Int): Call<HttpResponse<ProvincePlatformInfo>>

    /**
     * Looks up by driverCode and returns a list rather than a single item.
     */
    @ApiCode("29a5eaa4fc3b")
    @GET("api/gateway.do")
    fun requestProvinceSendInfoByDriver(@Query("driverCode") driverCode: String, @Query("appType") appType: Int): Call<HttpResponse<List<ProvincePlatformInfo>>>

    @ApiCode("fbc23d3bdb55")
    @GET("api/gateway.do")
    fun getCarrierInfo(@Query("cargoSourceNumber") number: String): Call<HttpResponse<CarrierInfo>>

    /**
     * Posts a map body and reads the payload as String.
     */
    @ApiCode("86192f94de5c")
    @POST("api/gateway.do")
    fun driverCancelOrder(@Body params:Map<String,Any>): Call<HttpResponse<String>>

    @ApiCode("8b54962dd8f2")
    @POST("api/gateway.do")
    fun requestSendDriverMsg(@Body params: List<String>): Call<HttpResponse<Any>>

    /**
     * The nullable body is still required, since Retrofit rejects null with
     * IllegalArgumentException.
     */
    @ApiCode("a0ca572691f7")
    @POST("api/gateway.do")
    fun requestSubmitReplenishInfo(@Body requsetBody: RequestBody?): Call<HttpResponse<Any>>

    /**
     * Returns the same TrajectoryEntity type as getZeroLine, under its own code.
     */
    @ApiCode("2b38d16436c2")
    @POST("api/gateway.do")
    fun getLine(@Body params: Map<String, Any>): Call<HttpResponse<TrajectoryEntity>>

    @ApiCode("ac5ae337cf4a")
    @GET("api/gateway.do")
    fun checkEmptyCarState():Observable<HttpResponse<Any>>

    @ApiCode("caa546408964")
    @POST("api/gateway.do")
    fun getDepositList(@Body params:Map<String,Any>):Call<HttpResponse<List<DepositEntity>>>

    /**
     * A parameterless GET that reads its count as a String rather than an Int.
     */
    @ApiCode("985a32b82ca0")
    @GET("api/gateway.do")
    fun getDepositLockCount():Call<HttpResponse<String>>

    @ApiCode("b9f9e2a85c39")
    @GET("api/gateway.do")
    fun requestPerformanceBondRefundType(@Query("orderNumber") orderNumber: String):Call<HttpResponse<PerformanceRefundType>>

    @ApiCode("95603af9c553")
    @POST("api/gateway.do")
    fun requestGetSignedUrl(@Body params: Map<String, Any>): Call<HttpResponse<SignStrConfig>>

    /**
     * Sends a serialized map and reads a list of BlackListItem.
     */
    @ApiCode("b7df1154e638")
    @Moke(false)
    @POST("api/gateway.do")
    fun getBlackList(@Body params: Map<String, Any>): Call<HttpResponse<List<BlackListItem>>>

    /**
     * cargoSourceNumber becomes a path segment, while driverOfferId and businessType go in the
     * query. All three are non-null, so every part is present in every request.
     */
    @ApiCode("50b27a455a48")
    @Moke(specialFileName = "cargoSourceInfo",value = false)
    @GET("api/gateway.do/{cargoSourceNumber}")
    fun getSourceDetail(@Path("cargoSourceNumber") cargoSourceNumber: String, @Query("driverOfferId") offerId: String,@Query("businessType") businessType:String): Call<HttpResponse<SourceDetail>>

    /**
     * Map values may be null here, and whether a null entry is written or dropped depends on the
     * converter.
     */
    @ApiCode("87ffc6f883aa")
    @POST("api/gateway.do")
    fun requestCaptain(@Body params: Map<String, Any?>): Call<HttpResponse<List<CaptainItem>>>

    @ApiCode("ac6f5fa2edba")
    @GET("api/gateway.do")
    fun checkWxPay(@Query("cargoSourceNumber") cargoSourceNumber: String):Observable<HttpResponse<Any>>

    /**
     * The nullable map follows the same rule as other Body parameters: a null value fails the call
     * instead of sending an empty body.
     */
    @ApiCode("ac770ab89ed7")
    @Moke(false)
    @POST("api/gateway.do")
    fun reportSourcePrice(@Body params: Map<String, Any>?): Call<HttpResponse<Any>>

    @ApiCode("b4f29f76c48c")
    @POST("api/gateway.do")
    fun sendTencentToken(@Body params: Map<String, Any>): Observable<HttpResponse<Any>>

    /**
     * Collecting and uncollecting (sourceUNCollect) are separate Observable endpoints with the
     * same map-body shape.
     */
    @ApiCode("260dc6838b62")
    @POST("api/gateway.do")
    fun sourceCollect(@Body params: Map<String, Any>): Observable<HttpResponse<Any>>

    @ApiCode("847875a08130")
    @POST("api/gateway.do")
    fun sourceUNCollect(@Body params: Map<String, Any>): Observable<HttpResponse<Any>>

    @ApiCode("84627721467f")
    @POST("api/gateway.do")
    fun requestOcrBankCard(@Body params: Map<String, Any>): Call<HttpResponse<CardOcrResult>>

    @ApiCode("36ebf4865f9c")
    @POST("api/gateway.do")
    fun reportDriverDevice(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @ApiCode("ee73e9b84c74")
    @POST("api/gateway.do")
    fun getDriverInfo(): Call<HttpResponse<DriverInfoEntity>>

    /**
     * The path holds cargoSourceNumber and the query holds offerId, for example
     * api/gateway.do/S1?offerId=9.
     */
    @ApiCode("6c62c0b882c4")
    @GET("api/gateway.do/{cargoSourceNumber}")
    fun getDriverPriceDetail(@Path("cargoSourceNumber") cargoSourceNumber: String, @Query("offerId") offerId: String): Call<HttpResponse<List<OfferDetail>>>

    /**
     * Only the path segment is sent, and the reply is parsed as ShipperPriceDetail.
     */
    @ApiCode("375143b3775d")
    @GET("api/gateway.do/{cargoSourceNumber}")
    fun getShipperPriceDetail(@Path("cargoSourceNumber") cargoSourceNumber: String): Call<HttpResponse<ShipperPriceDetail>>

    /**
     * A parameterless Observable whose payload is read as Int.
     */
    @ApiCode("91fdfa85cab3")
    @GET("api/gateway.do")
    fun mineMessage(): Observable<HttpResponse<Int>>

    @ApiCode("612c2f277a20")
    @GET("api/gateway.do/{cargoSourceNumber}")
    fun getDepositInfo(@Path("cargoSourceNumber") cargoSourceNumber: String): Call<HttpResponse<DepositInfo>>

    /**
     * Has the same ApiCode, body and String result as textTOVoice.
     */
    @ApiCode("cd1876a2d0ae")
    @POST("api/gateway.do")
    fun listenRequest(@Body params: Map<String, Any>): Call<HttpResponse<String>>

    /**
     * Both insurance checks, this one and getDriverInsuranceCheckShow, take orderNumber as a query
     * and return a String.
     */
    @ApiCode("8a6ab6f86ac8")
    @GET("api/gateway.do")
    fun getDriverInsuranceCheckCanBuy(@Query("orderNumber") orderNumber: String):Call<HttpResponse<String>>

    @ApiCode("cab8febc1790")
    @GET("api/gateway.do")
    fun getDriverInsuranceCheckShow(@Query("orderNumber") orderNumber: String):Call<HttpResponse<String>>

    /**
     * Sends four form fields in the order driverPhone, signType, pageIndex, pageSize.
     */
    @ApiCode("154908a0f0e2")
    @Moke(false)
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun signquery(@Field("driverPhone")phone:String, @Field("signType")type:String,@Field("pageIndex")index:Int,@Field("pageSize")size:Int ) : Call<HttpResponse<BoleReceiveEntity>>

    /**
     * The SignFor object is serialized whole by the converter, so its property names become the
     * body keys.
     */
    @ApiCode("98a743db0427")
    @POST("api/gateway.do")
    @Moke(false)
    fun signfor(@Body signFor: SignFor): Call<HttpResponse<SignForEntity>>

    /**
     * A prebuilt body is passed through unchanged, and the reply is parsed as
     * BoleSignDetailEntity.
     */
    @ApiCode("8e62cb917b0b")
    @POST("api/gateway.do")
    @Moke(false)
    fun signdetail(@Body requsetBody: RequestBody): Call<HttpResponse<BoleSignDetailEntity>>

    /**
     * inviteCode is escaped into a path segment, and a String comes back.
     */
    @ApiCode("ab75b5bc3aa6")
    @GET("api/gateway.do/{inviteCode}")
    fun validinviteCode(@Path("inviteCode")inviteCode :String):Call<HttpResponse<String>>

    /**
     * An Observable that reads its payload as NormalDataClass.
     */
    @ApiCode("b9e79bc81907")
    @POST("api/gateway.do")
    fun beforeTakeBulkOrder(@Body params: Map<String, Any>): Observable<HttpResponse<NormalDataClass>>

    @ApiCode("b945c79ee381")
    @POST("api/gateway.do")
    fun multiByOrderNum(@Body map: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * carCode becomes a path segment, and the reply is parsed as CarDetailEntity.
     */
    @ApiCode("a4bfa523d1d0")
    @Moke(specialFileName = "getCarInfo",value = false)
    @GET("api/gateway.do/{carCode}")
    fun getCarInfo(@Path("carCode") carCode: String): Call<HttpResponse<CarDetailEntity>>

    /**
     * carNumber goes in the query, and the reply is parsed as CarNumAvailable.
     */
    @ApiCode("b7862ff6c84f")
    @GET("api/gateway.do")
    fun carNumberAvailable(@Query("carNumber") carNumber:String):Call<HttpResponse<CarNumAvailable>>

    @ApiCode("7aa9197f956d")
    @Moke(specialFileName = "carType",value = false)
    @GET("api/gateway.do")
    fun getCarType():Call<HttpResponse<CarTypeEntity>>

    /**
     * A POST with no parameters, so the request body is empty.
     */
    @ApiCode("e257d7025133")
    @POST("api/gateway.do")
    fun getConfigSignTime():Call<HttpResponse<OrderTimeEntity>>

    /**
     * The Kotlin names do not match the keys: type is sent as remark and remark as otherRemark.
     * freight uses the default toString conversion, so 1500.0 goes out as 1500.0.
     */
    @ApiCode("385a74bcf93c")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun addOrderRemark(@Field("orderNumber") number: String, @Field("shipperCode") code: String, @Field("remark") type: String, @Field("otherRemark") remark: String, @Field("freight") freight: Double): Observable<HttpResponse<Any>>

    @ApiCode("jgWa7OodQ9NK")
    @POST("api/gateway.do")
    fun bindCiticBankCard(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * A parameterless POST with an empty body, returning WechatState, the same type
     * openWechatState returns.
     */
    @ApiCode("e3cfebd4b7c3")
    @POST("api/gateway.do")
    fun requestWechatState():Call<HttpResponse<WechatState>>

    @ApiCode("f637dbfdf7b7")
    @POST("api/gateway.do")
    fun openWechatState(@Body params: Map<String, Any>):Call<HttpResponse<WechatState>>

    @ApiCode("958c0a211c4b")
    @POST("api/gateway.do")
    fun bindWechatState(@Body params: Map<String, Any>):Call<HttpResponse<Any>>

    /**
     * The body must be non-null despite its type, since Retrofit rejects a null Body.
     */
    @ApiCode("619c4a316d4f")
    @POST("api/gateway.do")
    fun applyAccountInfo(@Body requsetBody: RequestBody?):Call<HttpResponse<Any>>

    @ApiCode("ec45ad58dc71")
    @GET("api/gateway.do")
    fun queryHasApplyAccountInfo():Call<HttpResponse<ApplyAccountInfo>>

    @ApiCode("93352a5fbc98")
    @GET("api/gateway.do")
    fun normalSettingConfig(): Call<HttpResponse<SettingConfigEntity>>

    @ApiCode("3ebf699e296e")
    @POST("api/gateway.do")
    fun getPayOrderInfo(@Body params: Map<String, Any>):Call<HttpResponse<OrderPayInfo>>

    @ApiCode("a48e9cedbbef")
    @POST("api/gateway.do")
    fun uploadCloseLog(@Body params: Map<String, Any>):Call<HttpResponse<Any>>

    /**
     * cargoSourceNumber becomes a path segment, and a String comes back.
     */
    @ApiCode("44c16b7ebcb0")
    @GET("api/gateway.do/{cargoSourceNumber}")
    fun requestCancelPrice(@Path("cargoSourceNumber")cargoSourceNumber: String):Call<HttpResponse<String>>

    @ApiCode("a5997059ad15")
    @POST("api/gateway.do")
    fun sendLocation(@Body params: Map<String, Any>):Call<HttpResponse<String>>

    /**
     * Map values may be null, and how they are written is up to the converter.
     */
    @ApiCode("123bbb04c77d")
    @POST("api/gateway.do")
    fun requestQuickAddCard(@Body params: Map<String, Any?>):Call<HttpResponse<Any>>

    /**
     * The Int id is written as decimal text in the path, for example 7 gives api/gateway.do/7.
     */
    @ApiCode("1a2fcbc8baf3")
    @GET("api/gateway.do/{id}")
    fun unbind(@Path("id") id:Int):Call<HttpResponse<Any>>

    @ApiCode("rJLFaR1na16I")
    @POST("api/gateway.do")
    fun point2Service(@Body params: Map<String, Any>):Observable<HttpResponse<Any>>

    /**
     * Shares its ApiCode with getNormalConfig and requestUserConfig. Each method parses the reply
     * into its own declared type: TakePopConfig here, FunctionConfig and UserConfig there.
     */
    @ApiCode("2Tc4Ay4Ok6Gf")
    @POST("api/gateway.do")
    fun requestTakePopConfig(@Body params: Map<String, Any>): Call<HttpResponse<TakePopConfig>>

    @ApiCode("7817176a47d8")
    @POST("api/gateway.do")
    fun takeOrdersVerification(@Body params: Map<String, Any>): Call<HttpResponse<String>>

    @ApiCode("VWisBN0paZUl")
    @POST("api/gateway.do")
    fun advertisementRequest(@Body params: Map<String, Any>): Call<HttpResponse<AdvertisementModel>>

    @ApiCode("LObEwxF0a75O")
    @POST("api/gateway.do")
    fun aliYunConfig(@Body params: Map<String, Any>): Observable<HttpResponse<AliYunUpConfig>>

    /**
     * Sends one form field named number and reads a String payload.
     */
    @ApiCode("140c41e235f0")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun assignOrderClick(@Field("number") number: String): Call<HttpResponse<String>>

    @ApiCode("944b14068ca9")
    @GET("api/gateway.do")
    fun checkCertificate(@Query("cargoSourceNumber") cargoSourceNumber: String): Observable<HttpResponse<Any>>

    /**
     * The single-channel check returns Boolean, and the batch form returns one
     * ChannelIncomeExistResult per entry.
     */
    @ApiCode("SpOqZsN3SUB5")
    @GET("api/gateway.do")
    fun checkExistChannelIncome(@Query("payChannel") payChannel: String): Call<HttpResponse<Boolean>>

    @ApiCode("tpkGlELOL13K")
    @POST("api/gateway.do")
    fun checkExistChannelIncomeBatch(@Body params: Map<String, Any>): Call<HttpResponse<List<ChannelIncomeExistResult>>>

    /**
     * The result type DriverRiskCheck is declared in the utils package rather than among the
     * entities.
     */
    @ApiCode("J8g0L5cJUxDu")
    @GET("api/gateway.do")
    fun checkLimitedAll(): Observable<HttpResponse<DriverRiskCheck>>

    /**
     * A POST with no parameters, so Retrofit sends an empty body and reads the count as Int.
     */
    @ApiCode("332fffe7226f")
    @POST("api/gateway.do")
    fun checkPendingNum(): Call<HttpResponse<Int>>

    /**
     * Three query parameters sent in the order unionNo, contractCode, takerUid.
     */
    @ApiCode("299abd0f0c1d")
    @GET("api/gateway.do")
    fun contractUnPreview(@Query("unionNo") unionNo: String, @Query("contractCode") contractCode: String,
                          @Query("takerUid") takerUid: String): Call<HttpResponse<Any>>

    /**
     * orderNumber goes only in the URL query, and Retrofit posts an empty body.
     */
    @ApiCode("63bad61d8b02")
    @Moke(false)
    @POST("api/gateway.do")
    fun driverEditOrder(@Query("orderNumber") orderNumber: String): Call<HttpResponse<String>>

    @ApiCode("f44473fb9e14")
    @POST("api/gateway.do")
    fun getBannerClick(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    @ApiCode("19cbf76a918e")
    @POST("api/gateway.do")
    fun getBulkList(@Body params: Map<String, Any>): Call<HttpResponse<List<OrderPendingItem>>>

    /**
     * Form fields are sent in the order type, skip, pageSize, and the Observable sends them on
     * subscription.
     */
    @ApiCode("489f09125735")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getCallRecordList(@Field("type") type: String, @Field("skip") skip: Int,
                          @Field("pageSize") pageSize: Int): Observable<HttpResponse<List<CallRecordEntity>>>

    @ApiCode("bd972dbf87db")
    @POST("api/gateway.do")
    fun getDistanceBatch(@Body params: Map<String, Any>): Call<HttpResponse<List<DistanceMsg>>>

    @ApiCode("68358e0137d9")
    @GET("api/gateway.do")
    fun getDriverAllInfo(): Call<HttpResponse<DriverAllInfo>>

    @ApiCode("hE9y0Inl2whx")
    @GET("api/gateway.do")
    fun getLotteryStartInfo(): Observable<HttpResponse<PrizeDrawActivityInfoDTO>>

    /**
     * Shares its code with requestTakePopConfig, and its reply is parsed as FunctionConfig.
     */
    @ApiCode("2Tc4Ay4Ok6Gf")
    @POST("api/gateway.do")
    fun getNormalConfig(@Body params: Map<String, Any>): Observable<HttpResponse<FunctionConfig>>

    @ApiCode("Kl5TFolLvwbR")
    @POST("api/gateway.do")
    fun getNumberOfLotteryDraws(@Body params: Map<String, Any>): Observable<HttpResponse<LotteryDrawsModel>>

    @ApiCode("75b7ff12bce6")
    @GET("api/gateway.do")
    fun getRewardConfig(): Call<HttpResponse<RewardConfig>>

    /**
     * The payload is a raw Map, so the converter decides the runtime type of each value.
     */
    @ApiCode("06559796486d")
    @GET("api/gateway.do")
    fun getServiceParams(@Query("pageSource") source: String, @Query("cargoNumber") cargoNumber: String,
                         @Query("orderNumber") orderNumber: String): Call<HttpResponse<Map<String, Any>>>

    /**
     * A third way to fetch TakeDriverEntity, here by cargoSourceNumber in the path.
     */
    @ApiCode("eb51b4d5ac8a")
    @GET("api/gateway.do/{cargoSourceNumber}")
    fun getTakeDriverBySourceNumber(@Path("cargoSourceNumber") number: String): Call<HttpResponse<TakeDriverEntity>>

    /**
     * Posts a map body and reads the payload as an Int.
     */
    @ApiCode("242b7e13b31b")
    @POST("api/gateway.do")
    fun getTakeOrderConfig(@Body params: Map<String, Any>): Call<HttpResponse<Int>>

    @ApiCode("6800ef5dc807")
    @GET("api/gateway.do")
    fun licensePlateConfig(@Query("orderNumber") orderNumber: String): Call<HttpResponse<String>>

    @ApiCode("3843db734bc9")
    @Moke(false)
    @GET("api/gateway.do")
    fun qualificationGet(): Call<HttpResponse<QualificationDetailEntity>>

    @ApiCode("d8744c1d2c9c")
    @GET("api/gateway.do")
    fun queryAccountStepInfo(): Call<HttpResponse<StepInfo>>

    @ApiCode("TyJ38AjnJubE")
    @GET("api/gateway.do")
    fun queryCiticAccountStatus(): Call<HttpResponse<CiticAccountStatus>>

    @ApiCode("930c8f79f786")
    @GET("api/gateway.do")
    fun refuseCancelOrder(@Query("orderNumber") orderNumber: String): Call<HttpResponse<String>>

    @ApiCode("37ca2066d703")
    @GET("api/gateway.do")
    fun requestActivityInfo(): Call<HttpResponse<LanvoZoActivityInfo>>

    /**
     * splashScreenCode may be null, and then Retrofit leaves that query parameter out.
     */
    @ApiCode("e338960a0b7d")
    @GET("api/gateway.do")
    fun requestAdvertisingContent(@Query("splashScreenCode") splashScreenCode: String?): Call<HttpResponse<AdvertisingContent>>

    /**
     * Takes locationCode as a query and returns a list of BannerListEntity.
     */
    @ApiCode("dff9282174c2")
    @GET("api/gateway.do")
    fun requestBannerList(@Query("locationCode") locationCode: String): Call<HttpResponse<List<BannerListEntity>>>

    @ApiCode("7b1d466df09c")
    @POST("api/gateway.do")
    fun requestCancelBulkOrder(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    @ApiCode("065c7e78e151")
    @GET("api/gateway.do")
    fun requestCheckAutoDeparture(@Query("orderNumber") orderNumber: String): Call<HttpResponse<Any>>

    @ApiCode("6f342b5cfb32")
    @POST("api/gateway.do")
    fun requestFaceInfo(@Body body: Map<String, Any>): Call<HttpResponse<FaceInfoResult>>

    @ApiCode("d482a87a195d")
    @GET("api/gateway.do")
    fun requestLoadBulkPoundInfo(@Query("orderNumber") orderNumber: String): Call<HttpResponse<BulkPoundInfo>>

    /**
     * The argument named locationCode is sent as the platformCode query parameter.
     */
    @ApiCode("3f7c5a27d7b5")
    @GET("api/gateway.do")
    fun requestMarketingAdShow(@Query("platformCode") locationCode: String): Call<HttpResponse<List<MarketingEntity>>>

    @ApiCode("7cf90d4128d2")
    @POST("api/gateway.do")
    fun requestNeedSigned(@Body params: Map<String, Any>): Call<HttpResponse<SignConfig>>

    /**
     * The order list is serialized as an array body, and a list of SimpleDriverInfo comes back.
     */
    @ApiCode("4b9345fdf448")
    @POST("api/gateway.do")
    fun requestNoAccountDrivers(@Body orderList: List<String>): Call<HttpResponse<List<SimpleDriverInfo>>>

    @ApiCode("0b37958a1033")
    @GET("api/gateway.do")
    fun requestPhysicalAccountInfo(): Call<HttpResponse<XSAccountInfo>>

    @ApiCode("846ed969fc6c")
    @POST("api/gateway.do")
    fun requestSetUserConfig(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    @ApiCode("28c5227e9614")
    @POST("api/gateway.do")
    fun requestSourceDistanceDetail(@Body params: Map<String, Any>): Call<HttpResponse<SourceDistanceDetail>>

    /**
     * The only suspend method. It must be called from a coroutine and returns the parsed body
     * directly. Retrofit throws HttpException for a non-2xx status, and throws if the body is null
     * because the return type is not nullable.
     */
    @ApiCode("GX0ootlEJ2Y4")
    @GET("api/gateway.do")
    suspend fun requestSpeechConfig(): HttpResponse<SpeechConfigEntity>

    /**
     * The upload counterpart of requestLoadBulkPoundInfo. It takes a map body, while the load call
     * is a GET by orderNumber.
     */
    @ApiCode("80faea1e5478")
    @POST("api/gateway.do")
    fun requestUploadBulkPoundInfo(@Body params: Map<String, Any>): Call<HttpResponse<Any>>

    /**
     * Shares its code with requestTakePopConfig. The map allows null values, and the reply is
     * parsed as UserConfig.
     */
    @ApiCode("2Tc4Ay4Ok6Gf")
    @POST("api/gateway.do")
    fun requestUserConfig(@Body params: Map<String, Any?>): Call<HttpResponse<UserConfig>>

    /**
     * Sets the main car by a carNumber form field, whereas modifyMainDrivingVehicle uses a carCode
     * field.
     */
    @ApiCode("6e6541ea38ef")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun setMainCar(@Field("carNumber") carNumber: String): Call<HttpResponse<Any>>

    @ApiCode("dba7fca03fca")
    @GET("api/gateway.do/{orderNumber}")
    fun share(@Path("orderNumber") orderNumber: String): Call<HttpResponse<ShareEntity>>

    /**
     * Has the same result type as share but uses a demandId path segment and returns an
     * Observable.
     */
    @ApiCode("771859bcf4b5")
    @GET("api/gateway.do/{demandId}")
    fun shareLine(@Path("demandId") demandId: String): Observable<HttpResponse<ShareEntity>>

    /**
     * Four form fields are sent in parameter order, and the ints are written as decimal strings.
     */
    @ApiCode("305f2023c33a")
    @Moke(false)
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun snapshotRecordList(@Field("orderNumber") orderNumber: String, @Field("skip") skip: Int,
                           @Field("pageSize") pageSize: Int, @Field("platform") platform: Int): Call<HttpResponse<List<TaggingRecordEntity>>>

    /**
     * feedback is sent as a decimal string, and a null feedbackRemark is left out of the form.
     */
    @ApiCode("7c36bb8f5145")
    @Moke(false)
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun submitComplainRecord(@Field("complainCode") complainCode: String, @Field("feedback") feedback: Int,
                             @Field("feedbackRemark") feedbackRemark: String?): Call<HttpResponse<Any>>

    /**
     * Has the same raw body and NormalDataClass result as uploadRelaxationLogBatchNoAuth and
     * differs only in its ApiCode.
     */
    @ApiCode("pntj3mkYm2ca")
    @POST("api/gateway.do")
    fun uploadRelaxationLogBatch(@Body body: RequestBody): Call<HttpResponse<NormalDataClass>>

    @ApiCode("gthWMvUepjOo")
    @POST("api/gateway.do")
    fun uploadRelaxationLogBatchNoAuth(@Body body: RequestBody): Call<HttpResponse<NormalDataClass>>

}
