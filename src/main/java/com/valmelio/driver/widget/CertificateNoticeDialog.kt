/*
 * Shows a non-cancelable notice built from a server response code and message. On confirm it
 * dismisses itself, then routes by exact responseCode matching to one of three screens. Two are
 * Flutter pages, opened through a cached-engine intent builder with BaseFlutterDelegate, and one
 * is the native IdCardUpdateActivity. Cancel only dismisses.
 */
package com.valmelio.driver.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.core.user.IdCardUpdateActivity
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity

/**
 * 证书过期，车辆过期，证书不匹配，实名认证信息不一致
 */
class CertificateNoticeDialog(context: Context, var noticeContent: String,var responseCode:String,var  carCode:String?) : Dialog(context, R.style.Dialog) {
    private var view: View? = null
    private var tvContent: TextView? = null
    private var tvTitle: TextView? = null
    private var tvSure: TextView? = null
    private var tvCancel: TextView? = null

    init {

        setCancelable(false)


        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_certificate_notice, null, false)

        tvContent = view?.findViewById(R.id.tvContent)
        tvContent?.setText(noticeContent)



        tvTitle = view?.findViewById(R.id.tvTitle)
        tvSure = view?.findViewById(R.id.tvSure)
        tvCancel = view?.findViewById(R.id.tvCancel)


        setContentView(view!!)

        initClick()
    }


    private fun initClick() {
        // A responseCode outside every listed group only dismisses the dialog, with no navigation.
        // The comparisons are exact and case-sensitive.
        tvSure?.setOnClickListener {
            dismiss()
            // Codes in this group open the engine named native/driver_auth_page, with JumpPageType
            // 0 in the route bundle.
            if (responseCode == "FOS50017" || responseCode == "FOS50019" || responseCode == "FOSJDKK50028" || responseCode == "FOSJDKK50029" || responseCode == "FOSJDKK50032" ) {//证件到期
                val engineName = "native/driver_auth_page"
                val cachedEngineIntentBuilder: JMFlutterActivity.JMCachedEngineIntentBuilder = JMFlutterActivity.JMCachedEngineIntentBuilder(engineName)
                val bundle = Bundle()
                bundle.putInt("JumpPageType", 0)
                val paramBuilder = cachedEngineIntentBuilder.addParam(bundle).addActivityDelegate(BaseFlutterDelegate::class.java)
                // The dialog's context stays usable after dismiss(), so the launch can follow it.
                context.startActivity(paramBuilder.build(context))

            } else if (responseCode == "FOS50018" || responseCode == "FOS50020" || responseCode == "FOS50021" || responseCode == "FOSJDKK50023" || responseCode == "FOSJDKK50026" || responseCode == "FOSJDKK50027" || responseCode == "FOSJDKK50024" || responseCode == "FOSJDKK50025") {//证件到期
                val engineName = "native/mine_car_auth_page" //车辆信息
//                跳转flutter
                val cachedEngineIntentBuilder: JMFlutterActivity.JMCachedEngineIntentBuilder = JMFlutterActivity.JMCachedEngineIntentBuilder(engineName).addActivityDelegate(BaseFlutterDelegate::class.java)
                val bundle = Bundle()//路由参数
                bundle.putString("carCode", carCode)
                val paramBuilder = cachedEngineIntentBuilder.addParam(bundle)
                context.startActivity(paramBuilder.build(context))
            } else if (responseCode == "FOSJDKK50022") {//实名认证信息不一致
                context.startActivity(Intent(context,IdCardUpdateActivity::class.java))
            }

        }
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }
}
