/*
 * Collects a driver's vehicle certification data and sends it to the backend through three
 * repositories and a directly created OrderDepository. Each remote call hands its block to
 * fullRemoteByScope together with a target LiveData in viewModelScope. Some targets are shared
 * fields that the screen observes, and others are created fresh on each call and returned. Photo
 * uploads fill the upload LiveData fields, and the car type selections are set on the public vars.
 * Both must be in place before submit reads them into a CarAuthRequestBody.
 */
package com.valmelio.driver.core.loginv2auth.vm

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.loginv2auth.depository.AuthDepository
import com.valmelio.driver.core.order.data.OrderDepository
import com.valmelio.driver.core.user.depository.InfoCarDepository
import com.valmelio.driver.data.entity.CarDetailEntity
import com.valmelio.driver.data.entity.CarNumAvailable
import com.valmelio.driver.data.entity.CarTypeEntity
import com.valmelio.driver.data.entity.CarColorItem
import com.valmelio.driver.data.entity.CarTypeLengthItem
import com.valmelio.driver.data.entity.OCRdrivingLicense
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.entity.CarAuthRequestBody
import com.valmelio.driver.generic.CommonDepository
import kotlin.math.min

class AuthCarVM : JBaseViewModel() {
    val mAuthDepository by lazy { AuthDepository() }
    val mCommonDepository by lazy { CommonDepository() }
    val mInfoCarDepository by lazy { InfoCarDepository() }
    val mOrderDepository = OrderDepository()

    fun init() {
        getCarTypeEntity()
    }


    val carType = MutableLiveData<RemoteData<CarTypeEntity>>()

    /** Loads the car types only if they have not been loaded yet. */
    fun getCarTypeEntity(): MutableLiveData<RemoteData<CarTypeEntity>> {
        // The request runs again whenever no data is held yet, including after an earlier attempt
        // that ended without data. Once data has loaded, repeated calls return the cached LiveData
        // without a new request.
        if (carType.value?.data == null) {
            fullRemoteByScope(viewModelScope, carType, block = { mAuthDepository.getCarType() })
        }
        return carType
    }


    val licensePlate = MutableLiveData<RemoteData<List<String>>>()
    fun licensePlate(params: Map<String, String>) {
        fullRemoteByScope(viewModelScope, licensePlate, block = { mOrderDepository.licensePlate(params) })
    }

    /**
     * Reads url and key from an already uploaded bean, so an upload should finish before OCR is
     * requested; the result goes to mOCRdrivingLicenseLd, not to a returned LiveData.
     */
    fun requestOCR(mUploadBean: UploadBean) {
        fullRemoteByScope(
            viewModelScope,
            mOCRdrivingLicenseLd,
            block = { mAuthDepository.oCRDriveringlicense(mUploadBean.url, mUploadBean.key) })
    }

    fun upload(mUploadBean: MutableLiveData<RemoteData<UploadBean>>, filepath: String) {
        // The caller supplies which LiveData receives the result, and only the first element of
        // the upload response is kept.
        fullRemoteByScope(viewModelScope, mUploadBean, block = { mCommonDepository.upload("1008", filepath)[0] })
    }

    fun uploadMix(mUploadBean: MutableLiveData<RemoteData<UploadBean>>, filepath: String) {
        // Same as upload except for the code string passed to the common repository.
        fullRemoteByScope(viewModelScope, mUploadBean, block = { mCommonDepository.upload("1044", filepath)[0] })
    }


    val mCarDetailLiveData by lazy { MutableLiveData<RemoteData<CarDetailEntity>>() }
    /**
     * Every call starts a new request, but all results land in the one shared mCarDetailLiveData,
     * so earlier observers also see later results.
     */
    fun getCarDetail(code: String): MutableLiveData<RemoteData<CarDetailEntity>> {
        fullRemoteByScope(viewModelScope, mCarDetailLiveData, block = { mInfoCarDepository.getCarInfo(code) })
        return mCarDetailLiveData
    }

    fun carNumberAvailable(carNum: String): MutableLiveData<RemoteData<CarNumAvailable>> {
        // A new LiveData per call keeps the results of separate plate checks apart.
        val data = MutableLiveData<RemoteData<CarNumAvailable>>()
        fullRemoteByScope(viewModelScope, data, block = { mAuthDepository.carNumberAvailable(carNum) })
        return data
    }

