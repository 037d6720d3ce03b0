/*
 * Turns a PushAlertEvent into a dialog over the foreground activity and picks what a click does
 * from body.type. The order reassignment type opens the order detail screen for body.orderNumber.
 * The offer-amount and refused-offer types open the Flutter source detail page with
 * body.cargoSourceNumber and businessType "12". Any other type shows nothing. Dialogs go through
 * PushDialogManager, which allows only one at a time.
 */
package com.valmelio.driver.push

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.pelvolix.commonlibrary.AppManager
import com.valmelio.driver.core.order.OrderDetailActivity
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.widget.PushAlertDialog

object PushAlertDispatcher {
    private const val TAG = "PushAlertDispatcher"

    @SuppressLint("CheckResult")
    fun onEvent(event: PushAlertEvent) {
        Log.d(TAG, "onEvent() called")
        val activity = AppManager.getAppManager().currentActivity()
        Log.d(TAG, "onEvent() called with: activity = $activity, event=$event")
        // With no current activity the event is dropped and is not retried later.
        if (activity == null) return

        try {
            when (event.body.type) {
                //订单改派通知
                "APP_ALERT_SHIPPER_UPDATE_ORDER" -> {
                    // The click lambda captures the activity found at event time and runs only
                    // when the user taps the dialog.
                    showAlertDialog(activity, event.title, event.content) {
                        OrderDetailActivity.start(activity, event.body.orderNumber)
                    }
                }
                //货源通知
                "APP_ALERT_SHIPPER_UPDATE_OFFER_AMOUNT",
                "APP_ALERT_SHIPPER_REFUSED_OFFER" -> {
                    showAlertDialog(activity, event.title, event.content) {
                        // A cached Flutter engine is opened on the route native/source_detail_page
                        // with BaseFlutterDelegate attached.
                        val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/source_detail_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                        val extraParams = Bundle().apply {
                            putString("sourceNumber", event.body.cargoSourceNumber)
                            putString("businessType", "12")
                        }
                        builder.addParam(extraParams).build(activity).also {
                            activity.startActivity(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This catch covers building and showing the dialog; code in a click lambda runs
            // later, outside this try.
            e.printStackTrace()
            Log.e(TAG, "onEvent() error ", e)
        }


        //订单改派 APP_ALERT_SHIPPER_UPDATE_ORDER
        //货源 APP_ALERT_SHIPPER_UPDATE_OFFER_AMOUNT
        //拒单 APP_ALERT_SHIPPER_REFUSED_OFFER
    }

    private fun showAlertDialog(
        activity: Activity,
        title: String,
        content: String,
        onClick: (() -> Unit)? = null
    ) {
        val dialog = PushAlertDialog(activity, title, content, onClick)
        PushDialogManager.showDialog(dialog)
    }
}
