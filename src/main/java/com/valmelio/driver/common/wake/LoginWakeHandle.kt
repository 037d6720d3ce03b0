/*
 * Gates a wake link on login state. With no user it opens a login screen; otherwise http(s) links
 * open in a web view, and other links continue down the handler chain only when
 * `authorityUserCanUse` approves the user.
 */
package com.valmelio.driver.common.wake

import android.content.Intent
import android.os.Parcelable
import com.valmelio.driver.App
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.core.loginv2auth.LoginV2Activity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.push.PushUtils

class LoginWakeHandle : WakeHandle() {
    override fun dohandle(bean: Waker.WakeBean) {
        val uri = bean.intent.data
        if (bean.userEntity == null) {
            // With a base context available, the Flutter login route is used; otherwise the native
            // `LoginV2Activity` receives the original URI as an extra.
            if (bean.activitylist.last().activity?.baseContext != null) {
                val intent = JMFlutterActivity
                    .JMCachedEngineIntentBuilder("native/new_login_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .build(bean.activitylist.last().activity?.baseContext!!)

                // The main-activity flag is cleared and push is stopped before the login page
                // starts.
                App.getInstance().isMainActivity = false
                bean.activitylist.last().activity?.let {
                    PushUtils.stopPush(it)
                    it.startActivity(intent)
                }
            } else {
                val intent = Intent(bean.activitylist.last().activity, LoginV2Activity::class.java)
                intent.putExtra(LoginV2Activity.StringURI_KEY, bean.intent.data as Parcelable?)
                bean.activitylist.last().activity?.startActivity(intent)
            }
        } else {
            uri?.run {
                // `startsWith("http")` matches both http and https. The return skips the authority
                // check and `nextHandle`.
                if (this.scheme?.startsWith("http") == true) {
                    WebViewActivity.start(bean.activitylist.last().activity, "", uri.toString())
                    return
                }
            }
            if (AuthorityDialog.authorityUserCanUse(
                    bean.hostActivity,
                    bean.userEntity
                )
            ) {
                // A rejected user stops the chain here.
                nextHandle(bean)
            }
        }
    }

}
