/*
 * Shows a non-cancelable notice dialog built entirely in its init block: it inflates one layout,
 * fills the body and an optional title, configures up to two buttons and wires their clicks. The
 * confirm button calls ClickListener.sureClick and then dismisses; the cancel button only
 * dismisses.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.valmelio.driver.R

class NormalNoticeDialog(context: Context, var noticeTitle: String, var noticeContent: String, val clickListener: ClickListener, var sureStr: String? = "确定", var cancelStr: String? = "取消") : Dialog(context, R.style.Dialog) {

    private var view: View? = null
    private var tvContent: TextView? = null
    private var tvTitle: TextView? = null
    private var tvSure: TextView? = null
    private var tvCancel: TextView? = null

    init {
        setCancelable(false)
        view = LayoutInflater.from(this.context).inflate(R.layout.dialog_normal_notice, null, false)

        tvContent = view?.findViewById(R.id.tvContent)
        tvContent?.text = noticeContent
        tvTitle = view?.findViewById(R.id.tvTitle)
        if (noticeTitle.isEmpty()) {
            tvTitle?.visibility = View.GONE
        } else {
            tvTitle?.text = noticeTitle
            tvTitle?.visibility = View.VISIBLE
        }

        tvSure = view?.findViewById(R.id.tvSure)
        tvCancel = view?.findViewById(R.id.tvCancel)

        // The default cancel label is non-empty, so the cancel button shows unless the caller
        // passes null or an empty string.
        if (cancelStr.isNullOrEmpty()) {
            tvCancel?.visibility = View.GONE
        }

        // A null or empty sureStr keeps whatever text the layout gives the confirm button.
        if (!sureStr.isNullOrEmpty()) {
            tvSure?.text = sureStr
        }

        setContentView(view!!)

        initClick()
    }

    private fun initClick() {
        tvSure?.setOnClickListener {
            clickListener.sureClick()
            this.dismiss()
        }

        tvCancel?.setOnClickListener {
            this.dismiss()
        }

    }

}
