/*
 * Base class for pluggable page behaviour: each callback is an empty or false-returning default
 * that subclasses override. The host must call attach before anything reads activity.
 * setMethodCall stores the channel, which subclasses read through singleMethodChannel; only this
 * class can assign it.
 */
package com.valmelio.driver.flutter

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import io.flutter.plugin.common.MethodChannel

abstract class FlutterActivityDelegate {

    var singleMethodChannel: MethodChannel? = null
        private set

    lateinit var activity: JMFlutterActivity

    fun attach(activity: JMFlutterActivity) {
        this.activity = activity
    }

    open fun onCreate(savedInstanceState: Bundle?) {

    }

    open fun onStart() {

    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onStop() {

    }

    open fun onDestroy() {

    }

    open fun onSaveInstanceState(outState: Bundle) {

    }

    open fun setMethodCall(singleMethodChannel: MethodChannel) {
        this.singleMethodChannel = singleMethodChannel
    }

    open fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // noop
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {


    }

}
