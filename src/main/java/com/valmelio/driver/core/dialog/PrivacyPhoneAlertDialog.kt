/*
 * Pre-call dialog that shows the shipper's avatar, name and bound caller number from data. The
 * close icon only dismisses. The call button runs the callback and then dismisses, so the callback
 * runs before the dialog closes. Width is set the same way as in the other privacy dialogs: screen
 * width minus 32dp per side.
 */
package com.valmelio.driver.core.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.BindPrivacyPhoneResult
import com.valmelio.driver.utils.ScreenUtils

/**
 * 拨打电话确认弹框
 */
class PrivacyPhoneAlertDialog(
    private val baseActivity: FragmentActivity,
    private val data: BindPrivacyPhoneResult,
    private val onConfirmOk: (() -> Unit)? = null,
) : Dialog(baseActivity) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_phone_alert)
        setDialogWidth()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false)
        val tvClose = findViewById<ImageView>(R.id.iv_close)
        val tvCallPhone = findViewById<TextView>(R.id.tv_call_phone)
        val tvPhoneNumber = findViewById<TextView>(R.id.tv_phone_number)
        val ivShipperAvatar = findViewById<ImageView>(R.id.iv_shipper_avatar)
        val tvShipperName = findViewById<TextView>(R.id.tv_shipper_name)

        tvPhoneNumber.text = data.callerNumber
        // The avatar is loaded from data.logo and cropped to a circle. The default head image is
        // shown until the load completes.
        Glide
            .with(baseActivity)
            .load(data.logo)
            .circleCrop()
            .placeholder(R.drawable.default_head)
            .into(ivShipperAvatar)
        tvShipperName.text = data.name

        // 关闭
        tvClose.setOnClickListener {
            dismiss()
        }

        // 拨打电话
        tvCallPhone.setOnClickListener {
            // The callback takes no arguments. A null callback still lets the button close the
            // dialog.
            onConfirmOk?.invoke()
            dismiss()
        }
    }

    private fun setDialogWidth() {
        val lp = window!!.attributes
        val display = context.resources.displayMetrics
        // For example, a 720 px screen with 32dp converting to 64 px gives 720 - 128 = 592 px.
        lp.width =
            display.widthPixels - ScreenUtils.dip2px(
                context, 32f
            ) * 2// 设置宽度
        window!!.attributes = lp
    }
}
