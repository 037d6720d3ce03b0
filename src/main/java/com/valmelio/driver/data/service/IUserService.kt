/*
 * Declares the driver app's remote calls as a Retrofit interface. Every method targets the same
 * relative path api/gateway.do, so endpoints differ only by their @ApiCode value, HTTP verb and
 * parameters. Each method returns an RxJava Observable of HttpResponse<T>, where T is the payload
 * type the response converter must produce. Form methods send @Field pairs as url-encoded form
 * data; @Body methods hand a Map, a typed request object or a raw RequestBody to the converters;
 * two GET methods append a @Path segment. The interface keeps no state and enforces no call order,
 * so any sequence, such as requesting a code before sending it, is up to callers.
 */
package com.valmelio.driver.data.service

import com.valmelio.driver.core.money.bean.MoneyRecordBean
import com.valmelio.driver.core.money.bean.MyMoneyBean
import com.valmelio.driver.core.money.bean.NewAppDriverCashRequest
import com.valmelio.driver.core.money.bean.NewMoneyDrawBean
import com.valmelio.driver.core.money.bean.NewMoneyRecordBean
import com.valmelio.driver.data.api.ApiCode
import com.valmelio.driver.data.entity.BankBranchEntity
import com.valmelio.driver.data.entity.BankCardEntity
import com.valmelio.driver.data.entity.BankDepositEntity
import com.valmelio.driver.data.entity.BankEntity
import com.valmelio.driver.data.entity.BillEntity
import com.valmelio.driver.data.entity.CarInfoV2Entity
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.FaceSDKEntity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.IntiviteEntity
import com.valmelio.driver.data.entity.LineEntity
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.LoginTokenEntity
import com.valmelio.driver.data.entity.MessageEntity
import com.valmelio.driver.data.entity.ShanYanPhoneEntity
import com.valmelio.driver.data.entity.SourceSumEntity
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.entity.TransferEntity
import com.valmelio.driver.data.entity.UploadErrorBean
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.data.entity.UserEntity

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface IUserService {

    /**
     * Retrofit url-encodes each field value, so a phone written with a leading plus sign goes out
     * as %2B followed by the digits.
     */
    @ApiCode("537086e1368d")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun login(
            @Field("phone") phone: String,
            @Field("code") code: String
    ): Observable<HttpResponse<TokenEntity>>

    /**
     * Sends the same two fields and expects the same TokenEntity payload as login; only the
     * ApiCode tells the two requests apart.
     */
    @ApiCode("7b99021b8628")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun register(
            @Field("phone") phone: String,
            @Field("code") code: String
    ): Observable<HttpResponse<TokenEntity>>

    /**
     * Coordinates are Strings here, so the caller chooses their text format, whereas editLine
     * takes Doubles. None of the six parameters is nullable, so every field is always sent. The
     * result is a LoginTokenEntity rather than the TokenEntity of login and register.
     */
    @ApiCode("c7dfa02e6a57")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun loginOrRegister(
            @Field("phone") phone: String,
            @Field("quickAuthen") quickAuthen: String,
            @Field("code") code: String,
            @Field("lat") lat: String,
            @Field("lng") lng: String,
            @Field("channel") channel: String
    ): Observable<HttpResponse<LoginTokenEntity>>

    @ApiCode("2966c88b3b5b")
    @POST("api/gateway.do")
    fun getLoginRegisterCode(
            @Body params:Map<String, Any>
    ): Observable<HttpResponse<String>>

    /**
     * Takes the same single phone field as getLoginMsgCode; the two differ only by ApiCode. The
     * payload is typed Any, so the data is whatever the converter yields for an untyped target.
     */
    @ApiCode("7ea54d504132")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getRegisterMsgCode(
            @Field("phone") phone: String
    ): Observable<HttpResponse<Any>>

    /**
     * Twin of getRegisterMsgCode with its own ApiCode; callers get an untyped payload back.
     */
    @ApiCode("e495a3f51daa")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getLoginMsgCode(
            @Field("phone") phone: String
    ): Observable<HttpResponse<Any>>

    /**
     * A POST with no parameters; Retrofit still sends an empty request body.
     */
    @ApiCode("2ad7ee25ebb1")
    @POST("api/gateway.do")
    fun loginOut(): Observable<HttpResponse<String>>

    /**
     * A GET with no query parameters, so the request carries nothing but what is attached outside
     * this interface.
     */
    @ApiCode("fda354d1342a")
    @GET("api/gateway.do")
    fun getUserInfo(): Observable<HttpResponse<UserEntity>>

    @ApiCode("d37fd798e9cc")
    @GET("api/gateway.do/{code}")
    fun listByCode(
            @Path("code") code: Int
    ): Observable<HttpResponse<List<ListByCodeEntity>>>

    /**
     * Each picture is sent together with its key field. transportNature is an Int, sent as decimal
     * text, for example 2 becomes transportNature=2.
     */
    @ApiCode("f89a4b5fa4d9")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun authUserV2(
            @Field("idPicMain") idPicMain: String,
            @Field("idPicMainKey") idPicMainKey: String,
            @Field("driverLicensePic") driverLicensePic: String,
            @Field("driverLicensePicKey") driverLicensePicKey: String,
            @Field("realname") realname: String,
            @Field("idCode") idCode: String,
            @Field("activityInviteCode") activityInviteCode: String,
            @Field("transportNature") transportNature: Int

    ): Observable<HttpResponse<String>>

    /**
     * For a List field, Retrofit repeats the key once per element: ["a","b"] is sent as
     * relationshipProof=a&relationshipProof=b. An empty list sends no relationshipProof pair at
     * all.
     */
    @ApiCode("e4a082fa65c5")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun addTakeDriver(
            @Field("id") id: String,
            @Field("orderNumber") orderNumber: String,
            @Field("bindingType") bindingType: String,
            @Field("relationshipProof") relationshipProof: List<String>
    ): Observable<HttpResponse<String>>

    //----------------------------------------地址管理----------------------------------------

    @ApiCode("ae0c5d07f2c5")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun editLine(
            @Field("id") id: String,
            @Field("fromCityIds") fromCityIds: String,
            @Field("fromCitys") fromCitys: String,
            @Field("toCityIds") toCityIds: String,
            @Field("toCitys") toCitys: String,
            @Field("carType") carType: String,
            @Field("carLength") carLength: String,
            @Field("driverCode") driverCode: String,
            @Field("startTime") startTime: String,
            @Field("endTime") endTime: String,
            @Field("emptyCarType") emptyCarType: String,
            @Field("status") status: String,
            @Field("remark") remark: String,
            @Field("lng") lng: Double,
            @Field("lat") lat: Double,
            @Field("expectedShippingAmount") expectedShippingAmount: String
    ): Observable<HttpResponse<String>>

    /**
     * Shares the route fields of editLine but adds stopReason and leaves out the car, time,
     * remark, coordinate and amount fields. status goes out as whatever String the caller passes.
     */
    @ApiCode("e459025b0e84")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun enableEmptyCar(
            @Field("id") id: String,
            @Field("fromCityIds") fromCityIds: String,
            @Field("fromCitys") fromCitys: String,
            @Field("toCityIds") toCityIds: String,
            @Field("toCitys") toCitys: String,
            @Field("driverCode") driverCode: String,
            @Field("emptyCarType") emptyCarType: String,
            @Field("status") status: String,
            @Field("stopReason") stopReason: String
    ): Observable<HttpResponse<String>>

    /**
     * Only the id is sent; the reply payload is a String.
     */
    @ApiCode("d11abf04f708")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun delLine(
            @Field("id") id: String
    ): Observable<HttpResponse<String>>

    /**
     * A bodyless POST whose payload is the whole list of lines, with no paging parameters.
     */
    @ApiCode("b4b9232c23f9")
    @POST("api/gateway.do")
    fun getLineList(): Observable<HttpResponse<List<LineEntity>>>

    //----------------------------------------提现管理----------------------------------------

    @ApiCode("6cddf351bd97")
    @POST("api/gateway.do")
    fun getWithdrawCode(): Observable<HttpResponse<String>>

    /**
     * Parameterless POST with its own ApiCode; the String payload is returned unchanged to the
     * subscriber.
     */
    @ApiCode("0200db475591")
    @POST("api/gateway.do")
    fun getOildrawCode(): Observable<HttpResponse<String>>

    /**
     * Also parameterless; it differs from getOildrawCode only by ApiCode.
     */
    @ApiCode("5b894cdb264a")
    @POST("api/gateway.do")
    fun getOilRecept(): Observable<HttpResponse<String>>

    /**
     * money is a String, so the caller's decimal text is sent exactly as written, with no
     * floating-point conversion. For example "12.50" stays "12.50".
     */
    @ApiCode("facca74a099c")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun withdraw(
            @Field("bankCardId") bankCardId: String,
            @Field("money") money: String,
            @Field("code") code: String
    ): Observable<HttpResponse<String>>

    /**
     * The Kotlin parameter names differ from the wire names. money is sent as couldCrashMoney and
     * code as smsCode, so renaming a parameter never changes the request, but editing an
     * annotation string does.
     */
    @ApiCode("658d61e11ee8")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun withdrawall(
            @Field("bankCardId") bankCardId: String,
            @Field("couldCrashMoney") money: String,
            @Field("bankCode") bankCode: String,
            @Field("realName") realName: String,
            @Field("phone") phone: String,
            @Field("bankName") bankName: String,
            @Field("smsCode") code: String
    ): Observable<HttpResponse<String>>

    /**
     * orderNumberArray is a single String field, unlike the List in addTakeDriver, so the caller
     * must join all order numbers into one value before calling.
     */
    @ApiCode("1f9a398e8d8b")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun withdrawmuti(
            @Field("bankCardId") bankCardId: String,
            @Field("smsCode") smsCode: String,
            @Field("orderNumberArray") orderNumberArray: String,
            @Field("phone") phone: String,
            @Field("bankCode") bankCode: String,
            @Field("bankName") bankName: String
    ): Observable<HttpResponse<String>>

    /**
     * Sends three string fields; the transfer amount is passed as text in the same way as
     * withdraw.
     */
    @ApiCode("81ed3ee4c83c")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getOildraw(
            @Field("receiveDriverCode") receiveDriverCode: String,
            @Field("transferMoney") transferMoney: String,
            @Field("smsCode") smsCode: String
    ): Observable<HttpResponse<String>>

    /**
     * The typed request object is serialized by the request converter, so its property names
     * become the body's keys.
     */
    @ApiCode("4257c22621ce")
    @POST("api/gateway.do")
    fun getRecordMoneyList(@Body params: NewAppDriverCashRequest): Observable<HttpResponse<List<NewMoneyRecordBean>>>

    /**
     * Same Map body pattern as getLoginRegisterCode; the payload is a list of NewMoneyDrawBean.
     */
    @ApiCode("deb3da8dfd7a")
    @POST("api/gateway.do")
    fun getDrawMoneyList(@Body params:Map<String, Any>): Observable<HttpResponse<List<NewMoneyDrawBean>>>


    /**
     * pageNum goes out as pageNumber. For example, getDrawMoneyDetail(1, 20, s) sends
     * pageNumber=1&pageSize=20&serialNumber=s.
     */
    @ApiCode("abdf611e7d81")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getDrawMoneyDetail(
            @Field("pageNumber") pageNum: Int,
            @Field("pageSize") pageSize: Int,
            @Field("serialNumber") serialNumber: String
    ): Observable<HttpResponse<List<MoneyRecordBean>>>

    /**
     * Uses the same pageNumber and pageSize keys as getDrawMoneyDetail, but without a serial
     * number.
     */
    @ApiCode("bc5bed11ec6f")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getRecordDetailList(
            @Field("pageNumber") pageNum: Int,
            @Field("pageSize") pageSize: Int
    ): Observable<HttpResponse<List<MoneyRecordBean>>>

    /**
     * Takes the phone as its only form field and returns a single MyMoneyBean, not a list.
     */
    @ApiCode("f2660573725a")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getMyMoney(
            @Field("phone") phone: String
    ): Observable<HttpResponse<MyMoneyBean>>
    //----------------------------------------司机----------------------------------------

    @ApiCode("07a8bd3b45ad")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getMessageList(
            @Field("page") pageNum: Int,
            @Field("pageSize") pageSize: Int
    ): Observable<HttpResponse<List<MessageEntity>>>

    /**
     * Parameterless POST, unlike noticeRead, which marks a single id.
     */
    @ApiCode("bb8095a634a3")
    @POST("api/gateway.do")
    fun noticeAllRead(): Observable<HttpResponse<String>>

    /**
     * Sends one id field per call, so marking several notices needs one call each.
     */
    @ApiCode("78b5b49a32a3")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun noticeRead(
            @Field("id") id: String
    ): Observable<HttpResponse<String>>

    /**
     * A GET whose payload is a plain Int, so the converter must read the data as a number.
     */
    @ApiCode("feda083eac17")
    @GET("api/gateway.do")
    fun getReceivedCount(): Observable<HttpResponse<Int>>

    /**
     * Looks up by an orderNumber form field, while getTakeDriverNoNumber puts its key in the path.
     */
    @ApiCode("9481036a9c3c")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getTakeDriver(
            @Field("orderNumber") orderNumber: String
    ): Observable<HttpResponse<TakeDriverEntity>>

    /**
     * Retrofit encodes path values because encoded is not set, so a value "a/b" becomes a%2Fb and
     * stays one path segment.
     */
    @ApiCode("eb51b4d5ac8a")
    @GET("api/gateway.do/{cargoSourceNumber}")
    fun getTakeDriverNoNumber(
            @Path("cargoSourceNumber") cargoSourceNumber: String
    ): Observable<HttpResponse<TakeDriverEntity>>

    /**
     * value = "orderNo" is the same as the positional form used elsewhere. The two fields are logo
     * and orderNo.
     */
    @ApiCode("88f102c83226")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun authUpdateUserV2(
            @Field("logo") logo: String,
            @Field(value = "orderNo") orderNo: String
    ): Observable<HttpResponse<String>>

    /**
     * Map body variant; its keys are up to the caller, unlike the fixed fields of
     * authUpdateUserV2.
     */
    @ApiCode("8b64eccb3152")
    @POST("api/gateway.do")
    fun authUpdateUserV3(
            @Body params:Map<String, Any>
    ): Observable<HttpResponse<String>>

    /**
     * The name parameter is sent as realname.
     */
    @ApiCode("3ae7f4f0dfdc")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun addEditBackCard(
            @Field("id") id: String,
            @Field("realname") name: String,
            @Field("code") code: String,
            @Field("bankName") bankName: String
    ): Observable<HttpResponse<String>>

    /**
     * Sends id, code and phone, and no realname or bankName.
     */
    @ApiCode("b3541fec6bf7")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun addEditBackCardV2(
            @Field("id") id: String,
            @Field("code") code: String,
            @Field("phone") phone: String
    ): Observable<HttpResponse<String>>

    /**
     * Removes by id only.
     */
    @ApiCode("5d5b0006bce5")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun delBankCard(
            @Field("id") id: String
    ): Observable<HttpResponse<String>>

    /**
     * A bodyless POST returning the list of the user's bank cards.
     */
    @ApiCode("b201abb01814")
    @POST("api/gateway.do")
    fun getBankCarList(): Observable<HttpResponse<List<BankCardEntity>>>

    /**
     * Returns DriverInfoEntity, as getDriverInfo does, but under a different ApiCode.
     */
    @ApiCode("66a3eb43cd40")
    @POST("api/gateway.do")
    fun getDriverMsg(): Observable<HttpResponse<DriverInfoEntity>>

    /**
     * Same payload type as getDriverMsg, with its own ApiCode.
     */
    @ApiCode("ee73e9b84c74")
    @POST("api/gateway.do")
    fun getDriverInfo(): Observable<HttpResponse<DriverInfoEntity>>

    /**
     * Several wire names differ from the parameter names: name is sent as realname, idCard as
     * idCode, headPic as logo, idCardMainPic as idPicMain, idCardOtherPic as idPicOther and
     * driverPic as driverLicensePic. Argument order follows this list, not the form order.
     */
    @ApiCode("91a8bd14ba1f")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun editDriver(
            @Field("realname") name: String,
            @Field("idCode") idCard: String,
            @Field("logo") headPic: String,
            @Field("idPicMain") idCardMainPic: String,
            @Field("idPicOther") idCardOtherPic: String,
            @Field("driverLicensePic") driverPic: String,
            @Field("logoKey") logoKey: String,
            @Field("driverLicensePicKey") driverLicensePicKey: String,
            @Field("idPicMainKey") idPicMainKey: String,
            @Field("idPicOtherKey") idPicOtherKey: String
    ): Observable<HttpResponse<String>>

    /**
     * carColorId is an Int sent under the field name color. Its ApiCode is the same one used by
     * authCarV2 and editCarInfo.
     */
    @ApiCode("ec5775613f19")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun authCar(
            @Field("carNumber") carNumber: String,
            @Field("transportCode") transportCode: String,
            @Field("drivingLicensePic") drivingLicensePic: String,
            @Field("transportPic") transportPic: String,
            @Field("carLength") carLength: String,
            @Field("carType") carType: String,
            @Field("carLoad") carLoad: String,
            @Field("color") carColorId: Int,
            @Field("drivingLicensePicKey") drivingLicensePicKey: String,
            @Field("transportPicKey") transportPicKey: String
    ): Observable<HttpResponse<String>>

    /**
     * Sends the same ApiCode, verb, path and field set as editCarInfo, only with a different
     * parameter order. On the wire, the two calls produce identical form keys.
     */
    @ApiCode("ec5775613f19")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun authCarV2(
            @Field("drivingLicensePic") drivingLicensePic: String,
            @Field("transportPic") transportPic: String,
            @Field("carNumber") carNumber: String,
            @Field("transportCode") transportCode: String,
            @Field("carType") carType: String,
            @Field("carLength") carLength: String,
            @Field("carLoad") carLoad: String,
            @Field("drivingLicensePicKey") drivingLicensePicKey: String,
            @Field("transportPicKey") transportPicKey: String
    ): Observable<HttpResponse<String>>

    /**
     * Identical on the wire to authCarV2; only the Kotlin argument order differs, so arguments
     * must be matched by name here.
     */
    @ApiCode("ec5775613f19")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun editCarInfo(
            @Field("drivingLicensePic") drivingLicensePic: String,
            @Field("transportPic") transportPic: String,
            @Field("carNumber") carNumber: String,
            @Field("transportCode") transportCode: String,
            @Field("carType") carType: String,
            @Field("carLength") carLength: String,
            @Field("carLoad") carLoad: String,
            @Field("drivingLicensePicKey") drivingLicensePicKey: String,
            @Field("transportPicKey") transportPicKey: String
    ): Observable<HttpResponse<String>>

    /**
     * A single carNumber field; the reply is a CarInfoV2Entity.
     */
    @ApiCode("5dd70cec681a")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getCarInfoV2(
            @Field("carNumber") carNumber: String
    ): Observable<HttpResponse<CarInfoV2Entity>>

    /**
     * Carries the same personal and picture fields as editDriver but with a different ApiCode, and
     * its parameters are named after the wire fields.
     */
    @ApiCode("f2d2b57f8b3d")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun authInfo(
            @Field("realname") realName: String,
            @Field("idCode") idCode: String,
            @Field("logo") logo: String,
            @Field("logoKey") logoKey: String,
            @Field("driverLicensePic") driverLicensePic: String,
            @Field("driverLicensePicKey") driverLicensePicKey: String,
            @Field("idPicMain") idPicMain: String,
            @Field("idPicMainKey") idPicMainKey: String,
            @Field("idPicOther") idPicOther: String,
            @Field("idPicOtherKey") idPicOtherKey: String
    ): Observable<HttpResponse<String>>

    /**
     * Parameterless; the payload is a list of BankEntity.
     */
    @ApiCode("9e317813b91f")
    @POST("api/gateway.do")
    fun getBankList(): Observable<HttpResponse<List<BankEntity>>>

    /**
     * The lookup value is sent under the field name username.
     */
    @ApiCode("52c530f75c72")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getDriverByPhone(
            @Field("username") username: String
    ): Observable<HttpResponse<TakeDriverEntity>>

    /**
     * The parameter named logo is sent as userPhone.
     */
    @ApiCode("dc6435a189c1")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun authInvite(
            @Field("userPhone") logo: String
    ): Observable<HttpResponse<IntiviteEntity>>

    /**
     * Paging uses the key page, as getMessageList does, not pageNumber.
     */
    @ApiCode("7e01b33aeec6")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getBillList(
            @Field("page") pageNum: Int,
            @Field("pageSize") pageSize: Int
    ): Observable<HttpResponse<List<BillEntity>>>

    /**
     * Annotation order does not matter to Retrofit. The fully qualified return type is the same
     * BankBranchEntity imported above. bankCode is sent as code and bankKey as key.
     */
    @FormUrlEncoded
    @ApiCode("ffcef65947ca")
    @POST("api/gateway.do")
    fun searchBankBranch(
            @Field("code") bankCode: String,
            @Field("key") bankKey: String
    ): Observable<HttpResponse<com.valmelio.driver.data.entity.BankBranchEntity>>

    /**
     * One orderNumber field; the String payload is returned as received.
     */
    @FormUrlEncoded
    @ApiCode("6f369bbdee21")
    @POST("api/gateway.do")
    fun getQrCodeUrl(
            @Field("orderNumber") orderNumber: String
    ): Observable<HttpResponse<String>>

    /**
     * All thirteen fields are always sent because none is nullable. picKey is sent as picOneKey.
     */
    @FormUrlEncoded
    @ApiCode("2077ee772e41")
    @POST("api/gateway.do")
    fun getUploadError(
            @Field("orderNumber") orderNumber: String,
                       @Field("target") target: String,
                       @Field("type") type: String,
                       @Field("content") content: String,
                       @Field("picOne") picOne: String,
            @Field("picOneKey") picKey: String,
                       @Field("picTwo") picTwo: String,
                       @Field("picTwoKey") picTwoKey: String,
                       @Field("picThree") picThree: String,
                       @Field("picThreeKey") picThreeKey: String,
                       @Field("lng") lng: String,
                       @Field("lat") lat: String,
                       @Field("address") address: String
    ): Observable<HttpResponse<String>>

    /**
     * A bodyless POST returning a list of UploadErrorBean.
     */
    @ApiCode("d2a3ae99b099")
    @POST("api/gateway.do")
    fun getUploadErrorList(): Observable<HttpResponse<List<UploadErrorBean>>>


    /**
     * A RequestBody is passed through without any converter, so its media type and bytes are
     * whatever the caller built.
     */
    @ApiCode("cc842aab1d76")
    @POST("api/gateway.do")
    fun getShanYanPhone(
            @Body requestBody: RequestBody
    ): Observable<HttpResponse<ShanYanPhoneEntity>>

    /**
     * One code field; the reply is a BankDepositEntity.
     */
    @ApiCode("4eace2b726e6")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getBankDeposit(
            @Field("code") code: String
    ): Observable<HttpResponse<BankDepositEntity>>

    /**
     * Parameterless POST returning a SourceSumEntity.
     */
    @ApiCode("6006abbcd90c")
    @POST("api/gateway.do")
    fun getSumSource(): Observable<HttpResponse<SourceSumEntity>>

    /**
     * Looks up by phone; the reply is a TransferEntity.
     */
    @ApiCode("0d596b683dea")
    @FormUrlEncoded
    @POST("api/gateway.do")
    fun getTransferDriverInfo(
            @Field("phone") phone: String
    ): Observable<HttpResponse<TransferEntity>>

    /**
     * Map body serialized by the converter, returning a UserConfig.
     */
    @ApiCode("2Tc4Ay4Ok6Gf")
    @POST("api/gateway.do")
    fun requestUserConfig(@Body params: Map<String, Any>): Observable<HttpResponse<UserConfig>>

    /**
     * Map body; the caller chooses its keys, and the reply is a String.
     */
    @ApiCode("a5997059ad15")
    @POST("api/gateway.do")
    fun sendLocation(@Body params: Map<String, Any>): Observable<HttpResponse<String>>

    /**
     * Map body variant, separate from the form-based addTakeDriver.
     */
    @ApiCode("7148185fbc1f")
    @POST("api/gateway.do")
    fun setOrderTakeDriver(@Body params: Map<String, Any>): Observable<HttpResponse<String>>

    /**
     * The payload is an Int, so the converter must read the data as a number.
     */
    @ApiCode("62efc62540d1")
    @POST("api/gateway.do")
    fun getFaceChannel(@Body params: Map<String, Any>): Observable<HttpResponse<Int>>

    /**
     * Map body; the reply is a FaceSDKEntity.
     */
    @ApiCode("71662b645d9c")
    @POST("api/gateway.do")
    fun getFaceSign(@Body params: Map<String, Any>): Observable<HttpResponse<FaceSDKEntity>>

    /**
     * Map body with an untyped Any payload.
     */
    @ApiCode("4591048e1464")
    @POST("api/gateway.do")
    fun changeNewPhone(@Body params: Map<String, Any>): Observable<HttpResponse<Any>>

    /**
     * A GET with no parameters returning a String.
     */
    @ApiCode("a83ea5c0ffb5")
    @GET("api/gateway.do")
    fun getServiceMobile(): Observable<HttpResponse<String>>
}
