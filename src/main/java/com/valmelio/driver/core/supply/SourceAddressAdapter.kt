/*
 * Binds Address rows into item_source_address views, building a two-style address line, a coloured
 * contact phone and, for addressAttribute 1, a distance and drive-time string. buildDistanceFromMe
 * reads the caller-supplied distanceMap by a "longitude,latitude" key and formats its metres and
 * duration. setShowContact flips one flag shared by every row and rebinds the whole list.
 */
package com.valmelio.driver.core.supply

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.Address
import com.valmelio.driver.data.entity.DistanceMsg
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.utils.TimeUtils
import com.valmelio.driver.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode

class SourceAddressAdapter(addressList: List<Address>) :
    BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_source_address, addressList) {
    /**
     * convert applies this to ll_user in every row; it changes only through setShowContact, which
     * then refreshes the list.
     */
    private var needShowContact = false
    var distanceMap: Map<String, DistanceMsg> = mutableMapOf()

    override fun convert(helper: BaseViewHolder, item: Address) {
        val tvFirst = helper.getView<TextView>(R.id.tv_first_address)
        // Attribute 1 rows show the type tag and the drive distance without iv_position, and
        // addressType 1 picks the orange background over the blue one. Attribute 2 rows show
        // iv_position with an empty tag and no distance. Any other value leaves these views as the
        // holder last had them.
        when (item.addressAttribute) {
            1 ->
            {
                helper.setGone(R.id.iv_position, false)
                    .setGone(R.id.tv_detail_nav, true)
                helper.setText(R.id.tv_address_tag, if (item.addressType == 1) "装" else "卸")
                    .setBackgroundRes(
                        R.id.tv_address_tag,
                        if (item.addressType == 1) R.drawable.shape_radius_10_ef763f else R.drawable.shape_radius_10_007ddc
                    )
                    .setText(R.id.tv_detail_nav, buildDistanceFromMe(item))
            }
            2 ->
            {
                helper.setGone(R.id.iv_position, true)
                    .setGone(R.id.tv_detail_nav, false)
                helper.setText(R.id.tv_address_tag, "")
                    .setBackgroundRes(R.id.tv_address_tag, R.drawable.shape_radius_10_ef763f)
            }
        }

        // The colour span covers the whole returned string, which is shown only when concatPhone
        // is non-empty.
        val contactPhone = SpannableString(Utils.dealPrivacyPhone(item.concatPhone))
        contactPhone.setSpan(
            ForegroundColorSpan(
                mContext.let { ContextCompat.getColor(it, R.color.bank_blue) }
            ), 0, contactPhone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 省市区
        val provinceSb = StringBuilder(item.province)
        // An empty city or district is skipped together with its dash, so province "A" with an
        // empty city and district "C" yields "A-C".
        if (item.city.isNotEmpty()) provinceSb.append("-${item.city}")
        if (item.district.isNotEmpty()) provinceSb.append("-${item.district}")
        val addressSb = SpannableStringBuilder()
        addressSb.append(provinceSb).append(" ").append(item.address)
        // The 16sp size and the bold style cover only the province prefix, so the detailed address
        // keeps the TextView's own style.
        addressSb.setSpan(  //字体大小
            AbsoluteSizeSpan(ScreenUtils.sp2px(tvFirst.context, 16)),
            0,
            provinceSb.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        addressSb.setSpan(StyleSpan(Typeface.BOLD), 0, provinceSb.length, 34);
        // The row whose layoutPosition equals data.size - 1 gets white, and every other row gets
        // app_white.
        helper.setText(R.id.tv_first_address, addressSb)
            .setText(R.id.tv_contact_people, if (item.concatName.isNotEmpty()) ("联系人：${item.concatName}") else "")
            .setText(
                R.id.tv_call_phone,
                if (item.concatPhone.isNotEmpty()) contactPhone else ""
            )
            .setGone(R.id.ll_user, needShowContact)
            .setBackgroundRes(
                R.id.detailCl,
                if (helper.layoutPosition == data.size - 1) R.color.white else R.color.app_white
            )
            .addOnClickListener(R.id.ll_user)
    }

    fun setShowContact(show: Boolean) {
        needShowContact = show
        notifyDataSetChanged()
    }

    fun buildDistanceFromMe(item: Address): String {
        // When the key is missing this returns an empty string, which attribute 1 rows show as
        // their distance text.
        if (distanceMap.containsKey("${item.longitude},${item.latitude}")) {
            val distanceMsg = distanceMap["${item.longitude},${item.latitude}"]
            // Metres become kilometres rounded HALF_UP to one decimal, so 1250 becomes 1.3.
            val bigDecimal = BigDecimal(distanceMsg!!.distance.toDouble() / 1000)
                .setScale(1, RoundingMode.HALF_UP)
            val time = TimeUtils.getTime(distanceMsg!!.duration.toInt())
            // Two fields are read as minutes and seconds, and three as hours, minutes and seconds.
            // Zero fields are dropped, so "01:05:00" yields only hours and minutes. Any other
            // field count leaves the time part empty.
            val split = time.split(":")
            val stringBuilder = StringBuilder()
            if (split.size == 2) {
                if (split[0].toInt() > 0)
                    stringBuilder.append("${split[0].toInt()}分钟")
                if (split[1].toInt() > 0)
                    stringBuilder.append("${split[1].toInt()}秒")
            } else if (split.size == 3) {
                if (split[0].toInt() > 0)
                    stringBuilder.append("${split[0].toInt()}小时")
                if (split[1].toInt() > 0)
                    stringBuilder.append("${split[1].toInt()}分钟")
                if (split[2].toInt() > 0)
                    stringBuilder.append("${split[2].toInt()}秒")
            }
            return "距您${bigDecimal}公里，驾车约${stringBuilder}"
        }
        return ""
    }
}
