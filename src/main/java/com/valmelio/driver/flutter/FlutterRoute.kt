package com.valmelio.driver.flutter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valmelio.driver.utils.result.SimpResult
import java.io.Serializable

/**
 * Flutter 页面路由
 */
object FlutterRoute {
    const val PAGE_SOURCE_DETAILS = "native/source_detail_page"
    const val PAGE_WAIT_VERIFY = "native/wait_verify_page"
    const val PAGE_PUBLISH_EMPTY_CAR = "native/empty_car_page"
    const val PAGE_CERTIFICATION_UPDATE = "native/certification_update_page"
}

/**
 * Opens route in a new JMFlutterActivity with params as its page parameters. With a callback the
 * page is opened for a result, and an OK result's extras reach the callback as a map.
 */
internal fun BaseFlutterDelegate.flutterjump(
    route: String,
    params: Map<String, Any?>? = null,
    callback: ((Any) -> Unit)? = null,
) {
    val bundle = Bundle()
    params?.forEach { (key, value) ->
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
    val intent = JMFlutterActivity.JMCachedEngineIntentBuilder(route)
        .addActivityDelegate(BaseFlutterDelegate::class.java)
        .addParam(bundle)
        .build(activity)
    if (callback == null) {
        activity.startActivity(intent)
        return
    }
    SimpResult.getInstance().startActivityForResult(activity, intent) { resultCode: Int, data: Intent? ->
        if (resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            callback(extras?.keySet()?.associateWith { extras.get(it) } ?: emptyMap<String, Any?>())
        }
    }
}
