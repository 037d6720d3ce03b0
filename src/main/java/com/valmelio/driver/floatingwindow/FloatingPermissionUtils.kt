/*
 * Checks whether the app may draw over other apps, and either runs a callback directly or asks the
 * user for that permission first. checkPermission runs the action at once when allowed; otherwise
 * a dialog leads to the system request, and the action runs only if the permission is granted. The
 * other functions report the permission or open the system overlay settings screen.
 */
package com.valmelio.driver.floatingwindow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils

object FloatingPermissionUtils {
    fun checkPermission(mContext: Context, onActionListener: () -> Unit) {

        if (Settings.canDrawOverlays(mContext)) {
            onActionListener()
        } else {
            // The action is deferred; on denial or cancel it never runs.
            showOverlayPermissionDialog(mContext) { onActionListener() }
        }

    }

    fun checkFloatingBallPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    fun openFloatingBallPermissionSettings(context: Context, action: String) {
        try {
            // Only the "setting" value targets this app's own entry through a package: URI; any
            // other value opens the general overlay settings list.
            if (action == "setting"){
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:${context.packageName}")
                // NEW_TASK allows starting from a non-activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }else{
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // Failures, such as no activity handling the intent, are logged and swallowed.
            LogUtils.e("FloatingPermissionUtils", "open settings error: ${e.message}")
        }
    }

    private fun showOverlayPermissionDialog(mContext: Context, onActionListener: () -> Unit) {
        // Not cancelable, so it closes only through one of its two buttons.
        AlertDialog.Builder(mContext)
            .setTitle("需要悬浮窗权限")
            .setMessage("为您提供更好的语音播报体验，需要开启悬浮窗权限")
            .setPositiveButton("前往设置") { _, _ ->
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        onActionListener()
                    }

                    // Denial is ignored, so the action is skipped.
                    override fun onDenied() {
                    }
                })
            }
            .setNegativeButton("取消", null)
            .setCancelable(false)
            .show()
    }
}
