/*
 * Decides whether the current driver may view cargo sources or contact a shipper, and shows a
 * blocking dialog with follow-up navigation when the driver may not. The two view-source `check`
 * overloads feed one rule chain: real-name state, then logistics nature, then licence state and
 * permitted vehicle models. `checkContact` applies its own chain that also looks at vehicle state.
 * Where the help-find-car button's visibility is unknown, a remote config is fetched first, and
 * the dialog is built in its callback on the main thread. Each dialog reports a "view" tracking
 * event after `show()`, and its buttons report click events before navigating to Flutter pages, an
 * H5 page or the dialer.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.entity.FunctionConfig
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.net.NetManager
import com.valmelio.driver.widget.UnableAcceptOrderDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

/**
 * 查看货源 / 联系货主前的认证校验工具类
 *
 * 查看货源校验顺序：
 *  - 实名认证未通过（state != 1）：拦截，弹实名弹窗
 *  - 经纪人（transportNature == 50）：放行
 *  - qualificationLicenseState == 3 且有准驾车型（allowCarModel 非空）：放行
 *  - 其余：拦截，弹「未绑定驾驶证」弹窗（按配置展示「帮人找货」入口）
 */
object SourceAuthUtils {

    // ============ 可配置的弹窗文案常量 ============
    private const val DIALOG_TITLE = "当前账号无法查看货源"
    /**
     * Shared by the real-name dialog and the view-source licence dialog, so editing it changes
     * both.
     */
    private const val DIALOG_CONTENT = "您证件缺失，请您上传证件，审核通过后即可接单。"
    private const val VEHICLE_BLOCKED_CONTENT = "为保证平台货主信息安全，请绑定车辆再联系货主"
    private const val CONTACT_BLOCKED_TITLE = "当前账号无法联系货主"
    /**
     * Appended to the H5 host, followed directly by the raw token string, in `jumpHelpFindCar`.
     */
    private const val HELP_FIND_CAR_ROUTE = "#/agent?token="
    /**
     * Only the view-source `check` reads this constant; `checkContact` compares against the
     * literal 50.
     */
    private const val BROKER_NATURE = 50     // 经纪人物流性质
    private const val INFO_DEPARTMENT_NATURE = 40 // 信息部物流性质
    /**
     * Sent as the `code` query value, together with user type "DRIVER", when fetching the
     * help-find-car visibility.
     */
    private const val INFO_DEPARTMENT_CONFIG = "INFO_DEPARTMENT" // 「帮人找货」配置 code

    // 「帮人找货」配置值 mock（当前未使用）
    private var useInfoDepartmentMock = false
    private var infoDepartmentMockIndex = 0
    private val infoDepartmentMockValues = listOf("0", "2")

    /**
     * 用户认证状态快照
     *
     * 各字段含义：
     *  - [state]：实名认证状态（1 才可继续）
     *  - [qualificationLicenseState]：驾驶证状态（3 且 [allowCarModel] 非空时放行；2 时引导联系客服；4/5 时跳转驾驶证信息页）
     *  - [allowCarModel]：准驾车型
     *  - [transportNature]：物流性质（50 为经纪人，直接放行）
     *  - [phone]：当前用户手机号，用于「帮人找货」名单校验
     *  - [supportHelpFindCar]：已知的「帮人找货」可见性；null 时会先请求配置再弹窗
     */
    data class AuthSnapshot(
        val state: Int,
        val qualificationLicenseState: Int,
        val allowCarModel: String,
        val transportNature: Int,
        val phone: String,
        val supportHelpFindCar: Boolean? = null,
    )

