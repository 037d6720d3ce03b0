/*
 * Opens the order detail page named by the link's orderNumber query parameter. If an order detail
 * page is already on top, it finishes that page and waits for its destroy callback before starting
 * the new one.
 */
package com.valmelio.driver.common.wake

import android.app.Activity
import com.valmelio.driver.ActivityLifecycleCallback
import com.valmelio.driver.core.order.OrderDetailActivity

class OrderDetailWakeHandle : WakeHandle() {
    override fun dohandle(bean: Waker.WakeBean) {
//        修改订单详情跳转方式：关闭当前页跳转详情请求
        val lastActivity = bean.activitylist.last?.activity!!
        if (lastActivity.javaClass.name == OrderDetailActivity::class.java.name) { //检验是否为订单详情页
            lastActivity.finish()
            // The observer removes itself on the first OrderDetailActivity ON_DESTROY, so it
            // starts only one page, using whatever activity is last in the list at that moment.
            ActivityLifecycleCallback.getDefaultCall().addObserver(object : ActivityLifecycleCallback.LifecycleListenner {
                override fun update(activity: Activity, state: ActivityLifecycleCallback.State) {
                    if (activity.javaClass.name == OrderDetailActivity::class.java.name) {
                        if (state == ActivityLifecycleCallback.State.ON_DESTROY) {
                            ActivityLifecycleCallback.getDefaultCall().removeObserver(this)
                            OrderDetailActivity.start(bean.activitylist.last.activity, bean.intent.data!!.getQueryParameter("orderNumber"))
                        }
                    }
                }
            })
        } else {
            OrderDetailActivity.start(bean.activitylist.last.activity, bean.intent.data!!.getQueryParameter("orderNumber"))
        }
    }
}
