package com.valmelio.driver.adapter

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelvolix.commonlibrary.image.ImageLoader
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.data.entity.ResourceItemEntity

/**
 * The cargo-source list: rows drawn as CollectListAdapter draws them. hiddenSupplyMsg hides the
 * cargo details and price from drivers not yet allowed to see them; hasLocationPermission says
 * whether distances can be shown (set by initMainPresenter from the host's permission). The reward
 * row (isFromReward) has its own type and layout: its first banner's picture.
 */
open class ResourceListAdapter : CollectListAdapter() {

    var hiddenSupplyMsg: Boolean = false

    var hasLocationPermission: Boolean = false

    fun initMainPresenter(activity: BaseActivity) {
        hasLocationPermission = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun getDefItemViewType(position: Int): Int =
        if (data[position].isFromReward) REWARD_TYPE else super.getDefItemViewType(position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == REWARD_TYPE) createBaseViewHolder(parent, R.layout.item_source_reward)
        else super.onCreateDefViewHolder(parent, viewType)

    override fun convert(helper: BaseViewHolder, item: ResourceItemEntity) {
        if (item.isFromReward) {
            helper.addOnClickListener(R.id.linearBanner)
            ImageLoader.load(mContext, item.bannerList?.firstOrNull()?.bannerPic, helper.getView<ImageView>(R.id.iv_reward_banner))
            return
        }
        super.convert(helper, item)
        // The price and number as the favourites rows show them; 立即接单 reaches the host's call_order branch.
        helper.setText(R.id.tvSinglePrice, if (item.priceStr.isNullOrEmpty()) "${item.price}" else item.priceStr)
            .setText(R.id.tvSinglePriceUnit, item.priceUnitDesc)
            .setText(R.id.tvCargoNum, item.cargoSourceNumber)
            .addOnClickListener(R.id.call_order)
        helper.setGone(R.id.tv_info, !hiddenSupplyMsg)
        helper.setGone(R.id.linearPrice, !hiddenSupplyMsg)
        helper.setGone(R.id.up_distance, hasLocationPermission && !item.distance.isNullOrEmpty())
    }

    companion object {
        const val REWARD_TYPE = 1
    }
}
