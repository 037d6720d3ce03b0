/*
 * Reveals the rating bar row when the untyped result is a UserConfig whose value is "1". Any other
 * result leaves its visibility unchanged rather than hiding it.
 */
package com.valmelio.driver.core.supply

import android.view.View
import android.widget.LinearLayout
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.UserConfig

class UserConfigCallListener(private val activity: SupplyDetailActivity) : RemoteDataCall<Any?> {
    override fun successCall(data: Any?) {
        if (data is UserConfig && "1" == data.value) {
            activity.findViewById<LinearLayout>(R.id.linearRatingBar).visibility = View.VISIBLE
        }
    }
}
