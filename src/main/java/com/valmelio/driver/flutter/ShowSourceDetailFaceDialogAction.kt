/*
 * Shows the face tips dialog through the shared helper and passes it a callback that writes the
 * face-auth cache. It then reads the helper's current dialog, attaches a dismiss hook that
 * notifies Flutter, and returns that dialog.
 */
package com.valmelio.driver.flutter

import androidx.fragment.app.FragmentActivity
import com.valmelio.driver.core.dialog.BottomFaceTipsDialog
import com.valmelio.driver.utils.TencentSafeUtils

/**
 * 货源详情人脸识别弹窗展示 action
 */
class ShowSourceDetailFaceDialogAction(
    private val delegate: BaseFlutterDelegate,
    private val needRequestFaceAuth: Boolean,
    private val faceAuthCacheKey: String
) : () -> BottomFaceTipsDialog? {

    override fun invoke(): BottomFaceTipsDialog? {
        TencentSafeUtils.getInstance().showFaceTipsDialog(
            delegate.activity as FragmentActivity,
            delegate.mAuthUserNewVM,
            delegate.faceHelper,
            delegate.accountInfoVM,
            20
        ) {
            // Runs only when the helper calls back, not when the dialog is shown.
            SaveFaceAuthCacheAction(needRequestFaceAuth, delegate, faceAuthCacheKey)()
        }

        // Stays null when the helper has no dialog after the show call, and in that case no
        // dismiss hook is attached.
        var dialogResult: BottomFaceTipsDialog? = null
        TencentSafeUtils.getInstance().bottomFaceTipsDialog
            ?.also {
                it.onDismissCallback = DismissCallbackAction(delegate)
                dialogResult = it
            }
        return dialogResult
    }
}
