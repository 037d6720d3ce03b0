/*
 * Call-evaluation dialog that lists the ResultConfig options in a vertical RecyclerView through
 * PrivacyResultAdapter. Submit reads the adapter's selectList. It passes a non-empty selection to
 * SelectListener and dismisses; with no selection it shows a toast and stays open. Close dismisses
 * without notifying the listener. The view fields are nullable because they are assigned only in
 * onCreate.
 */
package com.valmelio.driver.core.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.valmelio.driver.R
import com.valmelio.driver.adapter.PrivacyResultAdapter
import com.valmelio.driver.data.entity.ResultConfig
import com.valmelio.driver.utils.ScreenUtils

/**
 * 通话评价选项弹框
 */
class PrivacyResultDialog(
    private val baseActivity: Activity,
    val privacyResultConfig: List<ResultConfig>,
    val selectListener: SelectListener
) : Dialog(baseActivity) {


    /**
     * Both views are looked up in onCreate and used only through safe calls.
     */
    private var linearClose: LinearLayout? = null
    private var tvSubmit: TextView? = null

    private var privacyResultAdapter: PrivacyResultAdapter? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy_phone_result)
        setDialogWidth()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false)
        recyclerView = findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(baseActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager
        privacyResultAdapter = PrivacyResultAdapter(privacyResultConfig)
        recyclerView?.adapter = privacyResultAdapter

        linearClose = findViewById(R.id.linearClose)
        linearClose?.setOnClickListener { dismiss() }

        tvSubmit = findViewById(R.id.tvSubmit)
        tvSubmit?.setOnClickListener {
            // If the adapter has not been created yet, an empty list is used instead, so submit
            // falls through to the toast.
            val selectList = privacyResultAdapter?.selectList ?: arrayListOf()
            if (selectList.size > 0) {
                selectListener.select(selectList)
                dismiss()
            } else {
                ToastUtils.showLong("请选择评价选项!")
            }
        }
    }

    private fun setDialogWidth() {
        // The width is the display width minus twice the pixel value of 32dp.
        val lp = window!!.attributes
        val display = context.resources.displayMetrics
        lp.width =
            display.widthPixels - ScreenUtils.dip2px(
                context, 32f
            ) * 2// 设置宽度
        window!!.attributes = lp
    }

    /**
     * Receives the selected options; within this dialog it is called only with a non-empty list.
     */
    interface SelectListener {
        fun select(selectList: List<ResultConfig>)
    }
}
