/*
 * Counts down in one-second steps on the supply detail screen. Each tick shows the remaining time
 * in the payment tip, and at the end the time group is hidden and the activity's onResume is
 * called.
 */
package com.valmelio.driver.core.supply

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.TimeUtils
import com.valmelio.driver.R

class SupplyCountDownTimer(millisInFuture: Long, private val activity: SupplyDetailActivity) :
  CountDownTimer(millisInFuture, 1000) {

  override fun onTick(millisUntilFinished: Long) {
    // Span between the remaining milliseconds and zero, formatted with at most four units.
    val tickString = TimeUtils.getFitTimeSpan(millisUntilFinished, 0, 4)
    activity.findViewById<Group>(R.id.time_group).visibility = View.VISIBLE
    activity.findViewById<TextView>(R.id.tv_time_tips).text =
      "${tickString}之内支付履约金则接单成功"
  }

  override fun onFinish() {
    activity.findViewById<Group>(R.id.time_group).visibility = View.GONE
    activity.onResume()
  }
}
