/*
 * Wraps the driver-side account, wage account, WeChat, face check and order-taking requests as
 * blocking calls. Most methods get a request from NetManager.api() and hand it to the inherited
 * lanvozoExcute, which returns the typed result directly. updateUserInfo is the exception: it
 * builds IUserService through NetManager.create, maps the result with ServerResultFunction and
 * waits with blockingFirst, so it blocks the calling thread. Methods that take arguments put them
 * into maps or JSON request bodies before sending. The class declares no fields of its own, so its
 * methods can be called in any order.
 */
package com.valmelio.driver.core.user.depository

import com.pelvolix.commonlibrary.http.function.ServerResultFunction
import com.valmelio.driver.base.gs.JBaseDepository
import com.valmelio.driver.data.entity.ApplyAccountInfo
import com.valmelio.driver.data.entity.BankCardStatus
import com.valmelio.driver.data.entity.ChannelIncomeExistResult
import com.valmelio.driver.data.entity.CiticAccountStatus
import com.valmelio.driver.data.entity.DriverAllInfo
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
import com.valmelio.driver.data.entity.UserConfig
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.entity.WechatState
import com.valmelio.driver.data.entity.WechatUserInfo
import com.valmelio.driver.data.service.IUserService
import com.valmelio.driver.net.NetManager

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 司机端user相关的请求
 */
class AccountInfoDepository : JBaseDepository() {
    /**
     * 获取司机的完整信息
     */
    @Throws(Exception::class)
    fun getDriverAllInfo(): DriverAllInfo = lanvozoExcute(NetManager.api().getDriverAllInfo())

    /**
     * 工资账户查询账户信息
     */
    @Throws(Exception::class)
    fun queryAccountStepInfo(): StepInfo = lanvozoExcute(NetManager.api().queryAccountStepInfo())

    /**
     * 工资账户—查询银行信息
     */
    @Throws(Exception::class)
    fun queryBankCardStatus(): BankCardStatus = lanvozoExcute(NetManager.api().queryBankCardStatus())

    /**
     * 司机个人版-添加银行卡
     */
    fun personalBindBankCard(params: Map<String, Any>): Any = lanvozoExcute(NetManager.api().personalBindBankCard(params))


    /**
     * 中信版-绑定银行卡信息
     */
    fun bindCiticBankCard(params: Map<String, Any>): Any = lanvozoExcute(NetManager.api().bindCiticBankCard(params))


    /**
     * 中信版-账户状态
     */
    fun queryCiticAccountStatus(): CiticAccountStatus = lanvozoExcute(NetManager.api().queryCiticAccountStatus())


    /**
     * 检查司机是否存在收益
     */
    fun checkExistChannelIncome(payChannel: String): Boolean = lanvozoExcute(NetManager.api().checkExistChannelIncome(payChannel))

    /**
     * 批量检查货源是否存在收益
     */
    fun checkExistChannelIncomeBatch(params: Map<String, Any>): List<ChannelIncomeExistResult> =
            lanvozoExcute(NetManager.api().checkExistChannelIncomeBatch(params))

    /**
     * 查询是否存在申请的工资账户信息
     */
    @Throws(Exception::class)
    fun queryHasApplyAccountInfo(): ApplyAccountInfo = lanvozoExcute(NetManager.api().queryHasApplyAccountInfo())

    /**
     * 司机端申请绑定工资账户
     */
    @Throws(Exception::class)
    fun applyAccountInfo(jsonString: String): Any {
        // The caller's JSON text becomes a body typed application/json and is sent without being
        // parsed here, so the caller must pass well-formed JSON.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString)
        // The result of lanvozoExcute is returned as Any, so callers must cast it themselves.
        return lanvozoExcute(NetManager.api().applyAccountInfo(requestBody))
    }

    /**
     * 补充资料
     */
    @Throws(Exception::class)
    fun requestSubmitReplenishInfo(jsonString: String) {
        // The body is built the same way as in applyAccountInfo: the raw JSON text with type
        // application/json.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString)
        // The result is thrown away, so a caller learns only that the call returned.
        lanvozoExcute(NetManager.api().requestSubmitReplenishInfo(requestBody))
    }

    /**
     * 获取抢到未签合同货源的司机信息
     */
    fun requestNoAccountDrivers(orderList: List<String>): List<SimpleDriverInfo> =
            lanvozoExcute(NetManager.api().requestNoAccountDrivers(orderList))

    /**
     * 获取用户信息
     */
    fun updateUserInfo(): UserEntity = NetManager.create(IUserService::class.java)
            .getUserInfo()
            .map(ServerResultFunction())
            .blockingFirst()


    /**
     * 校验司机是否能抢单
     */
    fun requestVerifyDetailsXs(params: List<String>): Boolean = lanvozoExcute(NetManager.api().requestVerifyDetailsXs(params))

