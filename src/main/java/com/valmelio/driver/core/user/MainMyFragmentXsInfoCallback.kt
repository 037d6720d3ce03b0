/*
 * Pushes an XS account info result into the owning fragment. It ends the pull-to-refresh, hides
 * the info row for status "3", and for statuses "1", "4" and "2" fills the text through
 * setXSTextInfo and restyles the status label. Any other status, or a null bean, leaves the label
 * unchanged.
 */
package com.valmelio.driver.core.user

import android.view.View
import androidx.core.content.ContextCompat
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.XSAccountInfo

class MainMyFragmentXsInfoCallback(private val fragment: MainMyFragment) : Function1<XSAccountInfo?, Unit>{
    override fun invoke(bean: XSAccountInfo?) {
        // Done first so the refresh stops even when the result is null.
        fragment.refreshLayout.finishRefresh()
        // A null bean or status is not "3", so the row stays visible.
        fragment.llXSInfo.visibility = if (bean?.status == "3") View.GONE else View.VISIBLE
        bean?.status?.apply {
            when (this) {
                "4", "1" -> {
                    fragment.setXSTextInfo(bean)
                    fragment.tvXSStatus.text = "去上传"
                    fragment.tvXSStatus.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_fd823e))
                    fragment.tvXSStatus.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.shape_radius_15_fff4dc
                    )
                }
                "2" -> {
                    fragment.setXSTextInfo(bean)
                    fragment.tvXSStatus.text = "审核中"
                    fragment.tvXSStatus.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                    fragment.tvXSStatus.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.shape_radius_15_storke_ffc276
                    )
                }
            }
        }
    }
}
