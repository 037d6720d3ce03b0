package com.valmelio.driver.flutter

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.facelibrary.WbCloudFaceHelper
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.valmelio.driver.utils.TencentSafeUtils

/**
 * 货源详情人脸核身弹窗：确认后走人脸识别，需要时把 cacheKey 记为已验证（"fileurl" 中的 "1"）
 */
class FaceVerifyDialog : DialogFragment() {
    private var cacheKey = ""
    private var needRequestFaceAuth = false
    private var hostActivity: Activity? = null
    private var userSafe: String? = null
    private var security: String? = null

    fun initFaceHelper(
        cacheKey: String,
        needRequestFaceAuth: Boolean,
        activity: Activity,
        userSafe: String?,
        security: String?,
    ): FaceVerifyDialog {
        this.cacheKey = cacheKey
        this.needRequestFaceAuth = needRequestFaceAuth
        this.hostActivity = activity
        this.userSafe = userSafe
        this.security = security
        return this
    }

    fun init(): FaceVerifyDialog {
        isCancelable = false
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("人脸识别")
            .setMessage("为保障您的账户安全，请先完成人脸识别验证")
            .setPositiveButton("去验证") { _, _ -> startFaceVerify() }
            .setNegativeButton("取消", null)
            .create()
    }

    private fun startFaceVerify() {
        val activity = (hostActivity ?: activity) as? FragmentActivity ?: return
        TencentSafeUtils.instance.showFaceTipsDialog(
            activity,
            ViewModelProvider(activity).get(AuthUserNewVM::class.java),
            WbCloudFaceHelper(activity),
            ViewModelProvider(activity).get(AccountInfoVM::class.java),
            20,
            null
        ) {
            if (needRequestFaceAuth) {
                SharedPreferencesUtils(activity, "fileurl").put(cacheKey, "1")
            }
        }
    }
}
