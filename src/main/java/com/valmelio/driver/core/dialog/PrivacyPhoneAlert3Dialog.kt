/*
 * Confirm-call dialog that shows the bound caller number from data and lets the user either
 * confirm it or switch to typing another number. Tapping the change row hides the number row,
 * shows the edit field, focuses it and raises the keyboard. Confirm logs a tracking event, then
 * branches on whether the edit field is visible: typed input must pass the length and format check
 * before the callback receives it, otherwise the callback receives an empty string. Cancel logs
 * its own event and dismisses without calling back.
 */
package com.valmelio.driver.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pelvolix.commonlibrary.utils.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.BindPrivacyPhoneResult
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.TrackLogUtils

/**
 * 拨打电话确认弹框
 */
class PrivacyPhoneAlert3Dialog(
    private val baseActivity: FragmentActivity,
    private val data: BindPrivacyPhoneResult,
    private val onConfirmOk: ((String) -> Unit)? = null,
) : Dialog(baseActivity) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_phone_3alert)
        setDialogWidth()
        // Replaces the default window background with a transparent one so only the layout's own
        // drawing shows around the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false)
        val linearShow = findViewById<LinearLayout>(R.id.linearShow)
        val editPhone = findViewById<EditText>(R.id.editPhone)
        val tvPhoneNumber = findViewById<TextView>(R.id.tv_phone_number)
        val btnCancel = findViewById<TextView>(R.id.tvCancel)
        val btnConfirm = findViewById<TextView>(R.id.tvConfirm)
        val linearChange = findViewById<LinearLayout>(R.id.linearChange)
        // Switching to manual entry is one-way: nothing here hides the edit field again, so every
        // later confirm goes through the input check.
        linearChange.setOnClickListener {
            linearShow.visibility = View.GONE
            editPhone.visibility = View.VISIBLE
            editPhone.requestFocus()
            val inputManger = baseActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputManger.showSoftInput(editPhone, 2)
        }
        tvPhoneNumber.text = data.callerNumber
        btnCancel.setOnClickListener {
            TrackLogUtils.getInstance().uploadEvent(
                baseActivity,
                TrackLogUtils.UploadMode.BOTH,
                "Phone_Call_Page_Call_Cancell_Click",
                "取消拨出点击",
                "click"
            )
            dismiss()
        }
        // 确定
        btnConfirm.setOnClickListener {
            TrackLogUtils.getInstance().uploadEvent(
                baseActivity,
                TrackLogUtils.UploadMode.BOTH,
                "Phone_Call_Page_Call_Comfirm_Click",
                "确认拨出点击",
                "click"
            )
            // The edit field's visibility is the only record of whether the user chose to type a
            // different number.
            if (editPhone.visibility == View.VISIBLE) {
                // Null, empty or under-11-character input is rejected first, and longer text is
                // left to StringUtils.isPhoneNumber. On failure a toast is shown and the dialog
                // stays open.
                if (editPhone.text == null || editPhone.text.isEmpty() || editPhone.text.length < 11 || !StringUtils.isPhoneNumber(
                        editPhone.text.toString()
                    )
                ) {
                    ToastUtils.showLong("请输入正确的手机号")
                } else {
                    val inputManger = baseActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // The keyboard is hidden while the field is still attached, before the dialog
                    // closes.
                    inputManger.hideSoftInputFromWindow(editPhone.windowToken, 0)
                    onConfirmOk?.invoke(editPhone.text.toString())
                    dismiss()
                }
            } else {
                val inputManger = baseActivity.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputManger.hideSoftInputFromWindow(editPhone.windowToken, 0)
                // No number was typed on this path, so the callback gets an empty string rather
                // than the displayed caller number.
                onConfirmOk?.invoke("")
                dismiss()
            }

        }
    }

    private fun setDialogWidth() {
        val lp = window!!.attributes
        val display = context.resources.displayMetrics
        // Width is the screen width minus 32dp on each side. For example, if dip2px gives 96 px
        // for 32dp, a 1080 px screen yields 1080 - 192 = 888 px.
        lp.width =
            display.widthPixels - ScreenUtils.dip2px(
                context, 32f
            ) * 2// 设置宽度
        // The changed attributes are set back on the window so the new width takes effect.
        window!!.attributes = lp
    }
}
