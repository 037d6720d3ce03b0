/*
 * Notice dialog that shows a given title and content and can't be cancelled. Its sure button
 * dismisses the dialog and then calls the listener's close.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.valmelio.driver.R

class LocationCheckNoticeDialog(
    context: Context,
    val title: String,
    val content: String,
    val dialogCloseListener: DialogCloseListener
) : Dialog(context, R.style.Dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_location_check_notice)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            dismiss()
            dialogCloseListener.close()
        }

        // Back presses and outside taps don't dismiss it, which leaves the sure button as the way
        // out that reports close.
        setCancelable(false)
    }


    interface DialogCloseListener {
        fun close()
    }
}
