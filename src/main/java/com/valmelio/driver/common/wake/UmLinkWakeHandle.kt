/*
 * Reports a Driver_AppStart statistics event tied to an Umeng link. If a parameter map is cached
 * in the spUtils preferences, it is resent at once. Otherwise an Umeng install-parameter or link
 * lookup runs, and its listener sends the event and caches the map, so later wakes take the cached
 * path. A separate preference flag makes the install-parameter lookup happen only once.
 */
package com.valmelio.driver.common.wake

import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.valmelio.driver.App
import com.valmelio.driver.manager.BuriedStatisticsManager
import com.valmelio.driver.utils.DeviceIdUtil
import com.valmelio.driver.utils.SharedPreferencesUtils
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.lang.reflect.Type
import java.util.HashMap

class UmLinkWakeHandle : WakeHandle() {
    private var umListener: UMLinkListener? = null

    companion object {
        const val DRIVER_HOME = "/driver/home"
    }

    override fun dohandle(bean: Waker.WakeBean) {
        // Falls back to the host activity when the list is empty, and a destroyed or finishing
        // activity ends the handling.
        val activity = bean.activitylist.lastOrNull()?.activity ?: bean.hostActivity
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        //首先获取本地缓存数据
        val appStartSp = SharedPreferencesUtils(App.getInstance(), "spUtils")
        val defeat = appStartSp.getString("Driver_AppStart", "")
        val type: Type = object : TypeToken<Map<String, Any>>() {}.type
        val driver_appStart: Map<String, Any>? = GsonUtils.fromJson(defeat, type)
        //先判断是否有缓存数据，有缓存数据直接走埋点
        if (!driver_appStart.isNullOrEmpty()) {
            BuriedStatisticsManager.instance.sendEventObj(activity, "Driver_AppStart", driver_appStart.toMutableMap())
            return
        }
        // The listener has to exist before either Umeng call below, because both take it as their
        // callback.
        initListener(bean, appStartSp)
        //用缓存标记控制只在首次打开时获取安装参数
        if (appStartSp.getBoolean("UmLinkWakeHandle", true)) {
            // The flag is cleared before the request, so the install lookup is not repeated even
            // if it yields nothing. Later wakes parse the intent's link instead.
            appStartSp.put("UmLinkWakeHandle", false)
            //应用安装后第一次打开时调用此接口获取传给应用的参数，解析成功后通过UMLinkListener返回
            MobclickLink.getInstallParams(activity, false, umListener)
        } else {
            //应用启动时获取h5传给应用的参数，并在UMLinkListener中返回
            MobclickLink.handleUMLinkURI(activity, bean.intent.data, umListener)
        }
    }

    private fun initListener(bean: Waker.WakeBean, appStartSp: SharedPreferencesUtils) {
        val activity = bean.activitylist.lastOrNull()?.activity ?: bean.hostActivity
        // The listener is built once per handler instance, so it keeps the activity and
        // preferences from its first call.
        if (umListener == null) {
            umListener = object : UMLinkListener {
                override fun onLink(path: String?, params: HashMap<String, String>?) {
                    LogUtils.d("path:" + path + "--params:" + params?.toString())
                    //path为首页且有参数时上报埋点并缓存
                    if (!params.isNullOrEmpty() && DRIVER_HOME == path) {
                        val mutableMap = params.toMutableMap<String, Any>()
                        val deviceId: String =
                            DeviceIdUtil.getDeviceId(activity)
                        mutableMap["deviceId"] = deviceId
                        BuriedStatisticsManager.instance.sendEventObj(
                            activity,
                            "Driver_AppStart", mutableMap
                        )
                        appStartSp.put("Driver_AppStart", GsonUtils.toJson(mutableMap))
                    }
                }

                override fun onInstall(installParams: HashMap<String, String>?, uri: Uri?) {
                    if (!installParams.isNullOrEmpty()) {
                        //解析install参数
                    }
                    // A non-empty install link is parsed with this same listener, so a home link
                    // found there still reaches onLink.
                    if ((uri?.toString()) != null && (uri.toString())
                            .isNotEmpty()
                    ) {
                        MobclickLink.handleUMLinkURI(activity, uri, this)
                    }
                }

                override fun onError(error: String?) {
                    LogUtils.d("error:$error")
                }
            }
        }
    }
}
