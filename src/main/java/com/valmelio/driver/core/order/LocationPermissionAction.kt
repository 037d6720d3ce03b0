/*
 * A no-argument action that, when location services are on, shows a locating message and calls
 * getLocation after five seconds; otherwise it asks the user to turn location on.
 */
package com.valmelio.driver.core.order

import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.valmelio.driver.utils.CommonUtils
import com.valmelio.driver.utils.CuMaterialDialogBehavior

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationPermissionAction(private val activity: OrderCarChangeActivity) : Function0<Unit> {
    override fun invoke() {
        if(CommonUtils.locationIsOpen(activity)){
            activity.binding.tvPosition.text="定位中，请稍后..."
            // lifecycleScope cancels the pending delay if the activity is destroyed, so
            // getLocation is not reached on a dead screen.
            activity.lifecycleScope.launch {
                delay(5 * 1000)
                activity.getLocation()
            }

        }else{
            MaterialDialog(activity, CuMaterialDialogBehavior).title(text = "提示").message(text = "请打开手机的定位功能").negativeButton(text = "稍后再说").show()
        }
    }

}
