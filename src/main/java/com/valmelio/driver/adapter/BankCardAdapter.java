/*
 * Renders each bank card row with a status badge chosen by the card's status type, the bank logo
 * loaded through ImageLoader with a default drawable, the bank name and a masked card number
 * showing the last four digits. The more icon is registered as a child click view, so taps on it
 * reach the list's item child click listener instead of the row click.
 */
package com.valmelio.driver.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.BankCardEntity;

public class BankCardAdapter extends BaseQuickAdapter<BankCardEntity, BaseViewHolder> {

  public BankCardAdapter() {
    super(R.layout.item_bank_card);
  }

  @Override
  protected void convert(BaseViewHolder helper, BankCardEntity item) {
    helper.addOnClickListener(R.id.iv_more);
    // setGone shows the more icon when isShowOperate is true and makes it GONE otherwise.
    helper.setGone(R.id.iv_more, item.isShowOperate());
    // Types 1 and 3 get amber text on a pale yellow tint (labels for applying and under review).
    // Types 2 and 4 both get red text on a pale red tint with the review-failed label. Any other
    // value hides the badge, so a recycled row drops a stale status.
    switch (item.getStatusType()){
      case 1:
        helper.setGone(R.id.tv_card_status,true)
        .setText(R.id.tv_card_status,"申请中").setTextColor(R.id.tv_card_status,ContextCompat.getColor(mContext,R.color.color_f7b500));
        helper.getView(R.id.tv_card_status).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_fff4d5)));
        break;
      case 2:
        helper.setGone(R.id.tv_card_status,true)
                .setText(R.id.tv_card_status,"审核失败").setTextColor(R.id.tv_card_status, ContextCompat.getColor(mContext,R.color.red));
        helper.getView(R.id.tv_card_status).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_ffe5e5)));
        break;
      case 3:
        helper.setGone(R.id.tv_card_status,true)
                .setText(R.id.tv_card_status,"审核中").setTextColor(R.id.tv_card_status,ContextCompat.getColor(mContext,R.color.color_f7b500));
        helper.getView(R.id.tv_card_status).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_fff4d5)));
        break;
      case 4:
        helper.setGone(R.id.tv_card_status,true)
                .setText(R.id.tv_card_status,"审核失败").setTextColor(R.id.tv_card_status, ContextCompat.getColor(mContext,R.color.red));
        helper.getView(R.id.tv_card_status).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.color_ffe5e5)));
        break;
      default:
        helper.setGone(R.id.tv_card_status,false);
        break;
    }
    ImageLoader.load(mContext, item.getBankLogoPath(), R.drawable.default_head, (ImageView) helper.getView(R.id.image_bank));
    helper.setText(R.id.txt_bank_name, StringUtils.isEmpty(item.getBankName()) ? "----" : item.getBankName());
    // The code's last four characters are shown, e.g. "6222021234567890" gives "**** **** ****
    // 7890". An empty code shows four asterisks in their place.
    helper.setText(R.id.txt_bank_card, "**** **** **** " + (StringUtils.isEmpty(item.getCode()) ? "****" : item.getCode().substring(item.getCode().length() - 4)));
  }
}
