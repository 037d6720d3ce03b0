/*
 * Applies the fetched source detail to the activity and stops the supply_refresh pull-to-refresh
 * spinner, whether the request succeeds or fails.
 */
package com.valmelio.driver.core.supply

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.data.entity.SourceDetail

class SourceDetailCallListener(private val activity: SupplyDetailActivity) : RemoteDataCall<SourceDetail> {
    override fun loadingCall() {
    }

    override fun successCall(data: SourceDetail) {
        activity.changeViewApplyData(data)
        activity.findViewById<SwipeRefreshLayout>(R.id.supply_refresh).isRefreshing = false
    }

    override fun failCall(throwable: Throwable) {
        // The base failCall runs first, and the spinner is still stopped so the view does not stay
        // in its refreshing state.
        super.failCall(throwable)
        activity.findViewById<SwipeRefreshLayout>(R.id.supply_refresh).isRefreshing = false
    }
}
