/*
 * Shows a notice that back presses and outside touches cannot close. It has a confirm button that
 * reports to a JumpClickListener and a cancel button that may be hidden. The constructor inflates
 * the layout, fills in the text, applies the button labels and wires the clicks, all before the
 * dialog is shown.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.valmelio.driver.R

/**
 * 账号升级通知
 */
class AccountUpgradeNoticeDialog(context: Context, var noticeContent: String,
                                 val clickListener: JumpClickListener,
                                 var sureStr: String? = "去升级",
                                 var cancelStr:String?="暂不升级") : Dialog(context, R.style.Dialog) {
    private var view: View? = null
    private var tvContent: TextView? = null
    private var tvSure:TextView? = null
    private var tvCancel: TextView? = null

    init {

        setCancelable(false)


        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_account_upgrade_notice, null, false)

        tvContent = view?.findViewById(R.id.tvContent)
        tvContent?.setText(noticeContent)

        tvSure = view?.findViewById(R.id.tvSure)
        tvCancel = view?.findViewById(R.id.tvCancel)

        if(cancelStr.isNullOrEmpty()){  //如果为空，表示不可以取消
            tvCancel?.visibility=View.GONE
        }

        // A null or empty sureStr leaves whatever label the layout defines.
        if(!sureStr.isNullOrEmpty()){
            tvSure?.text=sureStr
        }

        setContentView(view!!)

        initClick()
    }


    private fun initClick() {
        // The listener runs before dismiss. Only the confirm button calls it; cancel just closes
        // the dialog.
        tvSure?.setOnClickListener {
            clickListener.sureClick()
            dismiss()
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }
}
