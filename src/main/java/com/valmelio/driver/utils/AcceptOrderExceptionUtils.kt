/*
 * Shows a two-button notice dialog for accept-order error codes FCS40029 and FCS40030, using the
 * given message as its body. Any other code returns without showing anything.
 */
package com.valmelio.driver.utils

import android.app.Activity
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.valmelio.driver.R
import com.valmelio.driver.flutter.BaseFlutterDelegate
import com.valmelio.driver.flutter.JMFlutterActivity

//司机接单异常的异常展示
class AcceptOrderExceptionUtils {

    fun dealException(activity:Activity,errorCode : String ,errorMsg : String){
        var code = errorCode

        if(code == "FCS40029" || code == "FCS40030"){
            var dialog = MaterialDialog(activity)
            dialog.setContentView(R.layout.dialog_narmal_notice)
            var  tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            var hint = dialog.findViewById<TextView>(R.id.tvContent)
            var leftNotice = dialog.findViewById<TextView>(R.id.tvCancel)
            var rightJump = dialog.findViewById<TextView>(R.id.tvSure)

            tvTitle.text ="提示"
            hint.text = errorMsg
            leftNotice.text = "关闭"
            // Only the button label differs between the two codes; both codes open the same page.
            if(code == "FCS40029"){
                rightJump.text = "去添加"
            }else if(code == "FCS40030"){
                rightJump.text = "去查看"
            }

            leftNotice.setOnClickListener {
                dialog.dismiss()
            }
            // Opens the native/mine_car_page Flutter route through a cached-engine intent with
            // BaseFlutterDelegate, then dismisses the dialog so it is gone when the user returns.
            rightJump.setOnClickListener {
                activity.startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder(
                        "native/mine_car_page"
                    ).addActivityDelegate(BaseFlutterDelegate::class.java).build(activity)
                )
                dialog.dismiss()
            }

            dialog.show()
        }
    }
}
