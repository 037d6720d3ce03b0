/*
 * Non-cancelable notice dialog that shows a customer service phone number. Tapping the number
 * dials it. The confirm button opens the Flutter login page, stops push, clears the main-activity
 * flag and clears the stored token. The number comes from App when it is already cached; otherwise
 * it comes from CommonVM.
 */
package com.valmelio.driver.widget

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.pelvolix.commonlibrary.utils.AppUtils
import com.valmelio.driver.App
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.BaseToolBarActivity
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.generic.CommonVM
import com.valmelio.driver.push.PushUtils

class TencentLimitNoticeDialog(val activity: Activity) : Dialog(activity, R.style.Dialog) {
    private var view: View? = null

    private var tvPhone: TextView? = null
    private var tvSure: TextView? = null

    init {
        setCancelable(false)
        view = LayoutInflater.from(context).inflate(R.layout.dialog_tencent_limit_notice, null, false)
        tvPhone = view?.findViewById(R.id.tvPhone)
        tvSure = view?.findViewById(R.id.tvSure)
        setContentView(view!!)
        // Uses the cached number when it is non-empty. Otherwise it observes CommonVM with the
        // activity as lifecycle owner.
        if (!App.instance.getCustomerServicePhone().isNullOrEmpty()) {
            tvPhone?.text = App.instance.getCustomerServicePhone()
        } else {
            // The three branches have the same body, and each is-check gives the activity a
            // narrower type for the call. An activity of none of these types leaves the number
            // blank.
            if (activity is JBaseActivity) {
                CommonVM.getInstance(activity).getCustomerServicePhone().observe(activity) { tvPhone?.text = it }
            }else if (activity is BaseToolBarActivity) {
                CommonVM.getInstance(activity).getCustomerServicePhone().observe(activity) { tvPhone?.text = it }
            }else if(activity is BaseActivity){
                CommonVM.getInstance(activity).getCustomerServicePhone().observe(activity){ tvPhone?.text = it}
            }
        }
        initClick()
    }

    private fun initClick() {
        tvPhone?.setOnClickListener {
            // An empty number is ignored, so tapping before the number arrives does nothing.
            if (!tvPhone!!.text.isNullOrEmpty()) {
                AppUtils.call(activity, tvPhone!!.text.toString())
            }
        }
        tvSure?.setOnClickListener {
            // The login page is started first, and only then are push, the main-activity flag and
            // the token reset. The dialog itself is not dismissed here.
            activity.startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/new_login_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .build(activity)
            )
            PushUtils.stopPush(activity)
            App.instance.setMainActivity(false)
            TokenLocalManager.clearToken()
        }
    }
}
