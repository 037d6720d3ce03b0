/*
 * Groups the driver app's identity, qualification, vehicle and account requests into one
 * repository, so callers never touch NetManager.api() or the base class's lanvozoExcute directly.
 * Each call runs one way: the caller passes strings, maps or request-body objects, the method
 * turns them into the argument a single endpoint takes, and lanvozoExcute's result goes back to
 * the caller. The class declares no fields of its own, so its methods share no state here. Nothing
 * in it enforces an order between identity OCR, image upload and submission; callers decide that
 * sequence. Default arguments fill some values: OCRIdCard sends a null xsIdCard unless one is
 * given, and requestUserConfig asks for "DRIVER_NOTIFY_CARGO_PUSH" unless the caller names another
 * code.
 */
package com.valmelio.driver.core.loginv2auth.depository

import com.google.gson.Gson
import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.AuthUserSubmitRequestBody
import com.valmelio.driver.data.entity.CarAuthRequestBody
import com.valmelio.driver.data.entity.QualificationRequestBody
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.net.NetManager
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Every method hands one NetManager.api() call to lanvozoExcute and returns its result unchanged.
 * The JSON methods (authUsersubmit, qualificationSubmit, carAuthEdit) serialize their body with a
 * new Gson instance per call and send it as "application/json". OCRIdCardUpdate and
 * idCardUpdateResult build the same four-key map from the same parameters, so a key renamed in one
 * has to be renamed in the other.
 */
class AuthDepository : JBaseDepository() {

    /**
     * 获取认证用户模式列表
     */
    fun getAuthUserModeList() = lanvozoExcute(NetManager.api().listByCode(1025))


    /**
     * 获取消息code
     */
    fun requestUpdateSendCode(params: Map<String, Any>) = lanvozoExcute(NetManager.api().requestUpdateSendCode(params))

    /**
     * 更新手机号
     */
    fun requestUpdatePhone(params: Map<String, Any>) = lanvozoExcute(NetManager.api().requestUpdatePhone(params))

    /**
     * 获取银行卡ocr信息
     */
    fun requestOcrBankCard(params: Map<String, Any>) = lanvozoExcute(NetManager.api().requestOcrBankCard(params))

    /**
     *  获取身份证ocr
     */
    fun OCRIdCard(url: String?, url1: String?, xsIdCard: Int? = null) = lanvozoExcute(NetManager.api().OCRIdCard(url, url1, xsIdCard))

    /**
     * 获取个人信息
     */
    fun getDriverInfo() = lanvozoExcute(NetManager.api().getDriverInfo())


    /**
     *  拍摄获取
     */
    fun OCRIdCardUpdate(idPicMain: String, idPicOther: String,idPicMainKey: String,idPicOtherKey: String) =
        lanvozoExcute(
            NetManager.api().idCardUpdateOCR(
                mutableMapOf(
                    "idPicMain" to idPicMain,
                    "idPicOther" to idPicOther,
                    "idPicMainKey" to idPicMainKey,
                    "idPicOtherKey" to idPicOtherKey
                )
            )
        )

    /**
     *  上传身份证到平台
     */
    fun idCardUpdateResult(idPicMain: String, idPicOther: String,idPicMainKey: String,idPicOtherKey: String) = lanvozoExcute(
        NetManager.api().idCardUpdateResult(
            mutableMapOf(
                "idPicMain" to idPicMain,
                "idPicOther" to idPicOther,
                "idPicMainKey" to idPicMainKey,
                "idPicOtherKey" to idPicOtherKey
            )
        )
    )

    /**
     *  获取驾驶证ocr
     */
    fun OCRDriverlicense(driveLicensePic: String) = lanvozoExcute(NetManager.api().OCRDriverlicense(driveLicensePic))

