/*
 * Drives a real-name authentication screen: it uploads two ID-card photos, runs OCR on them,
 * builds the submit body, and wraps the related face, invite-code, bank-card and config calls.
 * Every request is a block passed to fullRemoteByScope along with the LiveData that the screen
 * observes; some target shared fields, others a fresh LiveData returned to the caller. submitAuth
 * depends on earlier state: getAuthUserMode must have loaded mResult, select_auth_mode must be
 * set, and picPath1/picPath2 must be set unless the uploads are already cached. submitAuth also
 * records hasInputIdInfo, which updateDriverState later sends.
 */
package com.valmelio.driver.core.loginv2auth.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.function.ServerResultFunction
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.core.loginv2auth.depository.AuthDepository
import com.valmelio.driver.data.entity.AuthUserEntity
import com.valmelio.driver.data.entity.AuthUserSubmitRequestBody
import com.valmelio.driver.data.entity.CardOcrResult
import com.valmelio.driver.data.entity.FaceSDKEntity
import com.valmelio.driver.data.entity.ListByCodeEntity
import com.valmelio.driver.data.entity.OCRIDCARDEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.service.ApiService
import com.valmelio.driver.generic.CommonDepository

import java.io.ByteArrayInputStream

import kotlinx.coroutines.async

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.Util

import okio.BufferedSink
import okio.Okio
import okio.Source

class AuthUserNewVM : JBaseViewModel() {

    /**
     * Local paths of the two ID-card images. submitAuth reads these with !! only when the matching
     * mPicPathUrl is still null.
     */
    val picPath1 = MutableLiveData<String?>()
    val picPath2 = MutableLiveData<String?>()
    /**
     * Index into mResult's list. submitAuth reads data[select_auth_mode] directly, so the index
     * must be set and in range.
     */
    val select_auth_mode = MutableLiveData<Int>()
    val invite_code = MutableLiveData<String>()
    private val mAuthDepository: AuthDepository by lazy { AuthDepository() }
    internal val mCommonDepository: CommonDepository by lazy { CommonDepository() }
    /**
     * Cached upload results. While non-null, submitAuth skips the upload and keeps the cached OCR
     * result, so resubmitting reuses both. Setting one back to null forces a fresh upload and
     * clears the matching OCR cache.
     */
    var mPicPathUrl1: UploadBean? = null
    var mPicPathUrl2: UploadBean? = null
    /**
     * Body of the latest submission. It is cleared at the start of each submitAuth and rebuilt
     * only if uploads and OCR get past their failure checks.
     */
    var requestBody: AuthUserSubmitRequestBody? = null
    val mResult = MutableLiveData<RemoteData<List<ListByCodeEntity>>>()
    val ocrCardResult = MutableLiveData<RemoteData<CardOcrResult>>()
    val ocrIdCardFrontResult = MutableLiveData<RemoteData<OCRIDCARDEntity>>()

    val uploadBeanList= MutableLiveData<RemoteData<List<UploadBean>>>()

    val addCardResult = MutableLiveData<RemoteData<Any>>()

    //评分等级配置项
    val ratingStarConfigData = MutableLiveData<RemoteData<Any>>()


    //身份证ocr识别结果缓存
    var ocrIdCardResult1: OCRIDCARDEntity? = null
    var ocrIdCardResult2: OCRIDCARDEntity? = null

    /**
     * 是否有录入身份信息(1：是，2：否)
     */
    private var hasInputIdInfo ="2"

    /**
     * Skips the request while a previous one is loading or has succeeded, so repeated calls never
     * duplicate it. After a failure, or before any attempt, the list is fetched again.
     */
    fun getAuthUserMode() {
        if (mResult.value?.remoteState != RemoteState.SUCCESS
            && mResult.value?.remoteState != RemoteState.LODING
        ) {
            viewModelScope.fullRemoteByScope(mResult) {
                mAuthDepository.getAuthUserModeList()
            }
        }
    }

    fun init() {
        getAuthUserMode()
    }

    //获取评分等级配置项
    fun getRatingStarConfig(){
        // Fetches the config entry for this fixed key into ratingStarConfigData.
        viewModelScope.fullRemoteByScope(ratingStarConfigData){
            mAuthDepository.requestUserConfig("SHIPPER_SCORE_DISPLAY")
        }
    }

