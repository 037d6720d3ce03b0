/*
 * Copies a SourceDistanceDetail into three TextViews of the supply detail screen: loading
 * distance, estimated mileage and estimated time.
 */
package com.valmelio.driver.core.supply

import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.SourceDistanceDetail

internal class DistanceDetailHandler(private val activity: SupplyDetailActivity) :
  Function1<SourceDistanceDetail, Unit> {
  override fun invoke(data: SourceDistanceDetail) {
    // Each view is looked up again on every call, so the handler holds no view references of its
    // own.
    activity.findViewById<TextView>(R.id.tv_my_distance).text =
      data.loadingDistance
    activity.findViewById<TextView>(R.id.tv_total_distance).text =
      data.estimatedMileage
    activity.findViewById<TextView>(R.id.tv_use_times).text =
      data.estimatedTime
  }
}