    /**
     * 司机端判断司机提交信息是否允许
     */
    fun requestAccountOtherStatus(params: Map<String, Any>): Any =
            lanvozoExcute(NetManager.api().requestAccountOtherStatus(params))

    /**
     * 司机抢单前获取当前货源下司机是否需要人脸验证
     */
    fun requestFaceAntiTakeOrder(cargoSourceNumber: String): FaceAntiTakeOrder =
            lanvozoExcute(NetManager.api().requestFaceAntiTakeOrder(cargoSourceNumber))

    /**
     * 获取人脸验证结果
     */
    fun requestFaceAntiResult(businessCompanyCode: String): FaceAntiResult =
            lanvozoExcute(NetManager.api().requestFaceAntiResult(businessCompanyCode))

    /**
     * 司机抢单时,验证司机是否已人脸认证
     */
    fun requestTakeDriverFaceAuth(params: List<String>): TakeDriverFaceAuth =
            lanvozoExcute(NetManager.api().requestTakeDriverFaceAuth(params))


    /**
     * 批量发送司机短信
     */
    fun requestSendDriverMsg(params: List<String>): Any = lanvozoExcute(NetManager.api().requestSendDriverMsg(params))

    /**
     * 取消司机限制
     */
    fun requestUnDriverLimited(params: Map<String, Any>): Any =
            lanvozoExcute(NetManager.api().requestUnDriverLimited(params))


    /**
     * 获取司机限制次数
     */
    fun requestDriverLimitedNum(): Any =
            lanvozoExcute(NetManager.api().requestDriverLimitedNum())


    /**
     * 司机绑定公众号状态
     */
    fun requestWechatState(): WechatState =
            lanvozoExcute(NetManager.api().requestWechatState())


    /**
     * 绑定微信
     */
    fun bindWechatState(params: Map<String, Any>): Any =
            lanvozoExcute(NetManager.api().bindWechatState(params))


    /**
     * 开启微信公众号提示
     */
    fun openWechatState(params: Map<String, Any>): WechatState =
            lanvozoExcute(NetManager.api().openWechatState(params))

    /**
     * 根据code获取微信用户信息
     */
    fun getWechatUserInfo(code: String): WechatUserInfo =
            lanvozoExcute(NetManager.api().getWechatUserInfo(code))


    /**
     * 单车限制
     */
    fun driverOnceCrash(): DriverOnceCrashCheckEntity =
            lanvozoExcute(NetManager.api().driverOnceCrash())

    /**
     * 获取抢单配置
     */
    @Throws(Exception::class)
    fun getTakeOrderConfig(params: Map<String, Any>): Int =
            lanvozoExcute(NetManager.api().getTakeOrderConfig(params))


    /**
     * 弹窗配置接口
     */
    fun requestGetPopConfig(code: String, userCode: String): TakePopConfig{
        // userTypeCode is fixed to SHIPPER. For example, code "A" with userCode "U" sends
        // {userTypeCode=SHIPPER, code=A, userCode=U}.
        val params = mutableMapOf<String,Any>("userTypeCode" to "SHIPPER", "code" to code, "userCode" to userCode)
        return lanvozoExcute(NetManager.api().requestTakePopConfig(params))
    }

    /**
     * This uses the same pop-up config endpoint as requestGetPopConfig, but with userTypeCode
     * DRIVER and no userCode key.
     */
    fun requestOrderAcceptancePermission(code: String): TakePopConfig{
        val params = mutableMapOf<String,Any>("userTypeCode" to "DRIVER", "code" to code)
        return lanvozoExcute(NetManager.api().requestTakePopConfig(params))
    }

    fun requestNeedSigned(orderNumber: String, cargoSourceNumber: String): SignConfig {
        // Both numbers are sent as they are under their own keys, with no check for empty values.
        val params = mutableMapOf<String,Any>("orderNumber" to orderNumber, "cargoSourceNumber" to cargoSourceNumber)
        return lanvozoExcute(NetManager.api().requestNeedSigned(params))
    }

    fun requestGetSignedUrl(contractInfos: List<SignConfigInfo>, businessCompanyCode: String): SignStrConfig{
        // The map holds a list and a string together, which is why its value type is Any.
        val params = mutableMapOf<String,Any>(
            "contractInfos" to contractInfos, "businessCompanyCode" to businessCompanyCode)
        return lanvozoExcute(NetManager.api().requestGetSignedUrl(params))
    }

    fun requestUserCacheConfig(code: String = "DRIVER_CASH_SET"): UserConfig{
        // When the caller passes no code, the default "DRIVER_CASH_SET" is sent, always together
        // with userTypeCode DRIVER.
        val params = mutableMapOf<String,Any>("userTypeCode" to "DRIVER", "code" to code)
        return lanvozoExcute(NetManager.api().requestUserConfig(params))
    }
}
