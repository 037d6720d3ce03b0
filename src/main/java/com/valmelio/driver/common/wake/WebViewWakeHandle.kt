/*
 * Opens the activity-center web page in a WebViewActivity, with the stored token in the URL's
 * fragment query. If the last activity in bean.activitylist is already a WebViewActivity, it
 * finishes that one and waits for its ON_DESTROY before starting the new page from whatever
 * activity is last in the list at that moment. Otherwise it starts the page at once from the last
 * activity.
 */
package com.valmelio.driver.common.wake

import android.app.Activity
import com.valmelio.driver.ActivityLifecycleCallback
import com.valmelio.driver.WebViewActivity
import com.valmelio.driver.data.api.ApiConfig
import com.valmelio.driver.data.manager.TokenLocalManager

class WebViewWakeHandle  :WakeHandle() {

    override fun dohandle(bean: Waker.WakeBean) {
        // last() throws on an empty list, so the list must hold at least one entry.
        var activitystate = bean.activitylist.last()
        if (activitystate.activity!!.javaClass.name == WebViewActivity::class.java.name) {
            activitystate.activity!!.finish()
            ActivityLifecycleCallback.getDefaultCall().addObserver(object : ActivityLifecycleCallback
                                                                      .LifecycleListenner {
                override fun update(activity: Activity, state: ActivityLifecycleCallback
                .State) {
                    if (activity.javaClass.name == WebViewActivity::class.java
                                    .name&&state==ActivityLifecycleCallback.State.ON_DESTROY) {
                        // The observer removes itself on first match, so it starts the page only
                        // once.
                        ActivityLifecycleCallback.getDefaultCall().removeObserver(this)
                        WebViewActivity.start(bean.activitylist.last().activity!!, "蜂狂赚钱", ApiConfig.webViewUrl + "#/activity/center?" +
                                "token=${TokenLocalManager.getToken()}")
                    }
                }
            })
        } else {
            WebViewActivity.start(bean.activitylist.last().activity!!, "蜂狂赚钱", ApiConfig.webViewUrl + "#/activity/center?token=${TokenLocalManager.getToken()}")
        }

    }
}
