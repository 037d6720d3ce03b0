/*
 * Renders a sectioned list of selectable options: header rows show a section title, and item rows
 * show an option's name styled by its selected flag.
 */
package com.valmelio.driver.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.MySelectEntity;
import com.valmelio.driver.data.entity.SelectEntity;

public class SelectAdapter extends BaseSectionQuickAdapter<MySelectEntity, BaseViewHolder> {

    public SelectAdapter() {
        // The first layout is used for item rows and the second for header rows; the null starts
        // the adapter with no data.
        super(R.layout.item_select, R.layout.item_select_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySelectEntity item) {
        helper.setText(R.id.txt_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySelectEntity item) {
        SelectEntity select = item.t;
        // A row whose wrapped entity is null gets no text or styling here.
        if (select == null) {
            return;
        }
        TextView tv = helper.getView(R.id.txt_item);
        tv.setText(select.getName());
        // Background and text colour both key off the same flag, so a selected option gets the
        // highlight pair and every other option gets the plain white and black pair.
        tv.setBackgroundResource(select.isSelect() ? R.drawable.config_sh_select : R.drawable.config_white);
        tv.setTextColor(ContextCompat.getColor(mContext, select.isSelect() ? R.color.main_negotiable_type : R.color.detail_black));
    }
}
