/*
 * Binds each ArticleModel to an item_guide_data row: the titles, the button label and a
 * Glide-loaded image. Button clicks go to the adapter's child-click listener.
 */
package com.valmelio.driver.widget

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.ArticleModel

/** The articles of the new-user guide; the row's button (tvButton) opens the article. */
class GuideDataAdapter : BaseQuickAdapter<ArticleModel, BaseViewHolder>(R.layout.item_guide_data) {

    override fun convert(helper: BaseViewHolder, item: ArticleModel) {
        // An isReadId of 1 gives the read label; any other value gives the invitation label.
        helper.setText(R.id.tvTitle, item.titleMain)
            .setText(R.id.tvSubTitle, item.titleSub)
            .setText(R.id.tvButton, if (item.isReadId == 1) "已读" else "去看看")
            .addOnClickListener(R.id.tvButton)
        Glide.with(mContext).load(item.imgUrl).into(helper.getView<ImageView>(R.id.ivImage))
    }
}
