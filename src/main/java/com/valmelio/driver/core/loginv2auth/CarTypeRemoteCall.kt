/*
 * On receiving the car type options, opens a CarSelectDialog preloaded with the view model's three
 * current selections. When the user picks, the returned indices are looked up in the color, type
 * and length lists, stored back on the view model, and then passed to the activity for display.
 */
package com.valmelio.driver.core.loginv2auth

import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.CarTypeEntity

internal class CarTypeRemoteCall(private val activity: AuthCarNewActivity) :
    TosRemoteDataCall<CarTypeEntity>() {
    override fun successCall(data: CarTypeEntity) {
        // Inside apply below, the dialog's own activity (getActivity()) would shadow this screen.
        val activity = this.activity
        CarSelectDialog().apply {
            setData(data)
            setselect(
                activity.mAuthCarVM.carTypeSelect1,
                activity.mAuthCarVM.carTypeSelect2,
                activity.mAuthCarVM.carTypeSelect3
            )
            setSelectCarInfoBack { select, type, carLength ->
                activity.mAuthCarVM.carTypeSelect1 = data.carColorList[select]
                activity.mAuthCarVM.carTypeSelect2 = data.carTypeList[type]
                activity.mAuthCarVM.carTypeSelect3 = data.carLengthList[carLength]

                activity.setCarColorSelected(
                    activity.mAuthCarVM.carTypeSelect1,
                    activity.mAuthCarVM.carTypeSelect2,
                    activity.mAuthCarVM.carTypeSelect3
                )
            }
        }.show(activity.supportFragmentManager, "")

    }

}
