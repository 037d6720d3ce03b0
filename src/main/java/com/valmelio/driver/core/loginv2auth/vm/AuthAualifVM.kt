/*
 * Submits a driver's qualification: it uploads the photo paths placed in the path LiveData, reads
 * the license photo by OCR, then sends one QualificationRequestBody that merges values typed by
 * hand with the OCR values. Each upload result is kept in its UploadBean field, so a retry after a
 * failure skips photos that were already uploaded. picPath1 must be set before submit is called.
 * qualificationGet and district pass their own LiveData to fullRemoteByScope in viewModelScope.
 */
package com.valmelio.driver.core.loginv2auth.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.core.loginv2auth.depository.AuthDepository
import com.valmelio.driver.data.entity.AuthAualifResult
import com.valmelio.driver.data.entity.DistrictEntity
import com.valmelio.driver.data.entity.OCRdriverLicenseEntity
import com.valmelio.driver.data.entity.QualificationDetailEntity
import com.valmelio.driver.data.entity.QualificationRequestBody
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.generic.CommonDepository
import kotlinx.coroutines.async

class AuthAualifVM : JBaseViewModel() {

    val mCommonDepository by lazy { CommonDepository() }
    val mAuthDepository by lazy { AuthDepository() }
    /**
     * Cached upload result for picPath1; null means it still has to be uploaded, and that also
     * throws away the cached OCR result.
     */
    var mPicPathUrl1: UploadBean? = null;
    var mPic1PathUrl1: UploadBean? = null
    var mPicPathUrl2: UploadBean? = null;
    var mPic2PathUrl2: UploadBean? = null
    /**
     * Local photo paths set by the screen; picPath1 is read with !! whenever its upload is
     * pending, so a null value there fails the submit.
     */
    val picPath1 = MutableLiveData<String>()
    val pic1Path1 = MutableLiveData<String>()
    val picPath2 = MutableLiveData<String>()
    val pic2Path2 = MutableLiveData<String>()
    /**
     * Cached OCR reading of the uploaded license photo, kept across retries so the OCR call is not
     * repeated.
     */
    var ocRdriverLicenseEntity: OCRdriverLicenseEntity? = null

    val mQualificationDetailEntityLiveData = MutableLiveData<RemoteData<QualificationDetailEntity>>()
    val districtList = MutableLiveData<RemoteData<List<DistrictEntity>>>()

