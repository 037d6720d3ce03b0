/*
 * Shows a loading indicator on the calling screen when it is a BaseActivity or JBaseActivity.
 * dismissProgressDialog closes it through each type's own close method.
 */
package com.valmelio.driver.utils

import android.app.Activity

import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.base.gs.JBaseActivity

class BindPhoneAndRecordUtils {

    fun bindPhoneAndRecord(activity: Activity, bizCode: String, bizNumber: String, calledMobile: String,
                           bindResultListener: BindResultListener) {
        if (activity is BaseActivity){
            activity.showLoading()
        }
        if (activity is JBaseActivity){
            activity.showLoading()
        }
    }

    /**
     * An activity of neither base type gets no call.
     */
    fun dismissProgressDialog(activity: Activity){
        if (activity is BaseActivity){
            activity.closeLoading()
        }
        if (activity is JBaseActivity){
            activity.dismissLoading()
        }
    }
}
