/*
 * Keeps the latest app version entity in a shared singleton field and shows an update dialog from
 * it through the UpdateAppUtils builder. getUpdate replaces the stored entity only when it is
 * given a non-null one, then sets a custom layout and fills that layout's views in the init-UI
 * listener. With no stored entity, the same dialog shows a fixed notice instead, with the update
 * button and top image hidden. Cancelling saves today's day of month in shared preferences.
 * isAPPNeedUpdate reads the stored entity's flag.
 */
package com.valmelio.driver.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelvolix.commonlibrary.utils.StringUtils
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.AppVersionEntity

import java.util.Calendar

import model.UiConfig
import model.UpdateConfig

import update.UpdateAppUtils

object AppUpdateUtils {

    /**
     * Written by setAppInfo and getUpdate. The dialog's UI listener reads it when it runs, so it
     * shows whatever value is stored at that moment.
     */
    var appInfo: AppVersionEntity? = null

    /**
     * JvmName gives Java callers setAppInfoEntity, because the generated setter of the appInfo
     * property already uses the JVM name setAppInfo with the same signature.
     */
    @JvmStatic
    @JvmName("setAppInfoEntity")
    fun setAppInfo(appVersionEntity: AppVersionEntity?) {
        appInfo = appVersionEntity
    }

    @JvmStatic
    fun getUpdate(appVersionEntity: AppVersionEntity?,alwaysShowDownLoadDialog:Boolean,isForce:Boolean,applicationContext: Context) {
        // A null argument keeps the previously stored entity rather than clearing it.
        if (appVersionEntity != null) {
            appInfo = appVersionEntity
        }
        val uiConfig = UiConfig()
        // A custom UI type makes the library inflate item_app_version, and the ids looked up in
        // the init listener must exist in that layout.
        uiConfig.uiType = "CUSTOM"
        uiConfig.customLayoutId = R.layout.item_app_version

        // Without a stored entity, the apk url falls back to an empty string and brandUpdate falls
        // back to false.
        UpdateAppUtils
            .getInstance()
            .apkUrl(appInfo?.apkUrl ?: "")
            .updateTitle("")
            .brandUpdate(appInfo?.brandUpdate ?: false)
            .updateContent("")
            .updateConfig(
                UpdateConfig(
                    false,
                    true,
                    false,
                    alwaysShowDownLoadDialog,
                    isForce,
                    "",
                    "",
                    257,
                    false,
                    alwaysShowDownLoadDialog.not(),
                    0,
                    false,
                    true,
                    "",
                    0
                )
            )
            .uiConfig(uiConfig)
            .setOnInitUiListener { view, updateConfig, uiConfig ->
                val mContent = view!!.findViewById<TextView>(com.apm.applog.R.id.content)
                val mTitle = view.findViewById<TextView>(R.id.title)
                val update = view.findViewById<TextView>(R.id.btn_update_sure)
                val cancel = view.findViewById<TextView>(R.id.btn_update_cancel)
                val imageView = view.findViewById<ImageView>(R.id.iv_top)
                val linearLayout = view.findViewById<LinearLayout>(R.id.ll_content)
                if (appInfo != null) {
                    update.visibility = View.VISIBLE
                    imageView.visibility = View.VISIBLE
                    linearLayout.background = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.app_version_white_ground
                    )
                    // Server text with a literal backslash followed by n is split into real lines,
                    // so "a\nb" shows as two lines. Empty text uses a built-in default.
                    mContent.text =
                        if (StringUtils.isEmpty(appInfo!!.context)) "1.修复app已知bug\n2.性能优化" else appInfo!!.context!!.replace(
                            "\\n",
                            "\n"
                        )
                    mTitle.text = if (StringUtils.isEmpty(appInfo!!.title)) "新功能" else appInfo!!.title
                } else {
                    mContent.text = "当前已是最新版本啦!"
                    mTitle.text = "提示"
                    linearLayout.background = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.shape_radius_ffffff
                    )
                    update.visibility = View.GONE
                    imageView.visibility = View.GONE
                    cancel.text = "取消"
                }

            }
            .setCancelBtnClickListener {
                // Only the day of month is saved, as text. On the 5th, the key todayVersion in the
                // isDateVersion file holds "5".
                val todayDay = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                SharedPreferencesUtils(applicationContext, "isDateVersion").put("todayVersion",todayDay.toString())
                false
            }
            .update()
    }



    @JvmStatic
    fun isAPPNeedUpdate():Boolean{
        // Returns false when no entity has been stored.
        return appInfo?.isIfUp ?:false
    }

}
