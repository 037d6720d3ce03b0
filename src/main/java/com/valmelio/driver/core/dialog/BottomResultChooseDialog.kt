/*
 * Shows a satisfied/unsatisfied bottom sheet with an optional reason box, and passes the choice
 * back through selectListener. The isSelected flags of the two LinearLayouts hold the selection. A
 * click on either row flips both flags, recolours the labels and shows or hides the reason box,
 * and the commit handler reads the flags back. Commit demands a non-blank reason only when
 * unsatisfied is selected; it then dismisses and calls the listener with linearTrue's flag and the
 * trimmed text.
 */
package com.valmelio.driver.core.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R

/**
 * 满意/不满意选择. A sheet the system recreates (rotation, process restore) has no listener, and
 * closes itself.
 */
class BottomResultChooseDialog(var selectListener: ResultSelectListener? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated fragment is built through the default argument, so the listener is null
        // here; dismissing and returning no view means onViewCreated never runs for it.
        if (selectListener == null) {
            dismissAllowingStateLoss()
            return null
        }
        return inflater.inflate(R.layout.dialog_result_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on BottomSheetDialogFragment producing a BottomSheetDialog, and the !!
        // throws if the dialog is null when it shows.
        dialog?.setOnShowListener { // 初始化显示完全
            (dialog as BottomSheetDialog?)!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // 按钮默认可用状态
        requireView().findViewById<TextView>(R.id.tvCommit).setBackgroundResource(R.drawable.shape_radius_10_ff9b00)
        // Every click branch below resets the button to this same enabled orange state, so commit
        // is never disabled in this dialog.
        requireView().findViewById<TextView>(R.id.tvCommit).isEnabled = true
        requireView().findViewById<TextView>(R.id.tvCommit).setTextColor(Color.parseColor("#ffffff"))
        // Satisfied is the starting choice, so commit works without any tap; linearFalse starts
        // unselected by View default, which keeps the two flags exclusive.
        requireView().findViewById<LinearLayout>(R.id.linearTrue).isSelected = true
        requireView().findViewById<LinearLayout>(R.id.linearFalse).setOnClickListener {
            // Choosing unsatisfied turns its label orange and shows the reason box, so a reason
            // can be typed before commit.
            requireView().findViewById<LinearLayout>(R.id.linearFalse).isSelected = true
            requireView().findViewById<LinearLayout>(R.id.linearTrue).isSelected = false
            requireView().findViewById<TextView>(R.id.tvFalse).setTextColor(Color.parseColor("#FF7A00"))
            requireView().findViewById<TextView>(R.id.tvTrue).setTextColor(Color.parseColor("#333333"))
            requireView().findViewById<LinearLayout>(R.id.linearReason).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommit).setBackgroundResource(R.drawable.shape_radius_10_ff9b00)
            requireView().findViewById<TextView>(R.id.tvCommit).isEnabled = true
            requireView().findViewById<TextView>(R.id.tvCommit).setTextColor(Color.parseColor("#ffffff"))
        }
        requireView().findViewById<LinearLayout>(R.id.linearTrue).setOnClickListener {
            // Choosing satisfied hides the reason box, but any text already typed stays in
            // editReason and is still sent as the reason on commit.
            requireView().findViewById<LinearLayout>(R.id.linearFalse).isSelected = false
            requireView().findViewById<LinearLayout>(R.id.linearTrue).isSelected = true
            requireView().findViewById<TextView>(R.id.tvTrue).setTextColor(Color.parseColor("#FF7A00"))
            requireView().findViewById<TextView>(R.id.tvFalse).setTextColor(Color.parseColor("#333333"))
            requireView().findViewById<LinearLayout>(R.id.linearReason).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvCommit).setBackgroundResource(R.drawable.shape_radius_10_ff9b00)
            requireView().findViewById<TextView>(R.id.tvCommit).isEnabled = true
            requireView().findViewById<TextView>(R.id.tvCommit).setTextColor(Color.parseColor("#ffffff"))
        }
        // 输入长度获取
        requireView().findViewById<EditText>(R.id.editReason).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Rewrites the counter after each edit; typing "abc" shows 3/30. The 30 is only
            // display text here, and nothing in this listener caps the length.
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextView>(R.id.tvTextNum).text =
                    "${requireView().findViewById<EditText>(R.id.editReason).text.length}/30"
            }
        })
        requireView().findViewById<LinearLayout>(R.id.linearClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            // The text is trimmed, so a reason of only spaces counts as empty: with unsatisfied
            // selected, "  " shows the toast and keeps the sheet open.
            val remarks = requireView().findViewById<EditText>(R.id.editReason).text.toString().trim()
            if (requireView().findViewById<LinearLayout>(R.id.linearFalse).isSelected && remarks.isEmpty()) {
                ToastUtils.showShort("请输入不满意的理由")
                return@setOnClickListener
            }
            // The sheet is dismissed before the callback runs. The first argument is true for
            // satisfied and false for unsatisfied, and the reason is the trimmed text, which may
            // be empty when satisfied.
            dismiss()
            selectListener?.selectListener(
                requireView().findViewById<LinearLayout>(R.id.linearTrue).isSelected,
                remarks
            )
        }
    }

    /**
     * The sheet container exists as the parent only after the dialog attaches the view, so it is
     * cleared here rather than in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        // Transparent background for the sheet container
        (view?.parent as ViewGroup?)?.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * The caller implements this and passes it to the constructor; the only call site passes a
     * non-null String as the reason.
     */
    interface ResultSelectListener {
        fun selectListener(isSatisfied: Boolean, reason: String?)
    }
}