    //多张图片上传
    fun uploadFileList(pathList: List<String>){
        viewModelScope.fullRemoteByScope(uploadBeanList){
            // Sends every path in one request, and the list of upload results lands in
            // uploadBeanList.
            mCommonDepository.uploadFile(pathList,"1052")
        }
    }

    //获取银行卡信息ocr
    fun requestOcrBankCard(imageUrl: String){
        // The image is referenced by URL, so it must already be uploaded.
        val bodyParams = mutableMapOf<String, Any>(
                "imageUrl" to  imageUrl
        )
        viewModelScope.fullRemoteByScope(ocrCardResult){
            mAuthDepository.requestOcrBankCard(bodyParams)
        }
    }

    //获取身份证人像面ocr
    fun requestOcrIdCard(imageUrl: String){
        viewModelScope.fullRemoteByScope(ocrIdCardFrontResult){
            // Only one image URL is passed, with null as the second, unlike submitAuth, which
            // passes both sides.
            mAuthDepository.OCRIdCard(imageUrl, null)
        }
    }

    /**
     * 认证提交
     */
    fun submitAuth(
        name: String? = null,
        id: String? = null,
        loc: String? = null,
        time: String? = null
    ): MutableLiveData<RemoteData<Any>> {
        // The same rule later sets the submit flag (2 with no name, 1 otherwise).
        // updateDriverState reads this value, so it reflects the most recent submitAuth call.
        hasInputIdInfo = if (name == null) "2" else "1"
        // Each call gets its own LiveData, and the caller must observe the returned instance to
        // see the result.
        val result = MutableLiveData<RemoteData<Any>>()
        requestBody = null
        viewModelScope.fullRemoteByScope(result) {
            if (mPicPathUrl1 == null) {
                ocrIdCardResult1 = null //如果需要上传图片，清空之前的缓存数据
                // The upload is awaited immediately, and getOrThrow rethrows any failure, ending
                // the block before OCR runs. Only the first element of the returned list is kept.
                mPicPathUrl1 = async {
                    runCatching { mCommonDepository.upload("1008", picPath1.value!!) }
                }.await().getOrThrow()[0]
            }
            if (mPicPathUrl2 == null) {
                ocrIdCardResult2 = null //如果需要上传图片，清空之前的缓存数据
                mPicPathUrl2 = async {
                    runCatching { mCommonDepository.upload("1008", picPath2.value!!) }
                }.await().getOrThrow()[0]
            }
            // Both sides are recognised in a single call. A cached result skips this call, so it
            // runs only after a new upload or a previous OCR failure.
            if (ocrIdCardResult1 == null) {
                val ocrResult = runCatching { //需要联网ocr
                    mAuthDepository.OCRIdCard(mPicPathUrl1!!.url, mPicPathUrl2!!.url)
                }
                // When no name was passed, an OCR failure aborts the submission. An ApiException
                // with code "400" is rethrown with code "401"; other errors pass through
                // unchanged. When a name was passed, the failure is ignored and the fields come
                // from the arguments.
                ocrResult.exceptionOrNull()?.run {
                    if (name == null)//如果用户自己填写身份信息，跳过身份证识别
                        throw when (this) {
                            is ApiException -> {
                                if (code == "400") code = "401"
                                //noinspection ThrowableNotThrown
                                this
                            }
                            else -> this
                        }
                }
                if (ocrResult.isSuccess)
                    preHandle(ocrResult.getOrThrow())
                // On failure this stores null, so the next submitAuth tries OCR again.
                ocrIdCardResult1 = ocrResult.getOrNull()
            }

            // Strips all spaces and newlines from the recognised name, so "A B\nC" becomes "ABC".
            // Without OCR data the name is "".
            var realname = ocrIdCardResult1?.realname ?: ""
            if (realname.contains(" ")) realname = realname.replace(" ", "")
            if (realname.contains("\n")) realname = realname.replace("\n", "")

            // Caller arguments take precedence over OCR values. Valid-from date, gender, country,
            // nationality, birth date and issuer always come from OCR. The mode value uses !! on
            // mResult, its data and select_auth_mode, so it throws if the mode list was never
            // loaded.
            requestBody = AuthUserSubmitRequestBody(
                mPicPathUrl1!!.url,
                mPicPathUrl2!!.url,
                mPicPathUrl1!!.key,
                mPicPathUrl2!!.key,
                mResult.value!!.data!![select_auth_mode.value!!].value,
                name ?: realname,
                id ?: ocrIdCardResult1?.idCardNum,
                loc ?: ocrIdCardResult1?.idCardAddress,
                ocrIdCardResult1?.idCardValidDateBegin,
                time ?: ocrIdCardResult1?.idCardValidDateEnd,
                if (name == null) 2 else 1,
                ocrIdCardResult1?.gender,
                invite_code.value,
                country =  ocrIdCardResult1?.country,
                nationality =  ocrIdCardResult1?.nationality,
                birthDate =  ocrIdCardResult1?.birthDate,
                issueOrg =  ocrIdCardResult1?.issueOrg,
            )
            // The submit call is the block's last expression, so it runs only after every earlier
            // step succeeded.
            mAuthDepository.authUsersubmit(requestBody!!)

        }
        return result
    }

