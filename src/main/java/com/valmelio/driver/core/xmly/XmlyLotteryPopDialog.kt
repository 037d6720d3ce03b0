/*
 * Shows a dimmed full-screen image popup. Tapping the image runs onLotteryClick and then
 * dismisses, the close image only dismisses, and outside taps are ignored.
 */
package com.valmelio.driver.core.xmly

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.valmelio.driver.R

class XmlyLotteryPopDialog(
    context: Context,
    private val onLotteryClick: () -> Unit,
) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_xmly_lottery_pop)
        setCanceledOnTouchOutside(false)
        // With ?., a view missing from the layout leaves that tap unbound instead of throwing.
        findViewById<ImageView>(R.id.ivLotteryPop)?.setOnClickListener {
            onLotteryClick()
            dismiss()
        }
        findViewById<ImageView>(R.id.ivLotteryClose)?.setOnClickListener {
            // The back key still cancels the dialog, which also skips onLotteryClick.
            dismiss()
        }
    }

    override fun show() {
        super.show()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The 0.72 dim takes effect only together with FLAG_DIM_BEHIND.
            setDimAmount(0.72f)
            addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
