/*
 * Handles the app-version response by storing the version info, logging a download event when an
 * APK link exists, and prompting only when an upgrade is flagged. Type 2 always prompts; other
 * types prompt unless the stored day matches today's.
 */
package com.valmelio.driver.core

import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.AppVersionEntity
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.AppUpdateUtils
import com.valmelio.driver.utils.SharedPreferencesUtils
import java.util.Calendar
import update.UpdateAppUtils

class AppVersionCall(private val activity: MainActivity) : RemoteDataCall<AppVersionEntity?> {
    override fun successCall(data: AppVersionEntity?) {
        AppUpdateUtils.setAppInfo(data)
        val apkUrl = data?.apkUrl

        if (!apkUrl.isNullOrEmpty()) {
            BuriedStatisticsManager.getInstance().sendEventObj(activity, "Driver-APK-Down")
        }

        data?.let {
            AppUpdateUtils.setAppInfo(data)
            if (data.isIfUp) {
                UpdateAppUtils.init(activity)
                if (data.upgradeType == 2) {      // 强升
                    activity.getUpdate(data, false, true)
                } else {        // 弱升
                    val sharedPreferencesUtils = SharedPreferencesUtils(activity, "isDateVersion")
                    // Only the day of the month is used, so today is a number from 1 to 31.
                    val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                    // A default of "0" means no day is stored; for example, a stored "14" with
                    // today 15 prompts, while a stored "15" does not.
                    if (sharedPreferencesUtils.getSharedPreference("todayVersion", "0") == "0"
                            || sharedPreferencesUtils.getSharedPreference("todayVersion", "0") != today.toString()) {
                        activity.getUpdate(data, true, false)
                    }
                }
            }
        }
    }
}
