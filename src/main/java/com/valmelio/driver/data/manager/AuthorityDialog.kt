/*
 * Gates driver actions on the status fields of a UserEntity: identity verification, vehicle
 * verification, driving licence, licence class against plate colour, and whether an account is
 * open. Each check returns true when the action may go ahead. When a check fails, it shows a
 * MaterialDialog (or ApplyAccountTipsDialog) on the given Activity and returns false at once,
 * without waiting for the user. The dialog buttons then dial customer service, open
 * InfoAuthDetailActivity, or launch a Flutter page built with JMCachedEngineIntentBuilder. Nothing
 * is stored between calls, so the methods can be called in any order.
 */
package com.valmelio.driver.data.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.valmelio.driver.core.user.InfoAuthDetailActivity
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.CuMaterialDialogBehavior
import com.valmelio.driver.utils.UtilPlatform
import com.valmelio.driver.widget.ApplyAccountTipsDialog

object AuthorityDialog {
    /**
     * Returns true only for state 1. States 0, 2, 3 and 4 each show a dialog and return false, and
     * any other state value falls through to return false with no dialog shown.
     */
    @JvmStatic
    fun authorityUserCanUse(activity: Activity, userEntity: UserEntity, fromTag: Int = 0): Boolean {
        if (userEntity.state == 1) {  //已经认证
            return true
        } else if (userEntity.state == 2) { //禁用
            // show() only displays the dialog; execution continues to the final return false
            // before the user taps anything.
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = "抱歉，您的账号已被禁用！详情请联系客服咨询！")
                negativeButton(text = "知道了")
                positiveButton(text = "联系客服") {
                    // ACTION_DIAL opens the dialer with the number filled in, and the intent is
                    // started only when UtilPlatform.isIntentAvailable reports true.
                    val intentPhone = Intent(Intent.ACTION_DIAL, Uri.parse(("tel:" + userEntity.customerServicePhone)))
                    if (UtilPlatform.isIntentAvailable(activity, intentPhone)) {
                        activity.startActivity(intentPhone)
                    }
                }
            }
        } else if (userEntity.state == 0) {  //未认证
            // fromTag only changes the wording for state 0: fromTag 1 gives the sign-in message,
            // and 0 or any other value gives the default message.
            val msg =
                if (fromTag == 1) "您还没有完成实名信息认证，认证通过后才可以签到" else "请先完成实名认证，认证后好货源源不断"
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = msg)
                negativeButton(text = "关闭")
                positiveButton(text = "去认证") {
                    // States 0 and 3 build the same intent: the idCard_page route with
                    // JumpPageType 0.
                    val createFlutterIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putInt("JumpPageType", 0)
                        })
                        .build(activity)
                    activity.startActivity(createFlutterIntent)
                }
            }
        } else if (userEntity.state == 3) {   //认证失败
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = "抱歉，您提交的实名认证审核失败，请修改后重新提交！")
                negativeButton(text = "关闭")
                positiveButton(text = "去认证") {
                    val createFlutterIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/idCard_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putInt("JumpPageType", 0)
                        })
                        .build(activity)
                    activity.startActivity(createFlutterIntent)
                }
            }
        } else if (userEntity.state == 4) {  //审核中
            // Here the buttons are swapped compared with state 2: the positive button only
            // dismisses, and the negative button dials customer service.
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = "您的实名资料正在审核，一般15分钟左右完成，如您很着急，请联系客服")
                positiveButton(text = "知道了")
                negativeButton(text = "联系客服") {
                    val intentPhone = Intent(Intent.ACTION_DIAL, Uri.parse(("tel:" + userEntity.customerServicePhone)))
                    if (UtilPlatform.isIntentAvailable(activity, intentPhone)) {
                        activity.startActivity(intentPhone)
                    }
                }
            }
        }
        return false
    }

    /**
     * The method first picks a message from carState, and an empty message means the check passes.
     * carState 1, 3, 4, 5 and 6 block the action, while any other value, such as 0 or 2, returns
     * true. This differs from authorityUserCanUse, which returns false for unknown states.
     */
    @JvmStatic
    fun authorityCarCanUse(activity: Activity, userEntity: UserEntity): Boolean {
        var msg = ""
        if (userEntity.carState == 1) {
            msg = "您的车辆资料正在审核，一般15分钟左右完成，如您很着急，请联系客服。"
        } else if (userEntity.carState == 3) {
            // 拒绝
            msg = "抱歉，您提交的车辆认证审核失败，请修改后重新提交！"
        } else if (userEntity.carState == 4) {
            // 车辆被禁用
            msg = "抱歉，车牌" + userEntity.carNumber + "已被平台禁用，您可更换车辆或者联系客服咨询"
        } else if (userEntity.carState == 5 || userEntity.carState == 6) {
            // States 5 and 6 get the same text in both branches, so they behave identically.
            if (userEntity.carState == 5) {
                msg = "您尚未提交车辆认证，认证通过后，即可接单"
            } else {
                msg = "您尚未提交车辆认证，认证通过后，即可接单"
            }
        }
        // Passing depends on msg staying empty, so any new blocking state must set a non-empty
        // message or it will silently pass.
        if (msg.isEmpty()) {
            return true
        }
        // A rejected (3) or disabled (4) vehicle opens InfoAuthDetailActivity, and a null carCode
        // is sent as an empty string.
        if (userEntity.carState == 3 || userEntity.carState == 4) {
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = msg)
                positiveButton(text = "查看详情") {
                    val intent = Intent(activity, InfoAuthDetailActivity::class.java)
                    intent.putExtra("carCodeKEY", userEntity.carCode ?: "")
                    activity.startActivity(intent)
                }
                negativeButton(text = "知道了")
            }
        } else if (userEntity.carState == 5 || userEntity.carState == 6) {
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = msg)
                positiveButton(text = "去认证") {
                    // Vehicles that were never submitted (5 or 6) go to the mine_car_auth_page
                    // Flutter route with isGua set to 0.
                    val createFlutterIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine_car_auth_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putInt("isGua", 0)
                        })
                        .build(activity)
                    activity.startActivity(createFlutterIntent)
                }
                negativeButton(text = "关闭")
            }
        } else if (userEntity.carState == 1) {
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = msg)
                positiveButton(text = "知道了")
                negativeButton(text = "联系客服") {
                    val intentPhone = Intent(Intent.ACTION_DIAL, Uri.parse(("tel:" + userEntity.customerServicePhone)))
                    if (UtilPlatform.isIntentAvailable(activity, intentPhone)) {
                        activity.startActivity(intentPhone)
                    }
                }
            }
        }
        return false
    }

    /**
     * Uses the same empty-message pattern. qualificationLicenseState 1, 2, 4 and 5 block, and
     * every other value returns true.
     */
    @JvmStatic
    fun authorityLicense(activity: Activity, userEntity: UserEntity): Boolean {
        var msg = ""
        if (userEntity.qualificationLicenseState == 1) {
            // 未认证
            msg = "请先完成驾驶证认证，认证后好货源源不断"
        } else if (userEntity.qualificationLicenseState == 2) {
            // 等待审核
            msg = "您的驾驶证认证已提交，等待客服审核，一般15分钟以内~"
        } else if (userEntity.qualificationLicenseState == 4) {
            // 认证失败
            msg = "您的驾驶证认证失败，可点击重新提交查看原因并重新提交"
        } else if (userEntity.qualificationLicenseState == 5) {
            // 禁用
            msg = "抱歉，您的驾驶证已被禁用，点击查看详情，查看具体原因！"
        }

        if (msg.isEmpty()) {
            return true
        }

        // States 5 and 4 both open driver_info_page with no params, while state 1 opens
        // driver_auth_page with JumpPageType 0.
        if (userEntity.qualificationLicenseState == 5) {
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = msg)
                positiveButton(text = "查看详情") {
                    val createFlutterIntent =
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/driver_info_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .build(activity)
                    activity.startActivity(createFlutterIntent)
                }
                negativeButton(text = "关闭")
            }
        } else if (userEntity.qualificationLicenseState == 1) {
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = msg)
                positiveButton(text = "去认证") {
                    val createFlutterIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/driver_auth_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(Bundle().apply {
                            putInt("JumpPageType", 0)
                        })
                        .build(activity)
                    activity.startActivity(createFlutterIntent)
                }
                negativeButton(text = "关闭")
            }
        } else if (userEntity.qualificationLicenseState == 2) {
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = msg)
                // As in the pending-review dialogs above, the positive button only closes, and the
                // negative button dials customer service.
                positiveButton(text = "关闭")
                negativeButton(text = "联系客服") {
                    val intentPhone = Intent(Intent.ACTION_DIAL, Uri.parse(("tel:" + userEntity.customerServicePhone)))
                    if (UtilPlatform.isIntentAvailable(activity, intentPhone)) {
                        activity.startActivity(intentPhone)
                    }
                }
            }
        } else if (userEntity.qualificationLicenseState == 4) {
            MaterialDialog(activity, CuMaterialDialogBehavior).show {
                title(text = "提示")
                message(text = msg)
                negativeButton(text = "关闭")
                positiveButton(text = "重新提交") {
                    val createFlutterIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/driver_info_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .build(activity)
                    activity.startActivity(createFlutterIntent)
                }
            }
        }

        return false
    }

    /**
     * Passes when allowCarModel is null or empty. Only plate colours 1 and 5 are checked, and for
     * them the licence class must start with A or B. Example: color 1 with "C1" shows the dialog
     * and returns false, color 5 with "B2" returns true, and color 2 with "C1" returns true.
     */
    @JvmStatic
    fun checkCarColor(activity: Activity, userEntity: UserEntity): Boolean {
        if (userEntity.allowCarModel.isNullOrEmpty()) {
            return true
        }

        if (1 == userEntity.color || 5 == userEntity.color) {    //黄牌
            // After the isNullOrEmpty check, allowCarModel is smart-cast to non-null. startsWith
            // is case-sensitive, so a lowercase "a1" fails this test.
            if (!(userEntity.allowCarModel.startsWith("A") || userEntity.allowCarModel.startsWith("B"))) { //准驾车型不以A或B开头
                MaterialDialog(activity, CuMaterialDialogBehavior).show {
                    title(text = "提示")
                    message(text = "抱歉，您的驾驶证是C照，不可驾驶黄牌车辆，如有误，请重新提交驾驶证认证")
                    positiveButton(text = "我的驾驶证") {
                        val createFlutterIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/driver_info_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .build(activity)
                        activity.startActivity(createFlutterIntent)
                    }
                    negativeButton(text = "关闭")
                }
                return false
            } else {
                return true
            }
        }
        return true
    }

    /**
     * A null user passes. With checkXSBalance true, the check blocks only when no account is open
     * and xSMoney is above 0.0. For example, a balance of 0.0 returns true and a balance of 12.5
     * shows the dialog and returns false. With checkXSBalance false, only isOpenAccountByXs
     * matters.
     */
    @JvmStatic
    fun checkXSAccount(activity: Activity, userEntity: UserEntity?, checkXSBalance: Boolean = false, onDialogCancelListener: ApplyAccountTipsDialog.TipsDialogCancelListener? = null): Boolean {
        if (userEntity == null) return true

        if (checkXSBalance) {
            // 未开通账户且余额大于0时弹出提示
            return if (!userEntity.isOpenAccountByXs && userEntity.xSMoney > 0.0) {
                showXSAccountDialog(activity, onDialogCancelListener)
                false
            } else {
                true
            }
        } else {
            if (userEntity.isOpenAccountByXs) {
                return true
            }
            showXSAccountDialog(activity, onDialogCancelListener)
            return false
        }

    }

    /**
     * The cancel listener may be null, and it is passed to the dialog unchanged before show().
     */
    private fun showXSAccountDialog(context: Context, onDialogCancelListener: ApplyAccountTipsDialog.TipsDialogCancelListener? = null) {
        val dialog = ApplyAccountTipsDialog(context)
        dialog.setOnCancelListener(onDialogCancelListener)
        dialog.show()
    }
}
