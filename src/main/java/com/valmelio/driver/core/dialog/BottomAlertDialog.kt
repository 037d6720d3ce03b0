/*
 * Shows a bottom-sheet alert with a title, a message, cancel and confirm buttons and an optional
 * image. All of its content and callbacks come from constructor parameters, which onViewCreated
 * copies into the inflated layout. onStart narrows the window and pins it to the bottom edge. Each
 * button runs its own callback and then dismisses the sheet. Every dismissal, including swipes and
 * outside taps, ends in onDismiss.
 */
package com.valmelio.driver.core.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.utils.ScreenUtils

/**
 * 自定义底部弹窗
 */
class BottomAlertDialog(
    val title: String = "提示",
    val content: String = "",
    val confirmText: String = "确定",
    val cancelText: String = "取消",
    val showAuthImage: Boolean = false,
    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null
) : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_alert, container, false
        )
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view is wrapped in a sheet frame; clearing that parent's background
        // leaves only the inflated layout's own background drawn.
        val view = view?.parent as ViewGroup?
        view?.setBackgroundResource(android.R.color.transparent)


        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // This keeps a 12dp gap on each side. For example, if the screen is 1080px wide and
            // dip2px returns 36, the width is 1080 - 72 = 1008.
            layoutParams.width = resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 12f) * 2
            layoutParams.gravity = Gravity.BOTTOM
            // The attributes must be assigned back, or the window does not apply the changed width
            // and gravity.
            window.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCancelable(true)
        dialog?.run {
            // When the sheet is shown, it is forced to expanded, so the whole alert is visible at
            // once rather than starting at the collapsed height.
            setOnShowListener {
                (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        val ivAuth = view.findViewById<ImageView>(R.id.ivAuth)

        tvTitle.text = title
        tvContent.text = content
        tvCancel.text = cancelText
        tvConfirm.text = confirmText

        ivAuth.visibility = if (showAuthImage) View.VISIBLE else View.GONE

        // The callback runs before dismiss(), so onCancel fires first and onDismiss follows once
        // the dismissal is delivered.
        tvCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        tvConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }

    /**
     * This runs for every dismissal path: either button, back, outside tap or swipe, because the
     * sheet is cancelable.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
