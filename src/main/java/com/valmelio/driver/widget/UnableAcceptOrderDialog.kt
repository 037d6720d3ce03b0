package com.valmelio.driver.widget

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.valmelio.driver.R

/**
 * Tells why the driver cannot take an order yet. The left button runs bottomCenterClick (or only
 * closes), with an optional small tag beside its text; the right button closes and runs rightClick.
 */
class UnableAcceptOrderDialog(
    activity: Activity,
    title: String,
    content: String,
    leftText: String,
    leftTag: String?,
    rightText: String,
    bottomCenterClick: (() -> Unit)? = null,
    rightClick: (() -> Unit)? = null,
) : Dialog(activity, R.style.Dialog) {

    init {
        setContentView(R.layout.dialog_unable_accept_order)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_left).apply {
            text = leftText
            setOnClickListener {
                dismiss()
                bottomCenterClick?.invoke()
            }
        }
        findViewById<TextView>(R.id.tv_left_tag).apply {
            text = leftTag
            visibility = if (leftTag.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_right).apply {
            text = rightText
            setOnClickListener {
                dismiss()
                rightClick?.invoke()
            }
        }
    }
}
