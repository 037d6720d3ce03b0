/*
 * Checks runtime permissions and runs block only when the requested ones are already held or the
 * user grants them in the system prompt. If location permissions are asked for while the device
 * location service is off, it shows a dialog for turning the switch on and stops there. Otherwise
 * it collects the missing permissions and uses flags in the "permissios" preferences to choose
 * between the system prompt (first time) and the app settings dialog (already asked). Both
 * overloads share this path, and the array version adds two location rules. Any exception is
 * printed, and block does not run.
 */
package com.valmelio.driver.utils

import android.Manifest
import android.app.Activity
import com.valmelio.driver.widget.PermissionSettingDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

object PermissionHelper {

    @JvmStatic
    fun checkPermissionIsGranted(
        mContext: Activity, rxPermissions: RxPermissions, permissions: Array<out String>, showDialogTips: Boolean = true, fromTag: String? = "", justShowNotice: Boolean = false, block: () -> Unit
    ) {
        // When background location is requested and any missing permission is new, the settings
        // dialog is shown below instead of the system prompt.
        var isBackLoc = permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        var disposable: Disposable? = null
        try {
            val sharedPreferencesUtils = SharedPreferencesUtils(mContext,"permissios")
            // 位置服务未开启时先引导打开位置开关
            if ((permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) || permissions.contains(
                    Manifest.permission.ACCESS_FINE_LOCATION)
                        || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
                && !LocationCheckManager().isLocServiceEnable(mContext) && showDialogTips
            ) {
                // The single key in the list asks the settings dialog about the location switch;
                // the sure button opens the location service settings, and neither button runs
                // block.
                UriUtils.openAppPermissionSetting(mContext, mutableListOf("android.system.location.open.switch"), object : PermissionSettingDialog.PermissionSettingDialogSureClick {
                    override fun sureClick() {
                        LocationCheckManager().openLocServiceSwitch(mContext)

                    }

                    override fun cancelClick() {
                    }
                }, fromTag)
                // Returns without running block, so a later call is needed once location is on.
                return
            }
            // Despite its name, this list holds the permissions that are not yet granted.
            val hasPermissions = mutableListOf<String>()
            for (permission: String in permissions) {
                if (!rxPermissions.isGranted(permission)) {
                    hasPermissions.add(permission)
                }
            }
            // contains is a substring test on the name; if coarse location is the only one
            // missing, the list is cleared and block runs, e.g. FINE granted and COARSE denied.
            if (hasPermissions.size == 1 && hasPermissions.first().contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                hasPermissions.clear()
            }
            if (hasPermissions.isNotEmpty()) {
                var isFirstPermis = false
                for (hasPermissionName in hasPermissions) {
                    // A permission counts as new while its stored flag is still false, and one new
                    // permission is enough to set isFirstPermis.
                    if (!(sharedPreferencesUtils.getSharedPreference(hasPermissionName, false) as Boolean)) {
                        isFirstPermis = true
                    }
                }
                // Example: CAMERA asked for the first time has flag false, so isFirstPermis is
                // true and the system prompt is used; after a denial its flag is true, so the next
                // call goes straight to the settings dialog.
                if (justShowNotice || (isBackLoc && isFirstPermis) || !isFirstPermis) {
                    if (showDialogTips) {
                        UriUtils.openAppPermissionSetting(mContext, hasPermissions, null, fromTag)
                    }
                } else {
                    // Flags are set before prompting, so the next call treats these permissions as
                    // already asked whatever the user answers.
                    for (s in hasPermissions) {
                        sharedPreferencesUtils.put(s,true)
                    }
                    // requestEachCombined emits one combined result, so block runs once and only
                    // if every listed permission is granted.
                    disposable = rxPermissions.requestEachCombined(
                        *(hasPermissions.toTypedArray())
                    ).subscribe { permission ->
                        if (permission.granted) {
                            block()
                        } else {
                            for (s in hasPermissions) {
                                sharedPreferencesUtils.put(s,true)
                            }
                            if (showDialogTips) {
                                UriUtils.openAppPermissionSetting(mContext, hasPermissions, null, fromTag)
                            }

                        }
                    }
                }
            } else {
                // Nothing is missing, so block runs at once on the calling thread.
                block()
            }
        }
        catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun checkPermissionIsGranted(
        mContext: Activity, rxPermissions: RxPermissions, permissions: List<String>, showDialogTips: Boolean = true, fromTag: String? = "", justShowNotice: Boolean = false, block: () -> Unit
    ) {
        // Same flow as the array overload but without the coarse-only rule or the
        // background-location case, so a lone missing coarse permission still leads to a prompt or
        // the dialog.
        var disposable: Disposable? = null
        try {
            val sharedPreferencesUtils = SharedPreferencesUtils(mContext,"permissios")
            // 位置服务未开启时先引导打开位置开关
            if ((permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION) || permissions.contains(
                    Manifest.permission.ACCESS_FINE_LOCATION)
                        || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
                && !LocationCheckManager().isLocServiceEnable(mContext) && showDialogTips
            ) {
                UriUtils.openAppPermissionSetting(mContext, mutableListOf("android.system.location.open.switch"), object : PermissionSettingDialog.PermissionSettingDialogSureClick {
                    override fun sureClick() {
                        LocationCheckManager().openLocServiceSwitch(mContext)

                    }

                    override fun cancelClick() {
                    }
                }, fromTag)
                return
            }
            val hasPermissions = mutableListOf<String>()
            for (permission: String in permissions) {
                if (!rxPermissions.isGranted(permission)) {
                    hasPermissions.add(permission)
                }
            }
            if (hasPermissions.isNotEmpty()) {
                var isFirstPermis = false
                for (hasPermissionName in hasPermissions) {
                    if (!(sharedPreferencesUtils.getSharedPreference(hasPermissionName, false) as Boolean)) {
                        isFirstPermis = true
                    }
                }
                if (justShowNotice || !isFirstPermis) {
                    if (showDialogTips) {
                        UriUtils.openAppPermissionSetting(mContext, hasPermissions, null, fromTag)
                    }
                } else {
                    for (s in hasPermissions) {
                        sharedPreferencesUtils.put(s,true)
                    }
                    disposable = rxPermissions.requestEachCombined(
                        *(hasPermissions.toTypedArray())
                    ).subscribe { permission ->
                        if (permission.granted) {
                            block()
                        } else {
                            for (s in hasPermissions) {
                                sharedPreferencesUtils.put(s,true)
                            }
                            if (showDialogTips) {
                                UriUtils.openAppPermissionSetting(mContext, hasPermissions, null, fromTag)
                            }

                        }
                    }
                }
            } else {
                block()
            }
        }
        catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
