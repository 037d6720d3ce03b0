/*
 * Base class for per-screen delegates in which each lifecycle and input hook does nothing by
 * default, so subclasses override only what they need. attach must run before anything reads
 * activity, since the lateinit field throws when read unset. The channel can be read publicly, but
 * only setMethodCall writes it.
 */
package com.valmelio.driver.flutter.driver

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import io.flutter.plugin.common.MethodChannel

abstract class DriverFlutterActivityDelegate {
    protected lateinit var activity: DriverFlutterActivity
    var singleMethodChannel: MethodChannel? = null
        private set

    fun attach(activity: DriverFlutterActivity) {
        this.activity = activity
    }

    open fun setMethodCall(singleMethodChannel: MethodChannel) {
        this.singleMethodChannel = singleMethodChannel
    }

    open fun onCreate(savedInstanceState: Bundle?) {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    open fun onDestroy() {}

    open fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Returning false tells the host that the event was not consumed, so it falls back to its
     * default handling.
     */
    open fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
