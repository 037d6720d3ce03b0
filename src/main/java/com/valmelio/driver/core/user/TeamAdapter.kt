/*
 * Binds CaptainItem rows to item_car_team: name, car number, and a line joining length and type,
 * so length 9.6 and type "X" give "9.6米 | X". The sign-out button is registered for child clicks,
 * and the logo is loaded with default_head passed as the default image.
 */
package com.valmelio.driver.core.user

import android.widget.ImageView

import com.pelvolix.commonlibrary.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.CaptainItem

class TeamAdapter : BaseQuickAdapter<CaptainItem, BaseViewHolder>(R.layout.item_car_team) {
    override fun convert(helper: BaseViewHolder, item: CaptainItem) {
        helper.addOnClickListener(R.id.btn_sign_out)
            .setText(R.id.tv_car_name, item.realName)
            .setText(R.id.tv_car_number, item.carNumber)
            .setText(R.id.tv_car_type, item.carLength.toString() + "米 | " + item.carType)
        val imageView = helper.getView<ImageView>(R.id.iv_car)
        ImageLoader.load(mContext, item.logo, R.drawable.default_head, imageView)
    }
}