    val picPath1 = MutableLiveData<String>() //行驶租URL
    val pic1Path1 = MutableLiveData<String>()
    val picPath2 = MutableLiveData<String>() //营运证URL
    val pic2Path2 = MutableLiveData<String>()
    val picPathMix = MutableLiveData<String>()
    val picAffiliationAgreement = MutableLiveData<String>() //挂靠协议url

    val mUploadBean1LD = MutableLiveData<RemoteData<UploadBean>>()
    val mUploadBean11LD = MutableLiveData<RemoteData<UploadBean>>()
    val mUploadBean2LD = MutableLiveData<RemoteData<UploadBean>>()
    val mUploadBean22LD = MutableLiveData<RemoteData<UploadBean>>()
    val mUploadBeanAffiliationAgreementLD = MutableLiveData<RemoteData<UploadBean>>()
    val mUploadBeanLDMix = MutableLiveData<RemoteData<UploadBean>>()
    /**
     * Counts how often the driving license picture was edited; submit sends it as a flag through
     * min(1, x), so 0 stays 0 and 3 becomes 1.
     */
    var drivingLicensePicEdit = 0
    var transportPicEdit = 0
    val mOCRdrivingLicenseLd = MutableLiveData<RemoteData<OCRdrivingLicense>>()
    fun submit(
        carCode: String?,
        carNum: CharSequence,
        carLoad: Editable,
        cardaoyun: String,
        drivingLicenseValidDate: String,
        issueDate: String?,
        vin: String?,
        registerData: String?,
        owner: String? = null,
        useCharacter: String? = null,
        hasInput: String,
        carUseType: Int
    ): MutableLiveData<RemoteData<Any>> {
        val data = MutableLiveData<RemoteData<Any>>()
        // Preconditions: mUploadBean1LD must hold data, and carTypeSelect1, carTypeSelect2 and
        // carTypeSelect3 must all be set, or the !! operators throw inside the block. The other
        // uploads are optional and pass null when missing. A non-empty valid date D is sent as "D
        // 00:00:00", and an empty one stays empty.
        fullRemoteByScope(viewModelScope, data, block = {
            mAuthDepository.carAuthEdit(
                CarAuthRequestBody(
                    carCode,
                    mUploadBean1LD.value!!.data!!.url,
                    mUploadBean1LD.value!!.data!!.key,
                    min(1, drivingLicensePicEdit),
                    mUploadBean2LD.value?.data?.url,
                    mUploadBean2LD.value?.data?.key,
                    min(1, transportPicEdit),
                    carNum.toString(),
                    carTypeSelect3!!.name,
                    carTypeSelect2!!.name,
                    carTypeSelect1!!.code,
                    carLoad.toString(),
                    if (drivingLicenseValidDate.isNotEmpty()) "$drivingLicenseValidDate 00:00:00" else "",
                    cardaoyun,
                    issueDate,
                    vin,
                    registerData,
                    owner,
                    useCharacter,
                    hasInput,
                    mUploadBean11LD.value?.data?.url,
                    mUploadBean11LD.value?.data?.key,
                    mUploadBean22LD.value?.data?.url,
                    mUploadBean22LD.value?.data?.key,
                    mUploadBeanLDMix.value?.data?.url,
                    mUploadBeanLDMix.value?.data?.key,
                    carUseType,
                    mUploadBeanAffiliationAgreementLD.value?.data?.url,
                    mUploadBeanAffiliationAgreementLD.value?.data?.key
                )
            )
        })
        return data
    }



    /**
     * Car type choices that the screen sets before submit; the two length items provide their
     * name, while the color item provides its code.
     */
    var carTypeSelect3: CarTypeLengthItem? = null
    var carTypeSelect2: CarTypeLengthItem? = null
    var carTypeSelect1: CarColorItem? = null

    fun setMainCar(carNum: String): MutableLiveData<RemoteData<Any>> {
        // A fresh LiveData per call, so each set-main-car request reports only its own result.
        val data = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, data, block = {
            mAuthDepository.setMainCar(carNum)
        })
        return data
    }
}
