/*
 * Runs when the already-certified dialog is confirmed: sends the car number shown in tv_car_num to
 * setMainCar, observes the returned LiveData and hands each result to AvailableCarNumRemoteCall.
 */
package com.valmelio.driver.core.loginv2auth

import android.widget.TextView
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.valmelio.driver.R

internal class AvailableCarNumConfirmAction(private val activity: AuthCarNewActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val data =
            activity.mAuthCarVM.setMainCar(activity.findViewById<TextView>(R.id.tv_car_num).text.toString())
        data.observe(
            activity,
            Observer { resultBean ->
                resultBean.hand(AvailableCarNumRemoteCall(activity))
            })
    }
}
