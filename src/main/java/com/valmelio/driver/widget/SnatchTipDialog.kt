/*
 * Modal tip dialog with a title, a message and one confirm button, whose text defaults to "确定".
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.valmelio.driver.R

class SnatchTipDialog(
    val mContext: Context,
    val title: String,
    val content: String,
    val confirmText: String = "确定",
    onConfirm: (() -> Unit)?
) : Dialog(mContext, R.style.Dialog) {

    init {
        // Back press and outside taps do not close it; only ivClose or tvConfirm do.
        setCancelable(false)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_snatch_tip, null, false)
        setContentView(view)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvTitle.text = title
        tvContent.text = content
        tvConfirm.text = confirmText
        ivClose.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            // The callback runs before dismissal. When it is null, confirm simply closes the
            // dialog.
            onConfirm?.invoke()
            dismiss()
        }
    }

}