    /**
     *  提交认证信息
     */
    fun authUsersubmit(requestBody: AuthUserSubmitRequestBody) = lanvozoExcute(
        NetManager.api().authUsersubmit(
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(requestBody)
            )
        )
    )

    /**
     *  提交运营资质
     */
    fun qualificationSubmit(qualificationRequestBody: QualificationRequestBody) = lanvozoExcute(
        NetManager.api().qualificationSubmit(
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(qualificationRequestBody)

            )
        )
    )

    /**
     *  获取
     */
    fun qualificationGet() = lanvozoExcute(NetManager.api().qualificationGet())

    /**
     * Sends a new, empty mutable map on every call, so the district endpoint gets no filter
     * parameters from this method. Because the map is created per call, nothing put into it during
     * one request carries over to the next. To narrow the result, a caller would need a parameter
     * added here, since the method takes none.
     */
    fun district() = lanvozoExcute(NetManager.api().district(mutableMapOf()))


    /**
     * 更新认证状态
     */
    fun authStateUpdate(hasInputIdInfo: String, orderNo: String, faceAuthChannel: Int) =
        lanvozoExcute(NetManager.api().authStateUpdate(hasInputIdInfo, orderNo, faceAuthChannel))

    /**
     * 获取车辆类型
     */
    fun getCarType() = lanvozoExcute(NetManager.api().getCarType())

    /**
     * 获取车行驶证识别结果
     */
    fun oCRDriveringlicense(url:String,key:String) =
        lanvozoExcute(NetManager.api().drivingLicense(url, key))

    /**
     *  查询车牌号是否可用
     */
    fun carNumberAvailable(carNum: String) = lanvozoExcute(NetManager.api().carNumberAvailable(carNum))

    /**
     * 车辆认证
     */
    fun carAuthEdit(carAuthRequestBody: CarAuthRequestBody) =
        lanvozoExcute(
            NetManager.api().carAuthEdit(
                RequestBody.create(
                    MediaType.parse("application/json"),
                    Gson().toJson(carAuthRequestBody)
                )
            )
        )

    /**
     * 验证邀请码合法性
     */
    fun validInviteCode(code: String) = lanvozoExcute(NetManager.api().validinviteCode(code))

    /**
     * 认证用户信息
     */
    fun authUserGet() = lanvozoExcute(NetManager.api().authUserGet())

    /**
     * 上传图片接口
     */
    fun upIdCardFront(issueOrg: String?, idCardValidDateBegin: String?, idCardValidDateEnd: String?, idPicOther: String?) =
        lanvozoExcute(NetManager.api().upIdCardFront(issueOrg, idCardValidDateBegin, idCardValidDateEnd, idPicOther))

    /**
     *   设置主挂车
     */
    fun setMainCar(carNum: String) =
        lanvozoExcute(NetManager.api().setMainCar(carNum))

    /**
     *  同城司机管理车队获取列表
     */
    fun requestCaptain(params: Map<String, Any?>) = lanvozoExcute(NetManager.api().requestCaptain(params))


    /**
     *  新增车队
     */
    fun requestQuickAddCard(params: Map<String, Any?>) = lanvozoExcute(NetManager.api().requestQuickAddCard(params))

    /**
     *  获取认证失败原因
     */
    fun requestFaceFail() = lanvozoExcute(NetManager.api().requestFaceFail())


    /**
     *  查询活动数据
     */
    fun requestActivityInfo() = lanvozoExcute(NetManager.api().requestActivityInfo())

    /**
     *  查询账户信息
     */
    fun requestPhysicalAccountInfo() = lanvozoExcute(NetManager.api().requestPhysicalAccountInfo())

    /**
     * Hands the order number to the endpoint unchanged, with no JSON body and no map, unlike the
     * submit methods above. An empty or unknown order number is not checked here, so any rejection
     * has to come from the server or from lanvozoExcute.
     */
    fun getTakeDriver(orderNumber:String)=  lanvozoExcute(NetManager.api().getTakeDriver(orderNumber))

    /**
     * 获取用户配置
     */
    fun requestUserConfig(code:String = "DRIVER_NOTIFY_CARGO_PUSH"): UserConfig {
        // userTypeCode is fixed to "DRIVER" whatever the caller passes, so this method only reads
        // driver-side settings; code is the one value that varies. For example,
        // requestUserConfig() sends {"userTypeCode": "DRIVER", "code":
        // "DRIVER_NOTIFY_CARGO_PUSH"}, while requestUserConfig("X") sends the same map with code
        // "X". The map is typed Map<String, Any?> even though both values placed in it are
        // non-null strings. Changing the default code changes every call site that relies on it
        // without passing an argument.
        val params = mutableMapOf<String,Any?>(
            "userTypeCode" to "DRIVER",
            "code" to code
        )
        // Unlike the other methods, the return type is declared as UserConfig. lanvozoExcute's
        // result must therefore be a UserConfig here, and a change to what it returns fails to
        // compile at this line.
        return lanvozoExcute(NetManager.api().requestUserConfig(params))
    }

}