    /**
     * 个人资质认证
     * @param allowCarModel 准驾车型
     * @param driveLicenseValidDateBegin 有效起始日期
     * @param driveLicenseValidDateEnd 有效截止日期
     * @param qualificationLicenseNum 资格证号
     * @param qualificationLicenseIssueDate 发证日期
     * @param qualificationLicenseValidDateEnd 有效日期
     * @param province 省
     * @param provinceCode 省code
     * @param driverLicenseCode 驾驶证号，为空时取用户身份证号
     */
    fun submit(
        allowCarModel: String? = null,
        driveLicenseValidDateBegin: String? = null,
        driveLicenseValidDateEnd: String? = null,
        qualificationLicenseNum: String? = null,
        qualificationLicenseIssueDate: String? = null,
        qualificationLicenseValidDateEnd: String? = null,
        province: String = "",
        provinceCode: String = "",
        driverLicenseCode: String = ""
    ): MutableLiveData<RemoteData<AuthAualifResult>> {
        val result = MutableLiveData<RemoteData<AuthAualifResult>>()
        fullRemoteByScope(viewModelScope, result) {
            // A new upload of the license photo clears the old OCR result, so the new picture is
            // read again.
            if (mPicPathUrl1 == null) {
                ocRdriverLicenseEntity = null
                // Each async is awaited at once, so the uploads run one after another; getOrThrow
                // rethrows an upload failure and stops the block, and [0] takes the first bean of
                // the returned list.
                mPicPathUrl1 = async {
                    runCatching {
                        mCommonDepository.upload("1008", picPath1.value!!)
                    }
                }.await().getOrThrow()[0]
            }
            // Optional side photos are uploaded only when their path is non-empty; otherwise their
            // fields in the request stay null.
            if (mPic1PathUrl1 == null && !pic1Path1.value.isNullOrEmpty()) {
                mPic1PathUrl1 = async {
                    runCatching {
                        mCommonDepository.upload("1008", pic1Path1.value!!)
                    }
                }.await().getOrThrow()[0]
            }

            if (mPicPathUrl2 == null && picPath2.value != null) {
                mPicPathUrl2 = async {
                    runCatching {
                        mCommonDepository.upload("1008", picPath2.value!!)
                    }
                }.await().getOrThrow()[0]
            }
            if (mPic2PathUrl2 == null && !pic2Path2.value.isNullOrEmpty()) {
                mPic2PathUrl2 = async {
                    runCatching {
                        mCommonDepository.upload("1008", pic2Path2.value!!)
                    }
                }.await().getOrThrow()[0]
            }

            // OCR runs only when there is no cached result.
            if (ocRdriverLicenseEntity == null) {
                // OCR failure is only fatal when the car model was not entered by hand
                val kotlinResult = runCatching {
                    mAuthDepository.OCRDriverlicense(mPicPathUrl1!!.url)
                }.onFailure { e ->
                    if (allowCarModel.isNullOrEmpty()) {
                        // Rethrowing here ends the submit; when a car model was passed, getOrNull
                        // leaves the entity null and the OCR-based fields are sent as null.
                        throw e
                    }
                }
                ocRdriverLicenseEntity = kotlinResult.getOrNull()
            }

            // An explicitly passed argument wins over the OCR value through the elvis operators.
            // For example, allowCarModel "C1" sends "C1" with hasInput 1, while null sends the OCR
            // model with hasInput 2. An empty driverLicenseCode sends the cached user's idCode
            // instead. The qualification start date reuses the issue date.
            mAuthDepository.qualificationSubmit(
                QualificationRequestBody(
                    driveLicensePic = mPicPathUrl1!!.url,
                    driveLicensePicKey = mPicPathUrl1!!.key,
                    driverLicenseCode = if (driverLicenseCode.isEmpty()) UserCacheManger.userEntity?.idCode else driverLicenseCode,
                    driveLicenseFirstGetDate = ocRdriverLicenseEntity?.driveLicenseFirstGetDate ?: null,
                    allowCarModel = allowCarModel ?: ocRdriverLicenseEntity?.allowCarModel,
                    driveLicenseValidDateBegin = driveLicenseValidDateBegin ?: ocRdriverLicenseEntity?.driveLicenseValidDateBegin,
                    driveLicenseValidDateEnd = driveLicenseValidDateEnd ?: ocRdriverLicenseEntity?.driveLicenseValidDateEnd,
                    qualificationLicensePic = mPicPathUrl2?.url,
                    qualificationLicensePicKey = mPicPathUrl2?.key,
                    qualificationLicenseNum = qualificationLicenseNum,
                    qualificationLicenseIssueDate = qualificationLicenseIssueDate,
                    qualificationLicenseValidDateBegin = qualificationLicenseIssueDate,
                    qualificationLicenseValidDateEnd = qualificationLicenseValidDateEnd,
                    qualificationCategory = "",
                    qualificationLicenseIssueOrg = "",
                    hasInput = if (allowCarModel != null) 1 else 2,
                    driveLicenseRealName = ocRdriverLicenseEntity?.driveLicenseRealName,
                    issueProvinceName = province,
                    issueProvinceCode = provinceCode,
                    driverLicenseSidePic = mPic1PathUrl1?.url,
                    driverLicenseSidePicKey = mPic1PathUrl1?.key,
                    qualificationLicenseSidePic = mPic2PathUrl2?.url,
                    qualificationLicenseSidePicKey = mPic2PathUrl2?.key
                )
            )
        }
        // A new LiveData is returned on each call, so the caller has to observe this instance to
        // see the outcome.
        return result
    }

    /**
     * Loads the stored qualification details into mQualificationDetailEntityLiveData.
     */
    fun qualificationGet() {
        fullRemoteByScope(viewModelScope, mQualificationDetailEntityLiveData) {
            mAuthDepository.qualificationGet()
        }
    }


    /**
     * Loads the district list into districtList.
     */
    fun district() {
        fullRemoteByScope(viewModelScope, districtList) {
            mAuthDepository.district()
        }
    }
}
