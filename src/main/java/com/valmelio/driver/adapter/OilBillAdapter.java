/*
 * Binds fuel purchase records: litres, fuel name and grade on one line, a coloured state label,
 * the amount with a yuan sign, and the time.
 */
package com.valmelio.driver.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.OilBillEntity;

public class OilBillAdapter extends BaseQuickAdapter<OilBillEntity, BaseViewHolder> {


    public OilBillAdapter() {
        super(R.layout.item_oil_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilBillEntity item) {

        // With litres 50, name A and type B, the line reads "50升A  (B)".
        helper.setText(R.id.txt_msg, item.getOilNum() + "升" + item.getOilName() + "  (" + item.getOilType() + ")");

        /*1 已成功；2 已取消**/
        int stateCode = item.getState();

        // Only states 1 and 2 set the label, each with its own colour. Any other state leaves the
        // text and colour that the reused view last had.
        switch (stateCode) {
            case 1:
                helper.setText(R.id.txt_state, "已成功");
                helper.setTextColor(R.id.txt_state, Color.parseColor("#29A602"));
                break;
            case 2:
                helper.setText(R.id.txt_state, "已取消");
                helper.setTextColor(R.id.txt_state, Color.parseColor("#FC0404"));
                break;
        }

        helper.setText(R.id.txt_money, "¥" + item.getMoney());
        helper.setText(R.id.txt_time, item.getMktime());
    }
}
