/*
 * Binds a fuel station row with its name, distance in kilometres, current price and a
 * struck-through market price.
 */
package com.valmelio.driver.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.OilDataEntity;

public class OilAdapter extends BaseQuickAdapter<OilDataEntity.ListBean, BaseViewHolder> {


    public OilAdapter() {
        super(R.layout.item_oil);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilDataEntity.ListBean item) {

        helper.setText(R.id.txt_oil_name, StringUtils.isEmptyFormat(item.getStationName()));
        helper.setText(R.id.txt_oil_distance, "距离" + item.getDistance() + "公里");
        // Appending an empty string turns the price into text before it reaches setText, whatever
        // type the getter returns.
        helper.setText(R.id.txt_oil_money, item.getPrice() + "");
        helper.setText(R.id.txt_original_money, "市场价" + item.getOriginalPrice()+"元/升");
        TextView textView = helper.getView(R.id.txt_original_money);
        // The strike-through flag is OR-ed onto the existing flags, so repeated binds on a reused
        // view keep it set without dropping other paint flags.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
