/*
 * Runs a driver's account screens: opening or supplementing a wallet account, binding personal and
 * CITIC bank cards, face anti-fraud checks before taking orders, contract signing, WeChat binding
 * and several configuration lookups. Nearly every public method hands a repository call to
 * fullRemoteByScope on viewModelScope, paired with the MutableLiveData that observers read for
 * that request. The account-opening flow shares state across calls: getStepAndDriverInfo fills
 * applyAccountParams and stepInfo, requestPhysicalAccountInfo fills xsAccountInfo,
 * uploadFileByType fills the two picture results, and the view writes showPhone and showBankCard.
 * isAllInfoInput, submitInfo, submitReplenishInfo and saveApplyInfo read that state, so they give
 * meaningful results only after those loads and uploads have completed.
 */
package com.valmelio.driver.core.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.loginv2auth.depository.AuthDepository
import com.valmelio.driver.core.user.depository.AccountInfoDepository
import com.valmelio.driver.data.entity.AccessoryEntity
import com.valmelio.driver.data.entity.ApplyAccountParams
import com.valmelio.driver.data.entity.CardAndAccountStatus
import com.valmelio.driver.data.entity.ChannelIncomeExistResult
import com.valmelio.driver.data.entity.CiticAccountStatus
import com.valmelio.driver.data.entity.DriverOnceCrashCheckEntity
import com.valmelio.driver.data.entity.FaceAntiResult
import com.valmelio.driver.data.entity.FaceAntiTakeOrder
import com.valmelio.driver.data.entity.SignConfig
import com.valmelio.driver.data.entity.SignConfigInfo
import com.valmelio.driver.data.entity.SignStrConfig
import com.valmelio.driver.data.entity.SimpleDriverInfo
import com.valmelio.driver.data.entity.StepInfo
import com.valmelio.driver.data.entity.TakeDriverFaceAuth
import com.valmelio.driver.data.entity.TakePopConfig
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.data.entity.WechatState
import com.valmelio.driver.data.entity.WechatUserInfo
import com.valmelio.driver.data.entity.XSAccountInfo
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.generic.CommonDepository
import com.valmelio.driver.utils.filterAllSpace
import com.valmelio.driver.utils.isBankCardLength
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AccountInfoVM : JBaseViewModel() {

    /**
     * Holds the last result of isAllInfoInput and is written only there.
     */
    var canEdit = false
    /**
     * Set by getStepAndDriverInfo and read by saveApplyInfo; it stays null until that step query
     * succeeds.
     */
    var stepInfo: StepInfo? = null
    var driverOpenAccount: Int? = null
    var takeOrderConfig: Int? = null
    /**
     * The repositories are built lazily on first use, so a screen that never needs one never
     * constructs it.
     */
    internal val accountInfoDepository by lazy {
        AccountInfoDepository()
    }
    private val commonDepository by lazy {
        CommonDepository()
    }

    private val mAuthDepository by lazy {
        AuthDepository()
    }

    /**
     * Written by the view. createApplyParams copies showPhone as is, while showBankCard has its
     * spaces removed there and is length-checked in submitInfo.
     */
    var showPhone = ""
    var showBankCard = ""

    var applyAccountParams = MutableLiveData<RemoteData<ApplyAccountParams>>()
    var applyResult = MutableLiveData<RemoteData<Any>>()
    var updateUserInfoResult = MutableLiveData<RemoteData<Any>>()
    val verifyXsResult = MutableLiveData<RemoteData<Boolean>>()
    val accountOtherStatus = MutableLiveData<RemoteData<Any>>()
    val simpleDriverInfoList = MutableLiveData<RemoteData<List<SimpleDriverInfo>>>()



    //上传图片结果
    var mPicPathUrl1 = MutableLiveData<RemoteData<UploadBean>>()
    /**
     * mPicPathUrl1 (upload type 1) becomes the back ID image and mPicPathUrl2 (type 2) the front
     * image, both in createApplyParams and in the two submit paths.
     */
    var mPicPathUrl2 = MutableLiveData<RemoteData<UploadBean>>()



    var cardAndAccountStatus = MutableLiveData<RemoteData<CardAndAccountStatus>>()
    var bindCardResult = MutableLiveData<RemoteData<Any>>() //绑卡/开户结果


    // 中信
    val citicBindResult = MutableLiveData<RemoteData<Any>>()
    val citicAccountStatus = MutableLiveData<RemoteData<CiticAccountStatus>>()

    val xsAccountInfo = MutableLiveData<RemoteData<XSAccountInfo>>()
    val faceAntiTakeOrder = MutableLiveData<RemoteData<FaceAntiTakeOrder>>()
    val faceAntiResult = MutableLiveData<RemoteData<FaceAntiResult>>()
    val takeDriverFaceAuth = MutableLiveData<RemoteData<TakeDriverFaceAuth>>()
    val sendMsgResult = MutableLiveData<RemoteData<Any>>()
    val unLimitResult = MutableLiveData<RemoteData<Any>>()
    var driverOnceCrashCheck = MutableLiveData<RemoteData<DriverOnceCrashCheckEntity>>()
    val popConfig = MutableLiveData<RemoteData<TakePopConfig>>()
    val popTextConfig = MutableLiveData<RemoteData<TakePopConfig>>()
    val orderAcceptancePermission = MutableLiveData<RemoteData<TakePopConfig>>()
    val signConfig = MutableLiveData<RemoteData<SignConfig>>()
    val signUrlConfig = MutableLiveData<RemoteData<SignStrConfig>>()
    val wechatState = MutableLiveData<RemoteData<WechatState>>()
    val wechatUserInfo = MutableLiveData<RemoteData<WechatUserInfo>>()
    val wechatBindResult = MutableLiveData<RemoteData<Any>>()
    val openWechatState = MutableLiveData<RemoteData<Any>>()
    val cacheConfig = MutableLiveData<RemoteData<UserConfig>>()

    val checkExistChannelIncomeBatchResult = MutableLiveData<RemoteData<List<ChannelIncomeExistResult>>>()
    var checkExistCiticChannelIncomeResult = MutableLiveData<RemoteData<Boolean>>()

    //签约信息
    fun requestNeedSigned(orderNumber: String, cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, signConfig) {
            accountInfoDepository.requestNeedSigned(
                orderNumber, cargoSourceNumber
            )
        }
    }

    //签约地址
    fun requestGetSignedUrl(contractInfos: List<SignConfigInfo>, businessCompanyCode: String) {
        fullRemoteByScope(viewModelScope, signUrlConfig) {
            accountInfoDepository.requestGetSignedUrl(
                contractInfos, businessCompanyCode
            )
        }
    }


    fun getTakePopConfig(code: String, userCode: String) {
        fullRemoteByScope(viewModelScope, popConfig) {
            accountInfoDepository.requestGetPopConfig(code, userCode)
        }
    }

    /**
     * Calls the same repository method as getTakePopConfig but delivers into popTextConfig, so the
     * two requests feed separate observers.
     */
    fun getPopTextConfig(code: String, userCode: String) {
        fullRemoteByScope(viewModelScope, popTextConfig) {
            accountInfoDepository.requestGetPopConfig(code, userCode)
        }
    }

    fun getOrderAcceptancePermission(code: String) {
        fullRemoteByScope(viewModelScope, orderAcceptancePermission) {
            accountInfoDepository.requestOrderAcceptancePermission(code)
        }
    }

    fun requestTakeDriverFaceAuth(params: List<String>) {
        fullRemoteByScope(viewModelScope, takeDriverFaceAuth) {
            accountInfoDepository.requestTakeDriverFaceAuth(params)
        }
    }

    //查询微信认证状态
    fun requestWechatState() {
        fullRemoteByScope(viewModelScope, wechatState) {
            accountInfoDepository.requestWechatState()
        }
    }

    //绑定微信认证状态
    fun bindWechatState(unionId: String, openId: String) {
        // The request body is a map of unionId, openId and a fixed appId.
        fullRemoteByScope(viewModelScope, wechatBindResult) {
            accountInfoDepository.bindWechatState(
                mutableMapOf(
                    "unionId" to unionId,
                    "openId" to openId,
                    "appId" to "YOUR_WECHAT_APP_ID"
                )
            )
        }
    }

    //开启关闭微信认证状态
    fun openWechatState(state: String) {
        fullRemoteByScope(viewModelScope, openWechatState) {
            accountInfoDepository.openWechatState(
                mutableMapOf(
                    "state" to state
                )
            )
        }

    }

    //获取微信用户信息
    fun requestWechatUserInfo(code: String) {
        fullRemoteByScope(viewModelScope, wechatUserInfo) {
            accountInfoDepository.getWechatUserInfo(code)
        }
    }

    //调用解除限制接口
    fun requestUnDriverLimited(seqNo: String, secureScene: Int = 0, faceAuthChannel: Int) {
        // The inner call takes its arguments in a different order from this method's parameters:
        // secureScene, then seqNo, then faceAuthChannel.
        fullRemoteByScope(viewModelScope, unLimitResult) {
            requestUnDriverLimited(secureScene, seqNo, faceAuthChannel)
        }
    }

    //查询短信次数
    fun requestDriverLimitedNum() {
        // requestDriverLimitedNum and requestSendDriverMsg both deliver into sendMsgResult, so an
        // observer sees whichever finished last and must track which request it made.
        fullRemoteByScope(viewModelScope, sendMsgResult) {
            accountInfoDepository.requestDriverLimitedNum()
        }

    }

    //发送短信
    fun requestSendDriverMsg(params: List<String>) {
        fullRemoteByScope(viewModelScope, sendMsgResult) {
            accountInfoDepository.requestSendDriverMsg(params)
        }

    }

    //调用查询结果接口
    fun requestFaceAntiResult(businessCompanyCode: String) {
        fullRemoteByScope(viewModelScope, faceAntiResult) {
            accountInfoDepository.requestFaceAntiResult(businessCompanyCode)
        }
    }

    //获取开始接单任务Id
    fun requestFaceAntiTakeOrder(cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, faceAntiTakeOrder) {
            accountInfoDepository.requestFaceAntiTakeOrder(cargoSourceNumber)
        }
    }

    //司机拉取接单缓存配置

    fun requestUserCacheConfig() {
        fullRemoteByScope(viewModelScope, cacheConfig) {
            accountInfoDepository.requestUserCacheConfig()
        }
    }


    //企业对公

    fun requestPhysicalAccountInfo() {
        // Uses the auth repository, not the account one; the result in xsAccountInfo decides
        // supplement mode in submitInfo and isAllInfoInput and supplies the ID data for
        // submitReplenishInfo.
        fullRemoteByScope(viewModelScope, xsAccountInfo) {
            mAuthDepository.requestPhysicalAccountInfo()
        }
    }

    fun getStepAndDriverInfo() {
        fullRemoteByScope(viewModelScope, applyAccountParams) {
            val applyParams = ApplyAccountParams()

            // Each async here is awaited at once, so the step query finishes before the apply-info
            // query starts; getOrNull turns a failed query into null instead of an exception.
            stepInfo = async {
                queryStepInfoResult()
            }.await().getOrNull()
            stepInfo?.let {
                // A non-empty errorMessage forces openStage to "4" whatever stage the server sent,
                // e.g. stage "2" with errorMessage "x" becomes "4".
                if (it.errorMessage.isNullOrEmpty().not()) it.openStage = "4"
            }
            val getStepFromCache = async {
                queryHasApplyAccountInfoResult()
            }
            // Plain let, not ?.let, so this block runs even when the cached query failed; then
            // every text field becomes an empty string and both image paths null.
            getStepFromCache.await().getOrNull().let { applyInfo ->
                applyParams.phone = applyInfo?.applyInfo?.phone ?: ""
                applyParams.userName = applyInfo?.applyInfo?.partName ?: ""
                applyParams.documentId = applyInfo?.applyInfo?.idNumber ?: ""
                applyParams.linkedBaseAcctNo =
                    applyInfo?.enterpriseWalletBindCardRequest?.linkedBaseAcctNo ?: ""
                val accessoryEntity1 = applyInfo?.applyInfo?.idCardBackPath?.let {
                    // The IdCardBackUrlUpdate block runs on the main dispatcher with the cached
                    // back image path before that path is wrapped as an AccessoryEntity; the front
                    // path gets the same treatment below.
                    doBlockInMain(IdCardBackUrlUpdate(it, this@AccountInfoVM))
                    AccessoryEntity().apply {
                        filePath = it
                    }
                }
                applyParams.backImagePath = accessoryEntity1
                val accessoryEntity2 = applyInfo?.applyInfo?.idCardFrontPath?.let {
                    doBlockInMain(IdCardFrontUrlUpdate(it, this@AccountInfoVM))
                    AccessoryEntity().apply {
                        filePath = it
                    }
                }
                applyParams.frontImagePath = accessoryEntity2
            }
            // The returned object becomes the applyAccountParams payload that createApplyParams
            // later modifies and submitInfo checks documentId against.
            return@fullRemoteByScope applyParams
        }
    }

    fun queryCardAndAccountStatus() {
        fullRemoteByScope(viewModelScope, cardAndAccountStatus) {
            val cardAndAccountInfo = CardAndAccountStatus()
            // As in getStepAndDriverInfo, the account query completes before the card query
            // starts; a failure of either leaves its part of the result at defaults.
            val getAccountInfoAsync = async { queryAccountInfoResult() }
            val accountInfo = getAccountInfoAsync.await().getOrNull()
            val getCardInfoAsync = async { queryCardInfoResult() }
            val cardInfo = getCardInfoAsync.await().getOrNull()
            accountInfo?.let {
                cardAndAccountInfo.phoneNum =
                    if (it.enterpriseWalletBindCard != null) it.enterpriseWalletBindCard.phone else ""
                cardAndAccountInfo.openStage =
                    if (accountInfo.openStage == "2" && !accountInfo.errorMessage.isNullOrEmpty()) "4" else accountInfo.openStage
                val openApplySeqNo = accountInfo.enterpriseWalletBindCard?.openApplySeqNo
                cardAndAccountInfo.openApplySeqNo =
                    if (openApplySeqNo.isNullOrEmpty()) "" else openApplySeqNo
            }
            cardInfo?.let {
                // Maps the server card status to the values this result carries: server "2" gives
                // "1", "3" stays "3", "4" gives "2", and anything else, null included, gives an
                // empty string.
                cardAndAccountInfo.status = when (cardInfo.status) {
                    "2" -> "1"//绑卡成功
                    "3" -> "3"//已解绑
                    "4" -> "2"//已过期
                    else -> ""
                }
            }
            return@fullRemoteByScope cardAndAccountInfo
        }
    }

    fun personalBindBankCard(
        openApplySeqNo: String,
        linkedBaseAcctNo: String,
        phone: String?,
        sourceType: String
    ) {
        // The map is built before the coroutine starts, so it holds the arguments as passed; a
        // null phone is sent as an empty string.
        val map = mutableMapOf(
            "openApplySeqNo" to openApplySeqNo,
            "linkedBaseAcctNo" to linkedBaseAcctNo,
            "phone" to (phone ?: ""),
            "sourceType" to sourceType,
        )
        fullRemoteByScope(viewModelScope, bindCardResult) {
            accountInfoDepository.personalBindBankCard(map)
        }
    }

    fun bindCiticBankCard(accountName: String, bankCardNo: String, bankName: String, phone: String) {
        // Typed with Any values because partType and operationType are sent as integers next to
        // the string fields.
        val map = mutableMapOf<String, Any>(
            "accountName" to accountName,
            "bankCardNo" to bankCardNo,
            "bankName" to bankName,
            "phone" to phone,
            "partType" to 3,
            "operationType" to 1
        )
        fullRemoteByScope(viewModelScope, citicBindResult) {
            accountInfoDepository.bindCiticBankCard(map)
        }
    }

    // 通道收益列表
    fun checkExistChannelIncomeBatch(payChannels: List<String>) {
        val map = mutableMapOf<String, Any>(
            "payChannels" to payChannels,
        )
        fullRemoteByScope(viewModelScope, checkExistChannelIncomeBatchResult) {
            accountInfoDepository.checkExistChannelIncomeBatch(map)
        }
    }

    // 通道收益列表
    fun checkExistChannelIncomeBatch(payChannels: List<String>, orderNumbers: List<String>) {
        // Delivers into the same LiveData as the single-argument overload and also sends
        // orderNumbers, so an observer cannot tell which overload produced a value.
        val map = mutableMapOf<String, Any>(
            "payChannels" to payChannels,
            "orderNumbers" to orderNumbers
        )
        fullRemoteByScope(viewModelScope, checkExistChannelIncomeBatchResult) {
            accountInfoDepository.checkExistChannelIncomeBatch(map)
        }
    }

    // 检查中信是否存在收益
    fun checkExistCiticChannelIncome() {
        fullRemoteByScope(viewModelScope, checkExistCiticChannelIncomeResult) {
            accountInfoDepository.checkExistChannelIncome("13")
        }
    }

    // 查询中信绑卡信息
    fun queryCiticAccountStatus() {
        fullRemoteByScope(viewModelScope, citicAccountStatus) {
            accountInfoDepository.queryCiticAccountStatus()
        }
    }

    /**
     * Switches to the main dispatcher and suspends the caller until block returns, so
     * getStepAndDriverInfo continues only after each main-thread update has run.
     */
    private suspend fun doBlockInMain(block: () -> Unit) {
        withContext(Dispatchers.Main) {
            block()
        }
    }

    fun submitInfo(checked: Boolean) {
        // Nothing is submitted until the agreement checkbox is ticked; the toast asks the user to
        // agree first.
        if (!checked) {
            ToastUtils.showShort("请先同意《账户管理协议》")
            return
        }
        // An account status of "1" or "2" means supplement mode, which skips the bank-card check
        // and uses the account data already on record.
        val isReplenishInfo =
            xsAccountInfo.value?.data?.accountStatus == "1" || xsAccountInfo.value?.data?.accountStatus == "2"
        if (isReplenishInfo) {
            submitReplenishInfo()
        } else {
            // An empty card number passes here; only a non-empty one is checked, after removing
            // spaces, against the length rule the toast describes.
            if (showBankCard.isNotEmpty() && !showBankCard.filterAllSpace().isBankCardLength()) {
                ToastUtils.showShort("银行卡号异常，请输入12-20位的银行卡号")
                return
            }

            fullRemoteByScope(viewModelScope, applyResult) {
                //OCR校验
                val ocrIdCardUrl = mPicPathUrl2.value?.data?.url
                val ocrIdCardUrl2 = mPicPathUrl1.value?.data?.url
                val ocrResult = kotlin.runCatching {
                    mAuthDepository.OCRIdCard(ocrIdCardUrl, ocrIdCardUrl2, 1)
                }.apply {
                    // Error code FCS50004 is rethrown with code "100" and a message asking for the
                    // back of the ID card; any other failure is rethrown unchanged, so getOrThrow
                    // is reached only on success.
                    exceptionOrNull()?.let {
                        if (it is ApiException) {
                            if (it.code == "FCS50004") throw ApiException("100", "请上传申请人的身份证反面")
                        }
                        throw it
                    }
                }.getOrThrow()
                //对比实名认证信息
                if (ocrResult.idCardNum != applyAccountParams.value?.data?.documentId) throw ApiException("100", "请上传申请人的身份证")
                // Reaching here means the OCR ID number equalled documentId from
                // getStepAndDriverInfo; a mismatch or a missing documentId has already thrown with
                // code "100". The body is the JSON of createApplyParams, which also rewrites the
                // phone, card and image fields of applyAccountParams.
                val gson = Gson()
                val params = createApplyParams()
                val applyData = gson.toJson(params)
                accountInfoDepository.applyAccountInfo(applyData)
            }
        }
    }

    //补录信息
    fun submitReplenishInfo() {
        fullRemoteByScope(viewModelScope, applyResult) {
            //OCR校验
            val ocrIdCardUrl = mPicPathUrl2.value?.data?.url
            val ocrIdCardUrl2 = mPicPathUrl1.value?.data?.url
            val ocrResult = kotlin.runCatching {
                mAuthDepository.OCRIdCard(ocrIdCardUrl, ocrIdCardUrl2, 1)
            }.apply {
                exceptionOrNull()?.let {
                    if (it is ApiException) {
                        if (it.code == "FCS50004") throw ApiException("100", "请上传申请人的身份证反面")
                    }
                    throw it
                }
            }.getOrThrow()
            //对比实名认证信息
            if (ocrResult.idCardNum != xsAccountInfo.value?.data?.idCard) throw ApiException("100", "请上传申请人的身份证")

            // Unlike submitInfo, the OCR number is checked against the idCard of xsAccountInfo,
            // and the body is a hand-built map: roleType "01", name and ID number from the account
            // record, and the two uploaded image URLs, each wrapped as a map with a filePath key.
            val accountInfo = xsAccountInfo.value?.data
            val supplyInfo = mutableMapOf(
                "roleType" to "01",
                "backImagePath" to mutableMapOf("filePath" to mPicPathUrl1.value?.data?.url),
                "documentId" to (accountInfo?.idCard ?: ""),
                "frontImagePath" to mutableMapOf("filePath" to mPicPathUrl2.value?.data?.url),
                "userName" to (accountInfo?.partName ?: ""),
            )
            val gson = Gson()
            accountInfoDepository.requestSubmitReplenishInfo(gson.toJson(supplyInfo))
        }
    }


    fun isAllInfoInput(phone: String, bankCard: String): Boolean {
        val userName = applyAccountParams.value?.data?.userName
        val documentId = applyAccountParams.value?.data?.documentId
        // Every condition must hold; the card length counts characters as typed, spaces included,
        // with no upper bound, so "6222 0200 1234" (14 characters) passes here while submitInfo
        // applies its own check.
        canEdit =
            phone.isNotEmpty() && bankCard.isNotEmpty() && bankCard.length >= 12 &&
                    !userName.isNullOrEmpty() && !documentId.isNullOrEmpty() && mPicPathUrl1.value?.data != null && mPicPathUrl2.value?.data != null
        val htAccountInfo = xsAccountInfo.value?.data
        //补录提交信息
        val isReplenishInfo =
            htAccountInfo?.accountStatus == "1" || htAccountInfo?.accountStatus == "2"
        if (isReplenishInfo) {
            // In supplement mode canEdit is recomputed from the record's name and ID number plus
            // both uploads, ignoring phone and card; htAccountInfo cannot be null here because a
            // null would have failed both status comparisons.
            canEdit =
                htAccountInfo!!.partName.isNotEmpty() && htAccountInfo.idCard.isNotEmpty() && mPicPathUrl1.value?.data != null && mPicPathUrl2.value?.data != null
        }
        return canEdit
    }

    fun requestVerifyDetailsXs(serialNumbers: List<String>) {
        fullRemoteByScope(viewModelScope, verifyXsResult) {
            //缓存用户信息
            async { requestVerifyDetailsXs() }.await()?.let { UserCacheManger.getInstance().set(it) }
            accountInfoDepository.requestVerifyDetailsXs(serialNumbers)

        }
    }


    fun requestAccountOtherStatus() {
        fullRemoteByScope(viewModelScope, accountOtherStatus) {
            // The request is sent with an empty map as its parameters.
            accountInfoDepository.requestAccountOtherStatus(mutableMapOf())
        }
    }

    fun requestNoAccountDrivers(numberList: List<String>) {
        fullRemoteByScope(viewModelScope, simpleDriverInfoList) {
            accountInfoDepository.requestNoAccountDrivers(numberList)
        }
    }

    fun driverOnceCrash() {
        fullRemoteByScope(viewModelScope, driverOnceCrashCheck) {
            accountInfoDepository.driverOnceCrash()
        }
    }


    fun updateUserInfo(number: String = "", type: Int = -1) {
        fullRemoteByScope(viewModelScope, updateUserInfoResult) {
            // The inner call takes type first and number second, the reverse of this method's
            // parameters; the defaults are an empty number and type -1.
            updateUserInfo(type, number)
        }

    }

    fun uploadFileByType(type: Int, fileUrl: String) {

        // Type 1 fills mPicPathUrl1 (back image) and type 2 fills mPicPathUrl2 (front image); any
        // other type starts no upload and leaves both results as they were.
        when (type) {
            1 ->
                fullRemoteByScope(viewModelScope, mPicPathUrl1) {
                    uploadFile(fileUrl)
                }
            2 -> fullRemoteByScope(viewModelScope, mPicPathUrl2) {
                uploadFile(fileUrl)
            }
            else -> {
                //do nothing
            }
        }
    }

    private suspend fun uploadFile(
        fileUrl: String
    ): UploadBean {
        // Only the first item of the upload response is kept; an empty response makes first()
        // throw.
        return commonDepository.upload("1038", fileUrl).first()
    }

    fun saveApplyInfo() {
        //开户阶段为3时不保存
        if (stepInfo?.openStage != "3") {
            // A null stepInfo also leads to a save, since null differs from "3"; the snapshot from
            // createApplyParams is stored in ApplyParams.info.
            ApplyParams.info = createApplyParams()
        }

    }

    private fun createApplyParams(): ApplyAccountParams {
        // Without loaded applyAccountParams a blank object is returned and showPhone, showBankCard
        // and the uploads are ignored; otherwise the object held by the LiveData is modified in
        // place, not copied.
        val applyParams = applyAccountParams.value?.data ?: return ApplyAccountParams()
        applyParams.phone = showPhone
        applyParams.linkedBaseAcctNo = showBankCard.filterAllSpace()
        // Each image becomes an AccessoryEntity only if its upload result has data; otherwise the
        // field is set to null, replacing any cached path set by getStepAndDriverInfo.
        applyParams.backImagePath = mPicPathUrl1.value?.data?.let {
            AccessoryEntity().apply {
                filePath = it.url
            }
        }
        applyParams.frontImagePath = mPicPathUrl2.value?.data?.let {
            AccessoryEntity().apply {
                filePath = it.url
            }
        }
        return applyParams
    }
}
