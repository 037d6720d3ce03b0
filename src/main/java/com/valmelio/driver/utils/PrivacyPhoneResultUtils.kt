/*
 * Decides when to show a result feedback dialog and caps how often it appears, using a per-day
 * counter kept in the "privacy" shared preferences. check2ShowResultDialog first checks a one-shot
 * flag, the daily count and bindId, then clears the flag. After a short delay it builds the dialog
 * on the current top activity. When the user picks options, their texts are joined and sent with
 * bindId through OrderCheckUtils. setNeedShowResultDialogMethod re-arms the flag for the next
 * check.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.os.Handler
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.valmelio.driver.core.dialog.PrivacyResultDialog
import com.valmelio.driver.data.entity.ResultConfig
import java.text.SimpleDateFormat
import java.util.Date

class PrivacyPhoneResultUtils private constructor() {

    private var privacyResultDialog: PrivacyResultDialog? = null

    var canShowDialog = true

    /**
     * Daily cap compared against the stored count, so with 5 the dialog can be shown at most five
     * times per calendar day.
     */
    var showMaxTime = 5

    var resultConfigs: MutableList<ResultConfig> = arrayListOf()

    /**
     * One-shot flag cleared when a show is scheduled and set again only by
     * setNeedShowResultDialogMethod or when no usable activity is found.
     */
    private var needShowResultDialog = true

    fun setNeedShowResultDialogMethod(){
        needShowResultDialog = true
    }

    /**
     * An empty bindId blocks the dialog, and it is cleared once feedback is accepted, so no
     * further dialog appears until it is set again.
     */
    var bindId = ""

    companion object {
        @get:JvmName("instanceValue")
        val instance: PrivacyPhoneResultUtils = PrivacyPhoneResultUtils()

        @JvmStatic
        fun getInstance(): PrivacyPhoneResultUtils = instance

    }

    fun check2ShowResultDialog(activity: Activity) {

        val yyyyMmSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(System.currentTimeMillis())

        val sharedPreferencesUtils = SharedPreferencesUtils(activity, "privacy")

        // 当天显示次数未达上限时才显示
        val currentDayString = yyyyMmSimpleDateFormat.format(date)
        // The key embeds the formatted date, so each new day starts from the default count of 0.
        val currentDayShowNumKey = "current_day_show_num_$currentDayString"
        var currentDayShowNum = sharedPreferencesUtils.getSharedPreference(currentDayShowNumKey, 0) as Int
        if (needShowResultDialog && currentDayShowNum < showMaxTime && bindId != ""){
            // Cleared before the delay so repeated calls within the 800 ms window cannot schedule
            // a second dialog.
            needShowResultDialog = false

            // 延迟展示结果反馈弹框
            Handler().postDelayed({
                // With no configs nothing is shown, the count is unchanged and the flag stays
                // cleared.
                if (resultConfigs.size > 0) {
                    if (privacyResultDialog != null) {
                        if (privacyResultDialog!!.isShowing) {
                            // A dialog already on screen is left alone and not counted again.
                            return@postDelayed
                        }
                    }
                    val topActivity: Activity? = ActivityUtils.getTopActivity()
                    // The dialog needs a live, attached window, so the flag is re-armed here and a
                    // later call can retry.
                    if (topActivity == null || topActivity.isFinishing || topActivity.isDestroyed || !topActivity.window.decorView.isAttachedToWindow) {
                        needShowResultDialog = true
                        return@postDelayed
                    }
                    privacyResultDialog = PrivacyResultDialog(
                        topActivity,
                        resultConfigs,
                        object: PrivacyResultDialog.SelectListener{
                            override fun select(selectList: List<ResultConfig>) {
                                // joinToString uses its default ", " separator, so choices "A" and
                                // "B" become "A, B".
                                var selectNameStr = selectList.map { it.text }.joinToString { it }
                                OrderCheckUtils.getInstance().privacyPhoneResultBack(topActivity, bindId, selectNameStr , object: OrderCheckUtils.CheckResultListener{
                                    override fun checkResult(check: Boolean) {
                                        if (check){
                                            Toast.makeText(topActivity, "感谢反馈！祝您一路平安！", Toast.LENGTH_LONG).show()
                                            bindId = ""
                                        }
                                    }
                                } )

                            }
                        })
                    privacyResultDialog!!.show()
                    // The count read before the delay is incremented only after a real show, so a
                    // stored 2 becomes 3.
                    currentDayShowNum++
                    sharedPreferencesUtils.put(currentDayShowNumKey, currentDayShowNum)
                }
            }, 800)
        }

    }
}
