package com.valmelio.driver.adapter

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.data.entity.ResourceItemEntity

/**
 * The cargo-source list: rows drawn as CollectListAdapter draws them. hiddenSupplyMsg hides the
 * cargo details and price from drivers not yet allowed to see them; hasLocationPermission says
 * whether distances can be shown (set by initMainPresenter from the host's permission).
 */
open class ResourceListAdapter : CollectListAdapter() {

    var hiddenSupplyMsg: Boolean = false

    var hasLocationPermission: Boolean = false

    fun initMainPresenter(activity: BaseActivity) {
        hasLocationPermission = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun convert(helper: BaseViewHolder, item: ResourceItemEntity) {
        super.convert(helper, item)
        helper.setGone(R.id.tv_info, !hiddenSupplyMsg)
        helper.setGone(R.id.linearPrice, !hiddenSupplyMsg)
        helper.setGone(R.id.up_distance, hasLocationPermission && !item.distance.isNullOrEmpty())
    }
}