    /**
     * 按缓存中的用户信息校验是否允许查看货源
     * @param activity 上下文
     * @param onPassed 校验通过回调
     * @param onBlocked 校验被拦截（弹窗出来之前）回调
     * @param onHelpFindCar 点击「帮人找货」按钮回调，默认跳转 H5
     */
    @JvmStatic
    fun check(
        activity: Activity,
        onPassed: () -> Unit,
        onBlocked: () -> Unit = {},
        onHelpFindCar: () -> Unit = { jumpHelpFindCar(activity) },
    ) {
        // A missing cached user turns into all-zero or empty fields, so state 0 stops it at the
        // real-name step. `supportHelpFindCar` is left null here, so reaching the licence step
        // always triggers a config request.
        val user = UserCacheManger.getInstance().get()
        check(
            activity,
            AuthSnapshot(
                state = user?.state ?: 0,
                qualificationLicenseState = user?.qualificationLicenseState ?: 0,
                allowCarModel = user?.allowCarModel ?: "",
                transportNature = user?.transportNature ?: 0,
                phone = user?.phone ?: "",
            ),
            onPassed,
            onBlocked,
            onHelpFindCar,
        )
    }

    /**
     * 按调用方传入的认证快照执行校验
     * 判定顺序：实名 → 物流性质 → 驾驶证；放行走 [onPassed]，拦截走 [onBlocked] + 弹窗。
     */
    @JvmStatic
    fun check(
        activity: Activity,
        authSnapshot: AuthSnapshot,
        onPassed: () -> Unit,
        onBlocked: () -> Unit = {},
        onHelpFindCar: () -> Unit = { jumpHelpFindCar(activity) },
    ) {
        val state = authSnapshot.state
        val qualificationLicenseState = authSnapshot.qualificationLicenseState
        val allowCarModel = authSnapshot.allowCarModel
        val transportNature = authSnapshot.transportNature

        // 1. 实名认证：非 1 直接拦截
        if (state != 1) {
            // `onBlocked` runs before the dialog is built, so callers can reset their UI first.
            onBlocked()
            showRealNameDialog(activity)
            return
        }

        // 2. 经纪人（transportNature == 50）直接放行
        if (transportNature == BROKER_NATURE) {
            // A broker passes as soon as real-name is done, even with no licence or vehicle model.
            onPassed()
            return
        }

        // 3. 驾驶证：qualificationLicenseState == 3 且有准驾车型才放行
        if (qualificationLicenseState == 3 && allowCarModel.isNotEmpty()) {
            onPassed()
            return
        }

        // 4. 拦截并弹「未绑定驾驶证」弹窗：已知「帮人找货」可见性时直接弹，否则先请求配置
        val pre = authSnapshot.supportHelpFindCar
        // A known visibility skips the network call, so blocking and the dialog happen at once.
        if (pre != null) {
            onBlocked()
            showDriverLicenseDialog(activity, authSnapshot, pre, onHelpFindCar)
        } else {
            // Here onBlocked and the dialog run only once the config request returns, on the main
            // thread. A failed request still blocks, just without the help-find-car button. The
            // dialog is skipped when the activity has finished by then.
            requestHelpFindCarConfig(authSnapshot.phone) { enabled ->
                onBlocked()
                // `onBlocked` has already run even when the dialog is then skipped for a closing
                // activity.
                if (activity.isFinishing || activity.isDestroyed) return@requestHelpFindCarConfig
                showDriverLicenseDialog(activity, authSnapshot, enabled, onHelpFindCar)
            }
        }
    }

    /**
     * 联系货主前置校验（驾驶证未认证弹驾驶证弹窗；车辆状态异常弹车辆弹窗）
     * @param activity 上下文
     * @param onPassed 校验通过回调
     */
    @JvmStatic
    fun checkContact(activity: Activity, onPassed: () -> Unit) {
        // All checks run inside the callback handed to `salfGet` with the cached user, not
        // synchronously in this call.
        UserCacheManger.getInstance().salfGet(call = { user ->
            val transportNature = user.transportNature

            // 1. 经纪人且实名已认证：直接放行
            if (transportNature == 50 && user.state == 1) {
                onPassed()
                return@salfGet
            }

            // 2. 驾驶证未认证或无准驾车型：弹「未绑定驾驶证」弹窗
            if (user.qualificationLicenseState != 3 || (user.allowCarModel?.isEmpty() == false).not()) {
                showContactDriverLicenseDialog(activity)
                return@salfGet
            }

            // 3. 车辆状态拦截：1/3/4/5/6 拉取配置后弹车辆弹窗
            // 4. 其余车辆状态放行
            if (user.carState == 1 || user.carState == 3 || user.carState == 4 || user.carState == 5 || user.carState == 6) {
                // For these states `onPassed` is never called; only the vehicle dialog appears.
                // The phone comes from `TokenLocalManager`, not from the cached user.
                requestHelpFindCarConfig(phone = TokenLocalManager.getPhone()) { enabled ->
                    if (activity.isFinishing || activity.isDestroyed) return@requestHelpFindCarConfig
                    showVehicleDialog(activity, user, enabled)
                }
            } else {
                // Covers every other `carState`, including 0 and 2.
                onPassed()
            }
        })
    }

