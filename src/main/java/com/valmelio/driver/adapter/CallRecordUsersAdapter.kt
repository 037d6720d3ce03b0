/*
 * Binds each ShipperRecord of a call history to one row: avatar, shipper label, agent badge, phone
 * text, call count, talk duration, time and an optional remark. Clicks on the add-remark and call
 * buttons both go to the same RecordUserAdapterClickListener, with the clicked view and the
 * record, so the listener tells the two apart by the view. The bottom divider is hidden for the
 * row matched by the last data index.
 */
package com.valmelio.driver.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvolix.commonlibrary.utils.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.CallRecordEntity
import com.valmelio.driver.utils.TimeUtils

class CallRecordUsersAdapter(
    var clickListener: RecordUserAdapterClickListener
) : BaseQuickAdapter<CallRecordEntity.ShipperRecord, BaseViewHolder>(R.layout.layout_phone_record_users_item) {

    /**
     * A null holder or a null item leaves the row unbound.
     */
    override fun convert(holder: BaseViewHolder?, item: CallRecordEntity.ShipperRecord?) {
        if (holder == null) {
            return
        }
        if (item != null) {
            // The logo is cropped to a circle, and default_head is shown if loading fails.
            Glide.with(mContext).load(item.shipperLogo)
                .circleCrop()
                .error(ContextCompat.getDrawable(mContext, R.drawable.default_head))
                .into(holder.getView<ImageView>(R.id.user_head_img))
            // TextUtils.isEmpty already covers null and empty. Only the first character of the
            // name is shown, followed by a fixed suffix.
            if (!TextUtils.isEmpty(item.shipperName) && item.shipperName!!.isNotEmpty()) {
                holder.getView<TextView>(R.id.phone_tv).text = "${item.shipperName!!.substring(0, 1)}调度"
            } else {
                holder.getView<TextView>(R.id.phone_tv).text = ""
            }
            // userType 10 shows only the second badge, 51 shows only the first, and any other
            // value shows neither.
            when (item.userType) {
                10 -> {
                    holder.getView<ImageView>(R.id.imageAgent1).visibility = View.GONE
                    holder.getView<ImageView>(R.id.imageAgent2).visibility = View.VISIBLE
                }
                51 -> {
                    holder.getView<ImageView>(R.id.imageAgent1).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.imageAgent2).visibility = View.GONE
                }
                else -> {
                    holder.getView<ImageView>(R.id.imageAgent1).visibility = View.GONE
                    holder.getView<ImageView>(R.id.imageAgent2).visibility = View.GONE
                }
            }
            // shipperPhone is asserted non-null. A non-empty number is passed through
            // StringUtils.getPhoneHide4, and an empty one shows nothing.
            holder.getView<TextView>(R.id.tvPhoneNum).text = if(item.shipperPhone!!.isNotEmpty())
                "${StringUtils.getPhoneHide4(item.shipperPhone)}"
                else ""
            // Example: times 3 shows "(3)".
            holder.getView<TextView>(R.id.count_tv).text = "(${item.times})"
            holder.getView<TextView>(R.id.talkTimeTv).text =
                if (item.state == 20) item.durationTime else "未接通"
            holder.getView<TextView>(R.id.time_tv).text =
                if (TextUtils.isEmpty(item.createTimeShow)) {
                    // The precomputed createTimeShow is preferred. If it is empty, createTime is
                    // formatted, and a null createTime reaches the formatter as the text "null".
                    TimeUtils.get().formatWeChatTime("${item.createTime}")
                } else {
                    item.createTimeShow
                }
            // The listeners are set again on every bind, so a recycled row reports its current
            // item.
            holder.getView<TextView>(R.id.addRemarkTv).setOnClickListener {
                clickListener.click(it, item)
            }
            holder.getView<TextView>(R.id.callPhoneTv).setOnClickListener {
                clickListener.click(it, item)
            }
            holder.getView<View>(R.id.viewBottom).visibility =
                if (getParentPosition(item) == data.size - 1) View.GONE else View.VISIBLE
            // An empty remark uses GONE, so the row collapses instead of leaving a blank gap.
            if (!TextUtils.isEmpty(item.remark)) {
                holder.getView<TextView>(R.id.remark_tv).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.remark_tv).text = item.remark
            } else {
                holder.getView<TextView>(R.id.remark_tv).visibility = View.GONE
            }
        }
    }
}
