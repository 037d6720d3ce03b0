/*
 * Binds the selectable fuel grades of one station: a check icon that follows the item's check
 * flag, the grade with its name in parentheses, the price, and a struck-through market price.
 */
package com.valmelio.driver.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.OilDetailEntity;

public class OilDetailAdapter extends BaseQuickAdapter<OilDetailEntity.OilStationModelBean.OilInfoModelListBean, BaseViewHolder> {


    public OilDetailAdapter() {
        super(R.layout.item_oil_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilDetailEntity.OilStationModelBean.OilInfoModelListBean item) {


        // The background is swapped on every bind, so changing an item's check flag and notifying
        // the adapter is enough to move the selection mark.
        helper.setBackgroundRes(R.id.img_check,item.isCheck()?R.drawable.red_selected_icon:R.drawable.not_select);
        helper.setText(R.id.txt_oil_level, item.getOilType() + "  (" + item.getOilName() + ")");
        helper.setText(R.id.txt_oil_money, item.getPrice() + "");
        helper.setText(R.id.txt_original_money, "市场价" + item.getOriginalPrice()+"元/升");
        TextView textView = helper.getView(R.id.txt_original_money);
        // OR-ing the flag keeps the strike-through in place on reused views without clearing other
        // paint flags.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
