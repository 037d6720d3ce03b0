/*
 * A plain Dialog sized to the screen width minus side margins, with a close icon and a confirm
 * button. Both buttons log a click event through TrackLogUtils and then dismiss; only confirm also
 * runs onConfirmOk. Tapping outside does not close it.
 */
package com.valmelio.driver.core.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.valmelio.driver.R
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.TrackLogUtils

import android.app.Dialog

/**
 * @param [onConfirmOk] 点击确认 方法回调
 */
class PrivacyPhoneAlert2Dialog(
	private val baseActivity: FragmentActivity,
	private val onConfirmOk: (() -> Unit)? = null
): Dialog(baseActivity) {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.dialog_privacy_phone_alert_2)
		setDialogWidth()
		// ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
		window?.setBackgroundDrawable(ColorDrawable(0))
		setCanceledOnTouchOutside(false)

		val ivClose = findViewById<ImageView>(com.pangle.cn.pangrowth.sdk.R.id.iv_close)
		val tvConfirm = findViewById<TextView>(com.valmelio.driver.R.id.tv_confirm)
		ivClose.setOnClickListener {
			TrackLogUtils.getInstance().uploadEvent(baseActivity,
				TrackLogUtils.UploadMode.BOTH,
				"Phone_Call_Page_Safepop_Cancell_Click",
				"安全号弹窗取消", "click")
			dismiss()
		}
		tvConfirm.setOnClickListener {
			TrackLogUtils.getInstance().uploadEvent(baseActivity,
				TrackLogUtils.UploadMode.BOTH,
				"Phone_Call_Page_Safepop_Comfirm_Click",
				"安全号弹窗确认点击", "click")
			onConfirmOk?.invoke()
			dismiss()
		}
	}

	private fun setDialogWidth() {
		val params = window!!.attributes
		// Example: on a screen 1080 pixels wide, if dip2px(32) gives 96, the width is 1080 − 192 =
		// 888, which leaves 32dp on each side.
		params.width = context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 32f) * 2
		window!!.attributes = params
	}
}
