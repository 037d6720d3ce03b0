/*
 * Shows a non-cancelable dialog after clock-in. The first button opens the empty-car Flutter page
 * once the cached user passes the authority check. The second button either deep-links to a rest
 * page or only closes the dialog. Button clicks log tracking events tagged with the order number
 * or the waybill status before the dialog is dismissed. The showXiuXianFiltration flag sets both
 * how the second button looks and what it does, and callers use showDialog so the dialog is not
 * shown twice.
 */
package com.valmelio.driver.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.LinkUtils
import com.valmelio.driver.utils.TrackLogUtils

//打卡成功后弹窗
@Suppress("DEPRECATION")
class ClockSuccessDialogDialog(val  mActivity: Activity, val showXiuXianFiltration:Boolean, val type : Int ? , val orderNumber :String): Dialog(mActivity, R.style.Dialog) {

    private var view: View? = null
    private var tvSure: TextView?=null
    private var tvCancel: TextView?=null

    init {
        setCancelable(false)
        // The layout is inflated with no parent, and the view must exist before any of the
        // findViewById lookups below.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_clock_success, null, false)
        setContentView(view!!)
        tvSure=view?.findViewById(R.id.tvSure)
        tvCancel=view?.findViewById(R.id.tvCancel)
        // The close icon logs its own event with the order number and then dismisses without any
        // navigation.
        view?.findViewById<ImageView>(R.id.imageDelete)?.setOnClickListener {
            TrackLogUtils.getInstance().uploadEvent(mActivity, TrackLogUtils.UploadMode.BOTH, "Daka_screen_close", "打卡弹窗关闭按钮点击", "click", "", "", "", null, "", null, null, null, mutableMapOf("orderNumber" to orderNumber), false, null)
            dismiss()
        }
        initClick()
    }
    private fun initClick(){
        tvSure?.setOnClickListener {
            TrackLogUtils.getInstance().uploadEvent(mActivity, TrackLogUtils.UploadMode.BOTH, "Daka_screen_empty_car", "打卡弹窗发布空车按钮点击", "click", "", "", "", null, "", null, null, null, mutableMapOf("orderNumber" to orderNumber), false, null)

            // The authority check and the page launch run inside the salfGet callback, while the
            // dismiss below runs regardless of the check's result.
            UserCacheManger.getInstance().salfGet{
                if (AuthorityDialog.authorityUserCanUse(mActivity, it)) {
                    val flutterIntent = JMFlutterActivity
                            .JMCachedEngineIntentBuilder("native/empty_car_page")
                            .addActivityDelegate(BaseFlutterDelegate::class.java)
                            .build(mActivity)
                    mActivity?.startActivity(flutterIntent)
                }
            }
            dismissDialog()
        }
        // Only when the flag is set is the second button restyled and relabeled; otherwise it
        // keeps its layout defaults.
        if(showXiuXianFiltration){
            tvCancel?.setBackgroundResource(R.drawable.shape_radius_20_ff7a00_ffffff)
            tvCancel?.setTextColor(Color.parseColor("#FF7A00"))
            tvCancel?.text="休息一下"
        }

        // This view event is logged once while the dialog is being built, not each time it is
        // shown; a type of 1 sends "1", and any other value, including null, sends "2".
        TrackLogUtils.getInstance().uploadEvent(mActivity, TrackLogUtils.UploadMode.BOTH, "Daka_screen_view", "用户打开打卡成功弹窗的第二个按钮", "view", "", "", "", null, "", "is_way_bill_status", if (type==1) "1" else "2", null,LinkedHashMap(),false,null)
        tvCancel?.setOnClickListener {
            // With the flag off, a click logs nothing and only closes the dialog.
            if (showXiuXianFiltration) {
                LinkUtils.toLink("", "valmelio://wake/jumpPage?page=leisureBarPage&&fromSource=打卡弹窗", context, 4)
                TrackLogUtils.getInstance().uploadEvent(mActivity, TrackLogUtils.UploadMode.BOTH, "Daka_screen_click", "用户打开打卡成功弹窗的第二个按钮", "click", "", "", "", null, "", "is_way_bill_status", if (type==1) "1" else "2", null,LinkedHashMap(),false,null)
            }
            dismissDialog()
        }
    }
    fun showDialog() {
        // The check skips show when the dialog is already visible.
        if(!isShowing){
            show()
        }
    }
    fun dismissDialog() {
        dismiss()
    }

}
