/*
 * Non-cancelable dialog that inflates its layout in init, shows the granted draw count and wires
 * three buttons. The sure button adds the status-bar height and token to the model's url, opens it
 * in a Flutter web page through a cached-engine intent, and dismisses. Cancel and delete both
 * report onCancel to the listener and dismiss.
 */
package com.valmelio.driver.widget

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valmelio.driver.R
import com.valmelio.driver.data.entity.LotteryDrawsModel
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.StatusBarUtil

class LotteryDrawsDialog(
    val mActivity: Activity,
    val lotteryDrawsResult: LotteryDrawsModel,
    val lotteryListener: LotteryDrawsDialogListener
) : Dialog(mActivity, R.style.Dialog) {

    private var view: View? = null
    private var tvSure: TextView? = null
    private var tvCancel: TextView? = null
    private var tvNumber: TextView? = null
    private var tvDelete: ImageView? = null

    init {
        setCancelable(false)
        view =
            LayoutInflater.from(context).inflate(R.layout.dialog_lottery_draws, null, false)
        setContentView(view!!)
        tvSure = view?.findViewById(R.id.tvSure)
        tvCancel = view?.findViewById(R.id.tvCancel)
        tvNumber = view?.findViewById(R.id.tvNumber)
        tvDelete = view?.findViewById(R.id.tvDelete)
        // The count text is set only when grantTimes is non-null; otherwise the layout's own text
        // stays.
        lotteryDrawsResult.grantTimes?.let {
            tvNumber?.setText(lotteryDrawsResult.grantTimes.toString())
        }
        initClick()
    }

    private fun initClick() {
        tvSure?.setOnClickListener {
            // A null url becomes empty, and an empty url is passed on without query parameters.
            var url = lotteryDrawsResult.url ?: ""
            if (url.isNotEmpty()) {
                // topHeight carries the status bar height converted from px to dp, and token is
                // read from TokenLocalManager at click time.
                url = Uri.parse(url).buildUpon().appendQueryParameter(
                    "topHeight",
                    ScreenUtils.px2dp(
                        mActivity,
                        StatusBarUtil.getHeight(mActivity)
                    ).toString()
                )
                    .appendQueryParameter(
                        "token", TokenLocalManager.getToken()
                    ).build().toString()
            }
            val builder: JMFlutterActivity.JMCachedEngineIntentBuilder =
                JMFlutterActivity.JMCachedEngineIntentBuilder(
                    "native/activity_webView_page"
                )
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
            val bundle = Bundle()
            bundle.putString(
                "url",
                url
            )
            // The Flutter page receives the url under the bundle key url.
            val intent = builder.addParam(bundle)
                .build(mActivity)
            mActivity.startActivity(intent)
            dismissDialog()
        }
        tvCancel?.setOnClickListener {
            lotteryListener.onCancel()
            dismissDialog()
        }
        tvDelete?.setOnClickListener {
            lotteryListener.onCancel()
            dismissDialog()
        }
    }

    //展示dialog
    fun showDialog() {
        // Skips show() when the dialog is already visible, so repeated calls don't re-show it.
        if (!(this.isShowing)) {
            show()
        }
    }

    fun dismissDialog() {
        dismiss()
    }
}
