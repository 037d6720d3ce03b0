/*
 * Binds each bank entry to a row showing its name, with the check mark shown and the name tinted
 * blue only when the entry is checked.
 */
package com.valmelio.driver.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.BankEntity;

public class BankAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {


    public BankAdapter() {
        super(R.layout.item_bank, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankEntity item) {
        helper.setText(R.id.txt_bank_name, item.getBank());
        // setVisible switches between VISIBLE and INVISIBLE, so the check mark keeps its space and
        // the row layout does not shift when the selection changes.
        helper.setVisible(R.id.img_check, item.isCheck());
        helper.setTextColor(R.id.txt_bank_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.app_blue : R.color.text_black_333));
    }
}
