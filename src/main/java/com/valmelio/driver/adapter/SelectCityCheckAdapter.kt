/*
 * Lists selected districts by short name, each with an icon whose taps go to the adapter's
 * child-click listener. After layout, the icon's tap area is grown by 8dp on every side through a
 * `TouchDelegate` on its parent.
 */
package com.valmelio.driver.adapter

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.DistrictEntity

class SelectCityCheckAdapter : BaseQuickAdapter<DistrictEntity, BaseViewHolder>(R.layout.item_selected_city, mutableListOf<DistrictEntity>()) {
    override fun convert(helper: BaseViewHolder, item: DistrictEntity) {

        helper.setText(R.id.txt_item, item.shortName)
        helper.addOnClickListener(R.id.imageView)
        helper.getView<View>(R.id.imageView).apply {
            // `post` waits until the view has been laid out. Before that, `getHitRect` would give
            // an empty rectangle.
            post {
                val parentView = parent as? View ?: return@post
                val touchZone = Rect().run {
                    getHitRect(this)
                    // A negative inset grows the rectangle. At density 3 the delta is -24px, so a
                    // 48px-wide icon gets a 96px-wide tap area.
                    val delta = -(8 * mContext.resources.displayMetrics.density).toInt()
                    // 向四面各扩展8dp
                    inset(delta, delta)
                    this
                }
                // A parent holds only one `TouchDelegate`, so this replaces any delegate set
                // earlier on the same parent.
                parentView.touchDelegate = TouchDelegate(touchZone, this)
            }
        }
    }

}
