/*
 * Shows the given car number strings one per row, setting each string as the row's text unchanged.
 */
package com.valmelio.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;

import java.util.List;

public class CarCheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public CarCheckAdapter(List<String> data) {
    super(R.layout.item_check_car_number, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    helper.setText(R.id.txt_car_number, item);
  }
}
