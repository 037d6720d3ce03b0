/*
 * Backs an editable image grid in which type-2 items hold picture URLs and a type-1 item is the
 * add tile. The tile sits after the images only while fewer than maxImgNum images are shown.
 * addImgInfo, removeImgInfo and setImgCanEdit rebuild or patch the list around that rule.
 */
package com.valmelio.driver.core.order

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.ImgInfo

/**
 * 图片适配器
 */
class PicContentAdapter : BaseMultiItemQuickAdapter<ImgInfo, BaseViewHolder>(ArrayList()) {

    var maxImgNum = 5
    var canEdit = true

    init {
        addItemType(1, R.layout.item_img_add)
        addItemType(2, R.layout.item_img_content)
    }

    override fun convert(holder: BaseViewHolder, item: ImgInfo) {
        holder.addOnClickListener(R.id.iv_delete)
        when (holder.itemViewType) {
            2 -> {
                // The delete icon is visible only when canEdit is true and gone otherwise.
                holder.setGone(R.id.iv_delete, canEdit)
                Glide.with(mContext).load(item.picUrl).into(holder.getView<ImageView>(R.id.iv_content))
            }
            else -> {
            }
        }
    }


    fun addImgInfo(urls: List<String>) {
        // Images are added only once the list holds at least one item, such as the add tile placed
        // by setImgCanEdit.
        if (data.isEmpty()) return
        val imgInfoS = ArrayList<ImgInfo>()
        for (url in urls) {
            val imgInfo = ImgInfo(2)
            imgInfo.picUrl = url
            imgInfoS.add(imgInfo)
        }
        val oldData = data.filter { it.itemType == 2 }.toMutableList()
        // Below the limit, the new images go in at the add tile's index and push the tile to the
        // end: 2 images plus 2 new ones are inserted from index 2. Reaching the limit, as with 3 +
        // 2 = 5, replaces the list with images only and drops the tile.
        if (oldData.size + urls.size < maxImgNum) {
            addData(oldData.size, imgInfoS)
        } else {
            oldData.addAll(imgInfoS)
            setNewData(oldData)
        }
    }

    fun removeImgInfo(position: Int) {
        val oldData = data.filter { it.itemType == 2 }.toMutableList()
        // A full list has no tile, so removing one image rebuilds the list with the tile appended.
        // Otherwise the row at position is removed directly.
        if (oldData.size == maxImgNum) {
            oldData.removeAt(position)
            oldData.add(ImgInfo(1))
            setNewData(oldData)
        } else {
            remove(position)
        }
    }

    fun setImgCanEdit(edit: Boolean) {
        canEdit = edit

        val oldData = data.filter { it.itemType == 2 }.toMutableList()

        // Rebuilding from the images alone prevents a second tile when one already exists. Turning
        // editing off leaves the list unchanged and only rebinds the rows to hide the delete
        // icons.
        if (canEdit && oldData.size < maxImgNum) {
            oldData.add(ImgInfo(1))
            setNewData(oldData)
        }
        notifyDataSetChanged()
    }
}
