/*
 * Forwards each of its lifecycle, input, result and permission callbacks to an inner
 * FlutterActivityDelegate whose class name comes from the launching Intent. It also reads the
 * page's route and parameters from that Intent. initDelegate builds the inner delegate by
 * reflection on the first of setMethodCall or onCreate, and the other call reuses it. Lifecycle
 * calls run this class's super first and then the inner delegate. Touch, key, result and
 * permission calls go only to the inner delegate and return false when there is none.
 */
package com.valmelio.driver.flutter

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import io.flutter.plugin.common.MethodChannel

class BridgeFlutterActivityDelegate : FlutterActivityDelegate() {

     var delegateActivity: FlutterActivityDelegate? = null

    override fun setMethodCall(singleMethodChannel: MethodChannel) {
        super.setMethodCall(singleMethodChannel)
        initDelegate()
        // The inner delegate stores its own reference to the channel, so its subclasses can read
        // singleMethodChannel.
        delegateActivity?.setMethodCall(singleMethodChannel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDelegate()
        // attach must run before the inner onCreate, because activity is lateinit and reading it
        // earlier throws.
        delegateActivity?.attach(activity)
        delegateActivity?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        delegateActivity?.onStart()
    }

    override fun onResume() {
        super.onResume()
        delegateActivity?.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegateActivity?.onPause()
    }

    override fun onStop() {
        super.onStop()
        delegateActivity?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        delegateActivity?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegateActivity?.onSaveInstanceState(outState)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return delegateActivity?.onTouchEvent(event) ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        delegateActivity?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return delegateActivity?.onKeyDown(keyCode, event) ?: false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        delegateActivity?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun initDelegate() {
        if (delegateActivity == null) {
            // Without the extra, the delegate stays null and every forward becomes a no-op.
            val clazz = activity.intent.getStringExtra("class_delegate_key")
            if (clazz != null) {
                // A bad class name, a class without a usable no-arg constructor, or a class that
                // is not a FlutterActivityDelegate is logged here and leaves the delegate null.
                kotlin.runCatching {
                    val clz = Class.forName(clazz)
                    delegateActivity = clz.newInstance() as FlutterActivityDelegate
                }.onFailure { Log.e("BridgeFlutterActivityDelegate", "Cannot create delegate $clazz", it) }
            }
        }
    }

    /**
     * 获取页面参数，单一参数时返回第一个值，否则返回参数Map
     */
    fun getParam(): Any? {
        // The Bundle is copied so that removing the flag key below leaves the Intent's own Bundle
        // untouched.
        val bundle =  activity.intent.getBundleExtra("param_key")?.let { Bundle(it) }
        val isSingleParam = bundle?.getBoolean("single_param_key", false) ?: false
        bundle?.remove("single_param_key")
        // A missing bundle, or one that is empty once the flag is removed, yields null.
        if (bundle?.isEmpty != false) return null
        val iterator = bundle.keySet().iterator()
        var param: Any? = null
        // In single mode only the first key's value is returned; for example
        // {single_param_key=true, id=5} gives 5. Otherwise every key goes into a LinkedHashMap in
        // keySet order.
        if (isSingleParam) {
            if (iterator.hasNext()) {
                val next = iterator.next()
                param = bundle.get(next)
            }
        } else {
            param = LinkedHashMap<String, Any?>()
            while (iterator.hasNext()) {
                val next = iterator.next()
                param.put(next, bundle.get(next))
            }
        }
        return param
    }

    /**
     * 获取单一路由名称
     */
    fun getInitialRoute(): String {
        // Throws NullPointerException when the Intent has no router_name_key.
        return activity.intent.getStringExtra("router_name_key")!!
    }


}
