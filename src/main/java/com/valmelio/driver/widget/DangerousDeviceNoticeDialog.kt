/*
 * Shows a non-cancelable notice with the customer service phone number. The confirm button is its
 * only way out, and it dismisses the dialog and then calls the close listener.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.valmelio.driver.R

class DangerousDeviceNoticeDialog  (context: Context, val phoneNum: String, val dialogCloseListener: DialogCloseListener) : Dialog(context, R.style.Dialog) {
    interface DialogCloseListener {
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dangerous_device_notice)

        val tvSure = (findViewById<TextView>(R.id.tvSure))
        tvSure.setOnClickListener {
            // Dismiss is requested before the listener runs.
            dismiss()
            dialogCloseListener.close()
        }
        val tvPhone = findViewById<TextView>(R.id.tvPhone)
        tvPhone.text ="客服电话：" +  phoneNum
        setCancelable(false)
    }
}
