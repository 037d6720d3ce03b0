package com.valmelio.driver.utils

import android.app.Activity
import com.tbruyelle.rxpermissions2.RxPermissions

/** Runs block once the permissions are granted (PermissionHelper's check, callable unqualified). */
fun checkPermissionIsGranted(
    activity: Activity,
    rxPermissions: RxPermissions,
    permissions: Array<out String>,
    showDialogTips: Boolean = true,
    block: () -> Unit
) {
    PermissionHelper.checkPermissionIsGranted(activity, rxPermissions, permissions, showDialogTips, block = block)
}

/** The same for a list of permissions (PermissionHelper's list check). */
fun checkPermissionIsGranted(
    activity: Activity,
    rxPermissions: RxPermissions,
    permissions: List<String>,
    showDialogTips: Boolean = true,
    block: () -> Unit
) {
    PermissionHelper.checkPermissionIsGranted(activity, rxPermissions, permissions, showDialogTips, block = block)
}
