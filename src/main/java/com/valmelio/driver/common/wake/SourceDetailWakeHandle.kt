/*
 * Opens a source detail page from a wake link, choosing a native screen or a Flutter page by the
 * query parameters. Any exception, such as missing link data or an empty activity list, is caught
 * and only printed.
 */
package com.valmelio.driver.common.wake

import android.content.Intent
import android.os.Bundle
import com.valmelio.driver.core.order.SourceDetailActivity
import com.valmelio.driver.event.SourceCheckEvent
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import org.greenrobot.eventbus.EventBus

class SourceDetailWakeHandle : WakeHandle() {
    override fun dohandle(bean: Waker.WakeBean) {
        try {
            val data = bean.intent.data!!
            val dataNames = data.queryParameterNames
            // A link with orderNumber, even one that also has sourceNumber, goes to the native
            // SourceDetailActivity with that value as sourceNo. Otherwise sourceNumber drives the
            // Flutter route.
            if (dataNames.contains("orderNumber")) {
//                原生页面
                val intent = Intent()
                val activity = bean.activitylist.last?.activity!!
                intent.setClass(activity, SourceDetailActivity::class.java)
                intent.putExtra("sourceNo", data.getQueryParameter("orderNumber"))
                intent.putExtra("type", 1)
                activity.startActivity(intent)
            } else {
                // The event is posted before the Flutter page is built, and it carries the same
                // sourceNumber that is also passed as a page parameter.
                EventBus.getDefault().post(SourceCheckEvent(data.getQueryParameter("sourceNumber"), 5))
                val businessType = data.getQueryParameter("businessType") ?: ""
                val engine = JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(
                        Bundle().apply {
                            putString("sourceNumber", data.getQueryParameter("sourceNumber"))
                            putString("shareId", data.getQueryParameter("shareId"))
                            putString("userType", data.getQueryParameter("userType") ?: "")
                            putString("driverOfferId", "")
                            // A missing or empty businessType falls back to "5". For example,
                            // ?sourceNumber=S gives businessType "5" and userType "".
                            putString("businessType", businessType.ifEmpty { "5" })
                        }
                    )
                    .build(bean.activitylist.last?.activity!!)
                bean.activitylist.last?.activity!!.startActivity(engine)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