    /**
     * Turns empty OCR strings and a zero gender into null, so blank fields are sent as null rather
     * than "" or 0. It also lets ?: fallbacks, such as those in merge, move past them.
     */
    private fun preHandle(result: OCRIDCARDEntity) {
        if (result.realname.isNullOrEmpty())
            result.realname = null
        if (result.idCardNum.isNullOrEmpty())
            result.idCardNum = null
        if (result.idCardAddress.isNullOrEmpty())
            result.idCardAddress = null
        if (result.idCardValidDateBegin.isNullOrEmpty())
            result.idCardValidDateBegin = null
        if (result.idCardValidDateEnd.isNullOrEmpty())
            result.idCardValidDateEnd = null
        if (result.gender == 0)
            result.gender = null
        if (result.country.isNullOrEmpty())
            result.country = null
        if (result.nationality.isNullOrEmpty())
            result.nationality = null
        if (result.birthDate.isNullOrEmpty())
            result.birthDate = null
        if (result.issueOrg.isNullOrEmpty())
            result.issueOrg = null
    }

    /**
     * Combines the entities field by field, preferring result1. For example, if result1.realname
     * is null and result2.realname is "X", the merged name is "X". It returns null only when both
     * inputs are null. Empty strings in result1 win unless preHandle ran on it first.
     */
    fun merge(
        result1: OCRIDCARDEntity?,
        result2: OCRIDCARDEntity?,
    ): OCRIDCARDEntity? {
        if (result1 == null && result2 == null) return null
        return OCRIDCARDEntity(
            result1?.realname ?: result2?.realname,
            result1?.idCardNum ?: result2?.idCardNum,
            result1?.idCardAddress ?: result2?.idCardAddress,
            result1?.idCardValidDateBegin ?: result2?.idCardValidDateBegin,
            result1?.idCardValidDateEnd ?: result2?.idCardValidDateEnd,
            result1?.gender ?: result2?.gender,
            result1?.country ?: result2?.country,
            result1?.nationality ?: result2?.nationality,
            result1?.birthDate ?: result2?.birthDate,
            result1?.issueOrg ?: result2?.issueOrg
        )
    }

    /**
     * 获取人脸参数
     */
    fun getFaceParam(
        name: String,
        id: String,
        faceAuthChannel: Int
    ): MutableLiveData<RemoteData<FaceSDKEntity>> {
        // The Rx call is mapped through ServerResultFunction, and blockingFirst blocks the
        // coroutine's thread until the first value arrives or an error is thrown.
        val liveData = MutableLiveData<RemoteData<FaceSDKEntity>>()
        viewModelScope.fullRemoteByScope(liveData) {
            ApiService.getInstance().getUserService()
                .getFaceSign(
                    mutableMapOf(
                        "name" to name,
                        "idCard" to id,
                        "faceAuthChannel" to faceAuthChannel,
                    )
                ).map(ServerResultFunction())
                .blockingFirst()
        }
        return liveData
    }

