/*
 * Binds each car color entry to a row with its name. A checked entry shows the check image and
 * blue text, and any other entry hides the image and uses dark text.
 */
package com.valmelio.driver.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.CarColorEntity;

public class CarColorAdapter extends BaseQuickAdapter<CarColorEntity, BaseViewHolder> {
  public CarColorAdapter() {
    super(R.layout.item_car_color);
  }

  @Override
  protected void convert(BaseViewHolder helper, CarColorEntity item) {
    helper.setText(R.id.txt_car_color, item.getColor());
    // setGone makes the image GONE when the entry is unchecked, so an unchecked row reserves no
    // space for it.
    helper.setGone(R.id.img_check, item.isCheck());
    helper.setTextColor(R.id.txt_car_color, ContextCompat.getColor(mContext, item.isCheck() ? R.color.app_blue
    : R.color.text_black_333));
  }
}
