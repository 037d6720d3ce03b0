/*
 * Holds a driver's account, ID-card, deposit, payment and phone-change requests for the screens
 * that observe it. Each public method hands fullRemoteByScope the viewModelScope, a LiveData field
 * and a suspend block calling a repository, and the block's return value is what that field is
 * meant to receive. The fields cardPortraitPic and cardNationalPic are shared state:
 * getDriverInfo_2 or uploadCardFile fill them, and idCardOCRUpdate and idCardUpdateResult read
 * them, so one of the first two must run before either update method sends anything. Some blocks
 * also set a second field directly on the main thread.
 */
package com.valmelio.driver.core.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.App
import com.valmelio.driver.base.gs.RemoteState
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.core.location.LocationManager
import com.valmelio.driver.core.loginv2auth.depository.AuthDepository
import com.valmelio.driver.core.user.depository.AccountInfoDepository
import com.valmelio.driver.data.entity.CaptainItem
import com.valmelio.driver.data.entity.DepositEntity
import com.valmelio.driver.data.entity.DepositInfo
import com.valmelio.driver.data.entity.DriverInfoEntity
import com.valmelio.driver.data.entity.LanvoZoActivityInfo
import com.valmelio.driver.data.entity.IDCardOCRResult
import com.valmelio.driver.data.entity.OrderPayInfo
import com.valmelio.driver.data.entity.TakeDriverEntity
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.data.entity.XSAccountInfo
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.generic.CommonDepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class InfoUserVM : JBaseViewModel() {
    /**
     * The repositories are created lazily on first use and belong to this ViewModel instance.
     */
    private val mCommonDepository: CommonDepository by lazy { CommonDepository() }
    private val mAuthDepository: AuthDepository by lazy { AuthDepository() }
    private val accountInfoDepository: AccountInfoDepository by lazy { AccountInfoDepository() }
    /**
     * Most fields below are fed by one method each; xsAccountInfo is also set by
     * requestWhetherToApplyAccount.
     */
    val depositList = MutableLiveData<RemoteData<List<DepositEntity>>>()
    val lockCount = MutableLiveData<RemoteData<String>>()
    val payOrderInfo = MutableLiveData<RemoteData<OrderPayInfo>>()
    val depositInfo = MutableLiveData<RemoteData<DepositInfo>>()
    val captainList = MutableLiveData<RemoteData<List<CaptainItem>>>()
    val userConfig = MutableLiveData<RemoteData<UserConfig>>()
    val verifyXsResult = MutableLiveData<RemoteData<Boolean>>()
    val sendCodeResult = MutableLiveData<RemoteData<Any>>()
    val updatePhoneResult = MutableLiveData<RemoteData<Any>>()
    val activityInfo = MutableLiveData<RemoteData<LanvoZoActivityInfo>>()
    val xsAccountInfo = MutableLiveData<RemoteData<XSAccountInfo>>()
    val whetherToAccount = MutableLiveData<RemoteData<Boolean>>()
    /**
     * These two fields hold the portrait-side and national-emblem-side ID-card images that the
     * update methods read back.
     */
    val cardPortraitPic = MutableLiveData<RemoteData<UploadBean>>()
    val cardNationalPic = MutableLiveData<RemoteData<UploadBean>>()
    val idCardOCRResult = MutableLiveData<RemoteData<IDCardOCRResult>>()
    val idCardUpdateResult = MutableLiveData<RemoteData<Any>>()
    val driverInfoEntity = MutableLiveData<RemoteData<DriverInfoEntity>>()
    val driverInfo = MutableLiveData<RemoteData<TakeDriverEntity>>()

    fun requestActivityInfo() {
        fullRemoteByScope(viewModelScope, activityInfo) { mAuthDepository.requestActivityInfo() }
    }

    fun requestPhysicalAccountInfo() {
        fullRemoteByScope(viewModelScope, xsAccountInfo) { mAuthDepository.requestPhysicalAccountInfo() }
    }

    /**查询账户信息，结果为状态是否不为"3"**/
    fun requestWhetherToApplyAccount() {
        fullRemoteByScope(viewModelScope, whetherToAccount) {
            // Stays null if the request throws, because the exception is swallowed.
            var result: XSAccountInfo? = null
            try {
                result = mAuthDepository.requestPhysicalAccountInfo()
            } catch (_: Exception) {
            }
            withContext(Dispatchers.Main) {
                // Set on the main thread, as LiveData.setValue requires; it is marked SUCCESS even
                // when result is null.
                xsAccountInfo.value = RemoteData(RemoteState.SUCCESS, result)
            }
            // Example: status "3" gives false, any other status gives true, and a failed request
            // gives null != "3", which is true.
            result?.status != "3"
        }
    }

    /**上传身份证图片并提交**/
    fun submitAuth(picPath: String): MutableLiveData<RemoteData<String>> {
        // A new LiveData is made for each call, so every submission is observed on its own object.
        val data = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(viewModelScope, data) {
            // Upload runs first because OCR needs the uploaded URL; if upload returns an empty
            // list, [0] throws inside the block.
            val uploadBean = mCommonDepository.upload("1008", picPath)[0]
            val idCardX = mAuthDepository.OCRIdCard(null, uploadBean.url)
            // OCR fields are forwarded unchanged, and the uploaded image is sent as idPicOther.
            mAuthDepository.upIdCardFront(
                issueOrg = idCardX.issueOrg,
                idCardValidDateBegin = idCardX.idCardValidDateBegin,
                idCardValidDateEnd = idCardX.idCardValidDateEnd,
                idPicOther = uploadBean.url,
            )
            // The block's result is the local path passed in, not the uploaded URL.
            picPath
        }
        return data
    }

    /** 获取司机信息 */
    fun getDriverInfo_2() {
        fullRemoteByScope(viewModelScope, driverInfoEntity) {
            val driverInfoEntity = mAuthDepository.getDriverInfo()
            // Both picture fields are written on the main thread before the block returns, so they
            // are filled by the time driverInfoEntity gets its result.
            withContext(Dispatchers.Main) {
                //身份证照片
                val picPath1 = UploadBean().apply { url = driverInfoEntity?.idPicMain }
                cardPortraitPic.value = picPath1.obtainSccessData()
                val picPath2 = UploadBean().apply { url = driverInfoEntity?.idPicOther }
                cardNationalPic.value = picPath2.obtainSccessData()
            }
            // This local shadows the field of the same name; it is the value returned from the
            // block.
            driverInfoEntity
        }
    }

    fun idCardOCRUpdate() {
        // The portrait side is checked before the national side, so only the first missing image
        // gets a toast.
        val picPath1 = cardPortraitPic.value?.data
        if (picPath1?.url.isNullOrEmpty()) {
            ToastUtils.showShort("请上传身份证人像面!")
            return
        }

        val picPath2 = cardNationalPic.value?.data
        if (picPath2?.url.isNullOrEmpty()) {
            ToastUtils.showShort("请上传身份证国徽面!")
            return
        }

        // The picture values are read again inside the block, when it runs.
        fullRemoteByScope(viewModelScope, idCardOCRResult) {
            mAuthDepository.OCRIdCardUpdate(
                idPicMain = cardPortraitPic.value!!.data!!.url!!,
                idPicOther = cardNationalPic.value!!.data!!.url!!,
                idPicMainKey = cardPortraitPic.value!!.data!!.key!!,
                idPicOtherKey = cardNationalPic.value!!.data!!.key!!
            )
        }
    }

    /**
     * Same checks as idCardOCRUpdate, but it returns without a toast when an image is missing.
     */
    fun idCardUpdateResult() {
        val picPath1 = cardPortraitPic.value?.data
        if (picPath1?.url.isNullOrEmpty()) {
            return
        }

        val picPath2 = cardNationalPic.value?.data
        if (picPath2?.url.isNullOrEmpty()) {
            return
        }

        fullRemoteByScope(viewModelScope, idCardUpdateResult) {
            mAuthDepository.idCardUpdateResult(
                idPicMain = cardPortraitPic.value!!.data!!.url!!,
                idPicOther = cardNationalPic.value!!.data!!.url!!,
                idPicMainKey = cardPortraitPic.value!!.data!!.key!!,
                idPicOtherKey = cardNationalPic.value!!.data!!.key!!
            )
        }
    }

    fun uploadCardFile(picPath: String, result: MutableLiveData<RemoteData<UploadBean>>) {
        // Passing cardPortraitPic or cardNationalPic as result stores the upload where the ID-card
        // update methods read it.
        fullRemoteByScope(viewModelScope, result) { mCommonDepository.upload("1008", picPath)[0] }
    }

    fun getDepositList(page: Int, pageSize: Int) {
        // The paging values are sent as they are given, under the keys "pageSize" and "page".
        val map = mutableMapOf<String, Any>()
        map["pageSize"] = pageSize
        map["page"] = page
        fullRemoteByScope(viewModelScope, depositList) {
            mCommonDepository.getDepositList(map)
        }
    }

    fun requestUpdateSendCode(phone: String) {
        val map = mutableMapOf<String, Any>()
        map["phone"] = phone
        fullRemoteByScope(viewModelScope, sendCodeResult) {
            mAuthDepository.requestUpdateSendCode(map)
        }
    }

    fun requestUpdatePhone(phone: String, code: String) {
        val map = mutableMapOf<String, Any>()
        map["phone"] = phone
        map["code"] = code
        fullRemoteByScope(viewModelScope, updatePhoneResult) {
            mAuthDepository.requestUpdatePhone(map)
        }
    }

    fun getPayOrderInfo(cargoSourceNumber: String, payType: Int, countMoney: Double) {
        val map = mutableMapOf<String, Any>()
        map["cargoSourceNumber"] = cargoSourceNumber
        map["payType"] = payType
        // Location time and coordinates are read when this method is called, not when the request
        // runs.
        map["locationTime"] = LocationManager.get().formatLocationTime
        map["lng"] = App.instance.lng
        map["lat"] = App.instance.lat
        // countMoney is sent only when positive: 0.0 leaves the key out, 12.5 adds it.
        if (countMoney > 0) {
            map["countMoney"] = countMoney
        }
        fullRemoteByScope(viewModelScope, payOrderInfo) {
            mCommonDepository.getPayOrderInfo(map)
        }
    }

    fun getDepositInfo(cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, depositInfo) {
            mCommonDepository.getDepositInfo(cargoSourceNumber)
        }
    }

    fun getDepositLockCount() {
        fullRemoteByScope(viewModelScope, lockCount) {
            mCommonDepository.getDepositLockCount()
        }
    }

    fun requestCaptain(page: Int, pageSize: Int) {
        // The map's value type is inferred as Int from both entries.
        val map = mutableMapOf("page" to page, "pageSize" to pageSize)
        fullRemoteByScope(viewModelScope, captainList) {
            mAuthDepository.requestCaptain(map)
        }
    }

    fun requestDriverAccountShow() {
        fullRemoteByScope(viewModelScope, userConfig) {
            // The async result is awaited at once, so the user-info refresh finishes before the
            // config request starts.
            val async = async {
                try {
                    accountInfoDepository.updateUserInfo()
                } catch (_: Exception) {
                    null
                }
            }
            // A failed or null refresh leaves the cache untouched.
            async.await()?.let {
                UserCacheManger.instance.set(it)
            }
            // Only the config result reaches userConfig; an exception from this call is not caught
            // here.
            return@fullRemoteByScope mCommonDepository.requestUserConfig("DRIVER_ACCOUNT_SHOW")
        }
    }

    /** 获取运单提交司机信息 */
    fun getTakeDriver(orderNumber: String) {
        // The order number is passed straight to the repository, and its result goes to
        // driverInfo.
        fullRemoteByScope(viewModelScope, driverInfo) {
            mAuthDepository.getTakeDriver(orderNumber)
        }
    }
}