    /**
     * 请求「帮人找货」配置，得到当前用户的可见性
     * @param phone 当前登录用户手机号，用于名单校验
     * @param onResult 可见性结果回调
     */
    private fun requestHelpFindCarConfig(phone: String, onResult: (Boolean) -> Unit) {
        // The request runs on the IO scheduler and results arrive on the main thread. This lets
        // `onResult` touch dialogs directly. `onResult` is called once: from `onNext` on success
        // or from `onError` on failure.
        NetManager.api()
            .getNormalConfig(
                mutableMapOf(
                    Pair("code", INFO_DEPARTMENT_CONFIG),
                    Pair("userTypeCode", "DRIVER")
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResponse<FunctionConfig>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    // 接口异常时不展示「帮人找货」入口
                    onResult(false)
                }

                override fun onNext(response: HttpResponse<FunctionConfig>) {
                    // The code must equal the string "200". A null `result` or `value` becomes "",
                    // which `isHelpFindCarEnabled` rejects, so visibility is false.
                    val enabled = response.code == "200" &&
                            isHelpFindCarEnabled(response.result?.value ?: "", phone)
                    onResult(enabled)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 解析「帮人找货」配置值是否对当前用户可见
     * - "0"：所有用户可见
     * - "1@手机号,手机号..."：仅名单内的手机号可见（phone 为空时不可见）
     * - 其它文本：不可见
     */
    private fun isHelpFindCarEnabled(configValue: String, phone: String): Boolean {
        // The value is trimmed first, so " 0 " counts as "0".
        val v = configValue.trim()
        if (v == "0") return true
        if (v.startsWith("1@") && phone.isNotEmpty()) {
            // Splits on ASCII and full-width commas and trims each entry. For "1@a, b" with phone
            // "b", the entries are "a" and " b", and " b" trims to a match. "1@" with an empty
            // phone, or any value like "2", returns false.
            return v.substringAfter('@').split(',', '，').any { it.trim() == phone }
        }
        return false
    }

    // ============ 弹窗展示 + 跳转 ============

    private fun showRealNameDialog(activity: Activity) {
        // Only the right button has an action; the left button is given no click handler.
        UnableAcceptOrderDialog(
            activity,
            DIALOG_TITLE,
            DIALOG_CONTENT,
            "我再想想",
            null,
            "补齐证件",
            rightClick = {
                TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "click_go_auth", "点击补齐证件", "click", "", null, null, null, "", null, "身份切换")
                jumpRealNameAuth(activity)
            }
        ).show()
        // The view event is reported after `show()` and tagged with dialog type "未实名".
        TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "show_rob_order_dialog", "展示认证弹窗", "view", "", null, null, null, "", null, "身份切换", null, mutableMapOf(Pair("dialogType", "未实名")))
    }

    /**
     * 查看货源「未绑定驾驶证」弹窗
     */
    private fun showDriverLicenseDialog(
        activity: Activity,
        authSnapshot: AuthSnapshot,
        supportHelpFindCar: Boolean,
        onHelpFindCar: () -> Unit,
    ) {
        // The licence state picks both the label and the action. State 2 dials the
        // customer-service number from the cached user, or an empty number if there is none.
        // States 4 and 5 open the licence info page. Every other state opens the licence auth
        // page; for example, state 3 with no vehicle model shows "补齐证件" and goes to auth.
        val rightText = if (authSnapshot.qualificationLicenseState == 2) "联系客服" else "补齐证件"

        // 左侧「帮人找货」按钮点击回调（配置控制展示）
        val bottomCenterClick: (() -> Unit)? =
            if (supportHelpFindCar) {
                {
                    // Reports the click before running the caller's `onHelpFindCar`, which by
                    // default opens the H5 page.
                    TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "click_help_order", "点击帮人找货", "click", "", null, null, null, "", null, "身份切换")
                    onHelpFindCar()
                }
            } else {
                // With visibility off, no click handler is passed and the extra label below is
                // also null.
                null
            }

        // 右侧按钮点击回调：补齐证件/联系客服，仅「补齐证件」上报埋点
        val rightClick: () -> Unit = {
            if (rightText == "补齐证件") TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "click_fill_id", "点击补齐证件", "click", "", null, null, null, "", null, "身份切换")

            when (authSnapshot.qualificationLicenseState) {
                // 联系客服
                2 -> contactCustomerService(activity, UserCacheManger.getInstance().get()?.customerServicePhone ?: "")

                // 驾驶证信息页
                4, 5 -> jumpDriverLicenseInfo(activity)

                // 补齐证件
                else -> jumpDriverLicenseAuth(activity)
            }
        }

