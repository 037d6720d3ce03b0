/*
 * Shows a dialog with a title, a message, a close icon and an action button that runs the optional
 * onClick and then closes. The views are set up in onCreate, so the constructor's title and
 * content are applied when the dialog is first shown.
 */
package com.valmelio.driver.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.valmelio.driver.R
import com.valmelio.driver.utils.ScreenUtils

class PushAlertDialog(
    private val activity: Activity,
    private val title: String,
    private val content: String,
    private val onClick: (() -> Unit)? = null,
) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_push_alert)
        setDialogWidth()
        // Swaps the window's default background for a transparent one, so only the layout's own
        // drawing is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only outside taps are blocked; the back key can still cancel, since cancelable stays at
        // the Dialog default.
        setCanceledOnTouchOutside(false)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val titleText = findViewById<TextView>(R.id.tv_title)
        val contentText = findViewById<TextView>(R.id.tv_content)
        val process = findViewById<TextView>(R.id.tv_process)
        titleText.text = title
        contentText.text = content
        ivClose.setOnClickListener {
            this.dismiss()
        }
        process.setOnClickListener {
            onClick?.invoke()
            this.dismiss()
        }
    }

    private fun setDialogWidth() {
        val window = window!!
        val params = window.attributes
        // Screen width minus the ScreenUtils.dip2px value for 35 on each side; e.g. width 1080
        // with dip2px returning 105 gives 1080 - 210 = 870.
        params.width = context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 35F) * 2
        window.attributes = params
    }

}
