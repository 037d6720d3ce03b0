/*
 * Binds each selectable car type to a text item. A selected entry gets the select background with
 * white text, and an unselected one gets the white background with dark text. The adapter only
 * reads the select flag and never changes it.
 */
package com.valmelio.driver.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.SelectEntity;

public class CarTypeAdapter extends BaseQuickAdapter<SelectEntity, BaseViewHolder> {
  public CarTypeAdapter() {
    super(R.layout.item_select);
  }

  @Override
  protected void convert(BaseViewHolder helper, SelectEntity entity) {
    helper.setText(R.id.txt_item, entity.getData());
    helper.setBackgroundRes(R.id.txt_item, entity.isSelect() ? R.drawable.config_sh_select : R.drawable.config_white);
    helper.setTextColor(R.id.txt_item, ContextCompat.getColor(mContext, entity.isSelect() ? R.color.white : R.color.detail_black));
  }
}
