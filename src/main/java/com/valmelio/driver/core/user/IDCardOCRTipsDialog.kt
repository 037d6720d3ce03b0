/*
 * Bottom-sheet dialog that shows one of three identity-card recognition failure messages, chosen
 * by showType. The caller must set showType before the view is created, because onViewCreated
 * reads it once to fill the image and both text lines. The sheet opens fully expanded.
 */
package com.valmelio.driver.core.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R

/**
 * 身份证OCR失败提示弹框
 * 1:人像失败，2：国徽失败，3：资料不一致
 */
class IDCardOCRTipsDialog : BottomSheetDialogFragment() {

    /**
     * This is read only in onViewCreated, so changing it after the view exists does not update a
     * dialog that is already showing.
     */
    var showType = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_id_card_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置底部弹窗展开
        this.dialog?.apply {
            // Forcing STATE_EXPANDED when the dialog shows stops the sheet from opening at its
            // partial peek height.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        requireView().findViewById<LinearLayout>(R.id.liner_2).setOnClickListener {
            dismiss()
        }

        // Any value other than 1, 2 or 3 leaves the layout's default image and texts unchanged.
        when(showType) {
            1 -> {
                requireView().findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.ic_auth_perison)
                requireView().findViewById<TextView>(R.id.tv_tip1).setText("人像面识别失败")
                requireView().findViewById<TextView>(R.id.tv_tip2).setText("请重新上传清晰的司机本人身份证人像面照片")
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.ic_auth_guohui)
                requireView().findViewById<TextView>(R.id.tv_tip1).setText("国徽面识别失败")
                requireView().findViewById<TextView>(R.id.tv_tip2).setText("请重新上传清晰的司机本人身份证国徽面照片")
            }
            // Type 3 reuses the portrait image and title of type 1, and changes only the second
            // line to a data-mismatch message.
            3 -> {
                requireView().findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.ic_auth_perison)
                requireView().findViewById<TextView>(R.id.tv_tip1).setText("人像面识别失败")
                requireView().findViewById<TextView>(R.id.tv_tip2).setText("上传资料与原资料不一致，请重新上传清晰的司机本人身份证照片")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the parent container's background leaves only the inflated layout's own
        // background visible.
        view?.parent?.let { (it as ViewGroup).setBackgroundResource(android.R.color.transparent) }
    }
}
