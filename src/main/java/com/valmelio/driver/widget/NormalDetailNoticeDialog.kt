/*
 * Builds a non-cancelable notice dialog whose init block inflates one layout, fills the body, an
 * optional title and up to two buttons, then wires clicks, so it is ready to show once
 * constructed. Only the confirm button reports back, via sureClick, before the dialog dismisses
 * itself.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.valmelio.driver.R

class NormalDetailNoticeDialog(context: Context, var noticeTitle: String, var noticeContent: String, val clickListener: DetailClickListener, var sureStr: String? = "", var cancelStr: String? = "") : Dialog(context, R.style.Dialog) {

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

        // With the default empty cancelStr the cancel button is hidden, so a caller must pass a
        // label to get two buttons.
        if (cancelStr.isNullOrEmpty()) {
            tvCancel?.visibility = View.GONE
        }

        // Set even when empty, so the default leaves the confirm button without a label.
        tvSure?.text = sureStr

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
