/*
 * Renders in-app message cards in two item types. Type 1 uses item_report_message and loads the
 * shipper logo. Type 2 uses item_deposit_tips and has no image. Both types set the content from
 * buildContentString, the shipper name and the phone, and register fl_close as a child-click
 * target, so closing is handled by whatever child-click listener the adapter has.
 * buildContentString picks a sentence template by msgType and shows the route part in bold dark
 * text; an unrecognised msgType gives empty content.
 */
package com.valmelio.driver.core.supply

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelvolix.commonlibrary.image.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.SourceMsgEntity

/**
 * 站内信adapter
 */
class MessageAdapter : BaseMultiItemQuickAdapter<SourceMsgEntity, BaseViewHolder>(null) {

    /**
     * Each row's type comes from the entity's item type; only types 1 and 2 are mapped to layouts
     * here.
     */
    init {
        addItemType(1, R.layout.item_report_message)
        addItemType(2, R.layout.item_deposit_tips)
    }

    /**
     * Created lazily, so mContext is read during the first binding and not when the adapter is
     * constructed; both spans are then reused for every message.
     */
    private val textColorSpan: ForegroundColorSpan by lazy {
        ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_black_333))
    }
    private val textStyleSpan: StyleSpan by lazy { StyleSpan(Typeface.BOLD) }

    override fun convert(helper: BaseViewHolder, item: SourceMsgEntity) {
        when (helper.itemViewType) {
            1 -> {
                // addOnClickListener only registers fl_close for the adapter's child-click
                // callback; handling the close is left to that listener.
                helper.setText(R.id.tv_content, buildContentString(item))
                    .setText(R.id.tv_linkman, item.shipperName)
                    .setText(R.id.tv_phone, item.shipperPhone)
                    .addOnClickListener(R.id.fl_close)


                // Falls back to default_head when the logo cannot be shown.
                ImageLoader.load(mContext, item.shipperLogo, R.drawable.default_head, helper.getView<ImageView>(R.id.iv_head))
            }
            2 -> {
                helper.setText(R.id.tv_content, buildContentString(item))
                    .setText(R.id.tv_linkman, item.shipperName)
                    .setText(R.id.tv_phone, item.shipperPhone)
                    .addOnClickListener(R.id.fl_close)
            }
        }

    }

    private fun buildContentString(item: SourceMsgEntity): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            // There is no else branch, so any other msgType returns an empty builder and the
            // content view shows blank.
            when (item.msgType) {
                "FCS_SHIPPER_AGREE_ORDERS" -> { //您好，您的报价从 北京 到 广州的运单55513货主同意您的报价请前往装货地址装货
                    append("您好，您的报价从 ")
                    // Both spans cover the whole route segment; for example, from 北京 to 广州 gives
                    // "北京 到 广州的运单", 10 chars, spans 0..10. Because of EXCLUSIVE_EXCLUSIVE, text
                    // appended later is not styled.
                    val address = SpannableStringBuilder(item.fromAddress + " 到 " + item.toAddress + "的运单").apply {
                        setSpan(textColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(textStyleSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Appending a Spanned copies its spans, shifted to where the segment lands, so
                    // only the route part is bold.
                    append(address)
                    // A null cargo source number becomes an empty string, so the literal "null"
                    // never appears in the message.
                    append("${if (item.cargoSourceNumber.isNullOrEmpty()) "" else item.cargoSourceNumber}货主同意您的报价请前往装货地址装货")
                }
                "FCS_SHIPPER_MODIFY_QUOTATION" -> { //您好，货主调整了运单号为555124,从 北京 到 广州的运费请前往查看
                    append("您好，货主调整了运单号为${if (item.cargoSourceNumber.isNullOrEmpty()) "" else item.cargoSourceNumber },从 ")
                    // Same styling as the agree branch, except that the route segment ends in 的运费.
                    val address = SpannableStringBuilder(item.fromAddress + " 到 " + item.toAddress + "的运费").apply {
                        setSpan(textColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(textStyleSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    append(address)
                    append("请前往查看")
                }
                "pay_deposit_to_driver" -> { //您好，货源编码：200101,从 上海 到 北京，货主同意你的报价，请尽快在订单-待接单支付履约金！
                    append("您好，货源编码：${if (item.cargoSourceNumber.isNullOrEmpty()) "" else item.cargoSourceNumber },从 ")
                    // Here the styled segment is only the two addresses, with no suffix after
                    // them.
                    val address = SpannableStringBuilder(item.fromAddress + " 到 " + item.toAddress).apply {
                        setSpan(textColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(textStyleSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    append(address)
                    append("，货主同意你的报价，请尽快在订单-待接单支付履约金！")
                }
            }
        }
    }

}