    /**
     * Same blocking pattern as getFaceParam, asking which face channel applies to the given
     * purpose.
     */
    fun getFaceChannel(faceAuthPurpose: Int): MutableLiveData<RemoteData<Int>> {
        val liveData = MutableLiveData<RemoteData<Int>>()
        viewModelScope.fullRemoteByScope(liveData) {
            ApiService.getInstance().getUserService()
                .getFaceChannel(
                    mutableMapOf(
                        "faceAuthPurpose" to faceAuthPurpose,
                    )
                ).map(ServerResultFunction())
                .blockingFirst()

        }
        return liveData
    }

    /**
     * Same blocking pattern, sending the face-check sequence number together with the ID number
     * and channel.
     */
    fun changeNewPhone(
        seqNo: String,
        idCard: String,
        faceAuthChannel: Int
    ): MutableLiveData<RemoteData<Any>> {
        val liveData = MutableLiveData<RemoteData<Any>>()
        viewModelScope.fullRemoteByScope(liveData) {
            ApiService.getInstance().getUserService()
                .changeNewPhone(
                    mutableMapOf(
                        "seqNo" to seqNo,
                        "idCard" to idCard,
                        "faceAuthChannel" to faceAuthChannel,
                    )
                ).map(ServerResultFunction())
                .blockingFirst()
        }
        return liveData
    }


    /**
     * 人脸认证完成更新认证信息
     */
    fun updateDriverState(orderNo: String, faceAuthChannel: Int): MutableLiveData<RemoteData<Any>> =
        MutableLiveData<RemoteData<Any>>().also {
            // Sends hasInputIdInfo, which stays "2" until a submitAuth call passes a name.
            viewModelScope.fullRemoteByScope(it) {
                mAuthDepository.authStateUpdate(hasInputIdInfo, orderNo, faceAuthChannel)
            }
        }

    /**
     * 二进制数据转请求体
     */
    fun createByteArray(contentType: MediaType, byteArray: ByteArray): RequestBody {
        // The length comes from the array size, so OkHttp knows the body size in advance. writeTo
        // opens a new source on every call, so the body can be written more than once. The finally
        // block closes the source even if writeAll throws.
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return contentType
            }

            override fun contentLength(): Long {
                return byteArray.size.toLong()
            }

            override fun writeTo(sink: BufferedSink) {
                var source: Source? = null
                try {
                    source = Okio.source(ByteArrayInputStream(byteArray))
                    sink.writeAll(source)
                } finally {
                    Util.closeQuietly(source)
                }
            }
        }
    }

    /**
     * 验证邀请码是否有效
     */
    fun validInviteCode(code: String): MutableLiveData<RemoteData<Any>> =
        MutableLiveData<RemoteData<Any>>().also {
            // Each check returns its own LiveData.
            viewModelScope.fullRemoteByScope(it) {
                mAuthDepository.validInviteCode(code)
            }
        }

    /**
     * 获取实名认证信息
     */
    fun authUserGet(): MutableLiveData<RemoteData<AuthUserEntity>> =
        MutableLiveData<RemoteData<AuthUserEntity>>().also {
            // Fetches the stored authentication record into a new LiveData.
            viewModelScope.fullRemoteByScope(it) {
                mAuthDepository.authUserGet()
            }
        }

    //快捷添加银行卡
    fun requestQuickAddCard(linkedBaseAcctNo: String, phone: String) {
        // Both values are sent as-is in the request map.
        val bodyParams = mutableMapOf<String, Any>(
            "linkedBaseAcctNo" to  linkedBaseAcctNo,
            "phone" to  phone
        )
        viewModelScope.fullRemoteByScope(addCardResult){
            mAuthDepository.requestQuickAddCard(bodyParams)
        }
    }


    /**
     * 人脸识别失败后请求失败接口
     */
    fun requestFaceFail(): MutableLiveData<RemoteData<Any>> {
        // Each call returns a new LiveData carrying the report's outcome.
        return MutableLiveData<RemoteData<Any>>().also {
            viewModelScope.fullRemoteByScope(it) {
                mAuthDepository.requestFaceFail()
            }
        }
    }


}
