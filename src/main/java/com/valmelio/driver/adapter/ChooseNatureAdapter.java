/*
 * Shows nature options as a single-choice list. Each text item is styled orange when its selet
 * value is 1 and grey otherwise. Tapping an item sets selet to 1 on it and 0 on every other item,
 * then redraws the whole list. The holder class, layout id and holder factory plug into the
 * project's BaseAdapter, which supplies getList and mContext.
 */
package com.valmelio.driver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseAdapter;
import com.valmelio.driver.data.entity.ListByCodeEntity;

public class ChooseNatureAdapter extends BaseAdapter<ListByCodeEntity, ChooseNatureAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView natureTypeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.natureTypeTv = itemView.findViewById(R.id.popup_nature_content_type);
        }
    }

    @Override
    protected void convert(ViewHolder holder, ListByCodeEntity data, final int position) {
        holder.natureTypeTv.setText(data.getText());
        // Only the value 1 counts as selected; any other value, including 0, gets the plain style.
        if (data.getSelet() == 1) {
            holder.natureTypeTv.setBackgroundResource(R.drawable.shape_radius_10_ff9d00);
            holder.natureTypeTv.setTextColor(mContext.getResources().getColor(R.color.yellow_ff9b00));
        } else {
            holder.natureTypeTv.setBackgroundResource(R.drawable.shape_radius_fafafa);
            holder.natureTypeTv.setTextColor(mContext.getResources().getColor(R.color.text_black_666));
        }
        holder.natureTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with three items and the second one tapped (position 1), the flags
                // become 0, 1, 0, so exactly one item is selected afterward.
                for (int j = 0; j < getList().size(); j++) {
                    if (j == position) {
                        getList().get(j).setSelet(1);
                    } else {
                        getList().get(j).setSelet(0);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder getHolder(View view,ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_nature_layout;
    }
}