        // Uses the same title and body text as the real-name dialog; only the button texts and
        // actions differ.
        UnableAcceptOrderDialog(
            activity,
            DIALOG_TITLE,
            DIALOG_CONTENT,
            if (supportHelpFindCar) "帮人找货" else "我再想想",
            if (supportHelpFindCar) "经纪人" else null,
            rightText,
            bottomCenterClick,
            rightClick = rightClick,
        ).show()
        // Uses the same event name as the real-name dialog, with a different `dialogType` value.
        TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "show_rob_order_dialog", "展示认证弹窗", "view", "", null, null, null, "", null, "身份切换", null, mutableMapOf(Pair("dialogType", "未绑定驾驶证")))
    }

    /**
     * 联系货主「未绑定驾驶证」弹窗
     * 底部取消/补齐证件，点击「补齐证件」跳转驾驶证认证页
     */
    private fun showContactDriverLicenseDialog(activity: Activity) {
        // The body text is inlined here rather than kept in a constant.
        UnableAcceptOrderDialog(
            activity,
            CONTACT_BLOCKED_TITLE,
            "为保证平台货主信息安全，请完成驾驶证认证后再联系货主",
            "我再想想",
            null,
            "补齐证件",
            rightClick = {
                TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "click_fill_id", "点击补齐证件", "click", "", null, null, null, "", null, "身份切换")
                jumpDriverLicenseAuth(activity)
            },
        ).show()

        TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "show_rob_order_dialog", "展示认证弹窗", "view", "", null, null, null, "", null, "身份切换", null, mutableMapOf(Pair("dialogType", "未绑定驾驶证")))
    }

    /**
     * 联系货主「绑定车辆」弹窗，按 carState 区分右侧按钮
     */
    private fun showVehicleDialog(activity: Activity, user: UserEntity, supportHelpFindCar: Boolean = false) {
        // The `when` has no other branch, so a `carState` outside 1 and 3–6 shows nothing.
        // `checkContact` calls this only for those states.
        when (user.carState) {
            // 车辆状态 3/4/5/6：左「我再想想」或「帮人找货」（配置控制） / 右「去绑定」
            3, 4, 5, 6 -> UnableAcceptOrderDialog(
                activity,
                CONTACT_BLOCKED_TITLE,
                VEHICLE_BLOCKED_CONTENT,
                if (supportHelpFindCar) "帮人找货" else "我再想想",
                if (supportHelpFindCar) "经纪人" else null,
                "去绑定",
                if (supportHelpFindCar) {
                    {
                        // Unlike `check`, this path always opens the H5 page itself; callers
                        // cannot supply their own action.
                        TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "click_help_order", "点击帮人找货", "click", "", null, null, null, "", null, "身份切换")
                        jumpHelpFindCar(activity)
                    }
                } else null,
                rightClick = {
                    TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "click_car", "点击绑定车辆", "click", "", null, null, null, "", null, "身份切换")

                    if (user.carState == 3 || user.carState == 4) {
                        // States 3 and 4 pass the car code, using "" when it is null; an empty
                        // string is still put into the bundle. States 5 and 6 pass none.
                        jumpVehicleAuth(activity, user.carCode ?: "")
                    } else {
                        jumpVehicleAuth(activity)
                    }
                },
            ).show()

            // 车辆状态 1：左「我再想想」或「帮人找货」（配置控制） / 右「联系客服」
            1 -> UnableAcceptOrderDialog(
                activity,
                CONTACT_BLOCKED_TITLE,
                VEHICLE_BLOCKED_CONTENT,
                if (supportHelpFindCar) "帮人找货" else "我再想想",
                null,
                "联系客服",
                if (supportHelpFindCar) {
                    {
                        // State 1 never shows the "经纪人" label, even when the help-find-car button
                        // is visible.
                        TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "click_help_order", "点击帮人找货", "click", "", null, null, null, "", null, "身份切换")
                        jumpHelpFindCar(activity)
                    }
                } else {
                    null
                },
                rightClick = {
                    contactCustomerService(activity, user.customerServicePhone)
                },
            ).show()
        }
        // Repeats the state set from `checkContact` so the view event is reported only when a
        // dialog was actually shown.
        if (user.carState == 1 || user.carState == 3 || user.carState == 4 || user.carState == 5 || user.carState == 6) {
            TrackLogUtils.getInstance().uploadEvent(activity, TrackLogUtils.UploadMode.BOTH, "show_rob_order_dialog", "展示认证弹窗", "view", "", null, null, null, "", null, "身份切换", null, mutableMapOf(Pair("dialogType", "绑定车辆")))
        }
    }

    // ============ 跳转 ============

    private fun jumpHelpFindCar(activity: Activity) {
        // The token is read at click time, not when the dialog is built.
        WebViewActivity.start(
            activity,
            "",
            ApiConfig.getAPPH5Host() + HELP_FIND_CAR_ROUTE + TokenLocalManager.getToken()
        )
    }

    /** 实名认证页 */
    private fun jumpRealNameAuth(activity: Activity) {
        // Opens the Flutter ID-card page through a cached engine, with `JumpPageType` 0 in its
        // parameter bundle.
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        val param = Bundle()
        param.putInt("JumpPageType", 0)
        activity.startActivity(intent.addParam(param).build(activity))
    }

    /** 驾驶证认证页 */
    private fun jumpDriverLicenseAuth(activity: Activity) {
        // Same launch pattern as `jumpRealNameAuth`, with only the route changed.
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/driver_auth_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        val param = Bundle()
        param.putInt("JumpPageType", 0)
        activity.startActivity(intent.addParam(param).build(activity))
    }

    /** 驾驶证信息页 */
    private fun jumpDriverLicenseInfo(activity: Activity) {
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/driver_info_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        // This page is opened without a parameter bundle.
        activity.startActivity(intent.build(activity))
    }

    /** 车辆认证页，carCode 非空时一并传入 */
    private fun jumpVehicleAuth(activity: Activity, carCode: String? = null) {
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_auth_page")
            .addActivityDelegate(BaseFlutterDelegate::class.java)
        val param = Bundle()
        // `isGua` is always 0 from this class.
        param.putInt("isGua", 0)
        // Only a null code is left out; an empty string from `showVehicleDialog` is still set.
        carCode?.let { param.putString("carCode", it) }
        activity.startActivity(intent.addParam(param).build(activity))
    }

    private fun contactCustomerService(activity: Activity, phone: String) {
        // An empty phone gives the URI "tel:", which opens the dialer with no number.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // If nothing can handle the dial intent, the tap does nothing and shows no message.
        if (UtilPlatform.isIntentAvailable(activity, intent)) {
            activity.startActivity(intent)
        }
    }
}
