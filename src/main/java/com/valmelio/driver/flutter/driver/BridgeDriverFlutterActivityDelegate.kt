/*
 * Forwards host activity callbacks to a delegate created by reflection from a class name in the
 * launching intent, and decodes the route and parameter extras written by DriverFlutterActivity's
 * builder. The delegate is created by whichever of setMethodCall or onCreate runs first, but it is
 * given the host activity only in onCreate. If no class name is present or creation fails,
 * forwarded calls do nothing and the boolean callbacks report false.
 */
package com.valmelio.driver.flutter.driver

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.util.Log

import com.valmelio.driver.flutter.driver.DriverFlutterActivity.Companion.class_delegate_key
import com.valmelio.driver.flutter.driver.DriverFlutterActivity.Companion.param_key
import com.valmelio.driver.flutter.driver.DriverFlutterActivity.Companion.router_name_key
import com.valmelio.driver.flutter.driver.DriverFlutterActivity.Companion.single_param_key

import io.flutter.plugin.common.MethodChannel

/**
 * Forwards every callback to the [DriverFlutterActivityDelegate] whose class name
 * is passed in the launching intent.
 */

class BridgeDriverFlutterActivityDelegate: DriverFlutterActivityDelegate() {

    var delegateActivity: DriverFlutterActivityDelegate? = null

    override fun setMethodCall(
        singleMethodChannel: MethodChannel
    ) {
        super.setMethodCall(singleMethodChannel)
        // The null check inside initDelegate stops this from creating a second instance when
        // onCreate already made one.
        initDelegate()
        delegateActivity?.setMethodCall(singleMethodChannel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDelegate()
        // attach must come before onCreate so that the delegate's lateinit activity is set when
        // its onCreate runs.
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
        // A missing delegate yields false, so the host falls through to its own handling.
        return delegateActivity?.onTouchEvent(event) == true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        delegateActivity?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return delegateActivity?.onKeyDown(keyCode, event) == true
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
            val class_name = activity.intent.getStringExtra(class_delegate_key)
            if (null != class_name) {
                delegateActivity =
                    try {
                        val cls = Class.forName(class_name)
                        // This needs a public no-argument constructor. Any failure, including a
                        // wrong type in the cast, is logged and leaves the field null, so a later
                        // call tries again.
                        cls.newInstance() as DriverFlutterActivityDelegate
                    } catch (e: Throwable) {
                        Log.e("BridgeDriverFlutterActivityDelegate", "Cannot create delegate $class_name", e)
                        null
                    }
            }
        }
    }

    fun getParam(): Any? {
        // This works on a copy, so removing the flag below leaves the intent's own bundle intact.
        val bundle = activity.intent.getBundleExtra(param_key)?.let { Bundle(it) }
        var isSingle = false
        bundle?.let {
            isSingle = bundle.getBoolean(single_param_key, false)
        }
        val paramMap: MutableMap<String, Any?>? = null
        bundle?.remove(single_param_key)
        bundle?.let {
            if (!it.isEmpty) {
                val keySet = it.keySet()
                val iterator = keySet.iterator()
                val paramMap = mutableMapOf<String, Any?>()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = it.get(key)
                    // In single mode the first remaining value is returned unwrapped, so
                    // {single_param_key=true, id=5} gives 5.
                    if (isSingle) {
                        return value
                    }
                    // Null values are kept as null entries, so {a=1, b=null} yields a map with
                    // both keys.
                    value?.let {value->
                        paramMap[key] = value
                    }?:paramMap.put(key,null)
                }
                return paramMap
            }
        }

        // This is reached when there is no bundle, or when the flag was its only entry, and the
        // result is then null.
        return paramMap
    }

    fun getInitialRoute(): String {
        // This throws if the intent lacks the route extra, which the builder always writes.
        return activity.intent.getStringExtra(router_name_key)!!
    }
}
