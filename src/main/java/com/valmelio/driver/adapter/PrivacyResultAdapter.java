/*
 * Shows a list of ResultConfig options, each with a name and a check image, and tracks which ones
 * the user has ticked. The selection lives in selectList rather than in the items. Binding paints
 * each image from that list, and a tap on the image toggles both the list and the image. Callers
 * read the choices through getSelectList.
 */
package com.valmelio.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.ResultConfig;

import java.util.ArrayList;
import java.util.List;

public class PrivacyResultAdapter extends RecyclerView.Adapter<PrivacyResultAdapter.PrivacyResultHolder> {

    /**
     * Stores the caller's list as given; its size and order define the rows.
     */
    private List<ResultConfig> expenseList;
    /**
     * Holds ticked options in tap order; contains and remove decide membership through
     * ResultConfig's equals.
     */
    private List<ResultConfig> selectList;

    public PrivacyResultAdapter(List<ResultConfig> expenseList) {
        this.expenseList = expenseList;
        this.selectList = new ArrayList<>();
    }

    public List<ResultConfig> getSelectList() {
        // Returns the adapter's own list, not a copy, so later taps keep changing what the caller
        // holds.
        return selectList;
    }

    @Override
    public PrivacyResultHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_privacy_result_item,viewGroup,false);
        return new PrivacyResultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PrivacyResultHolder viewHolder, final int i) {
        final int num = i;
        viewHolder.tvName.setText(expenseList.get(num).getText());
        // Each bind repaints the image from the selection, so a recycled holder shows the state of
        // its new item.
        viewHolder.imageView.setBackgroundResource(selectList.contains(expenseList.get(num)) ? R.drawable.ic_check : R.drawable.ic_uncheck);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num is fixed when the row is bound, and each rebind installs a new listener with
                // the new index; the image is set directly because only this row's check state
                // changes.
                if (selectList.contains(expenseList.get(num))) {
                    viewHolder.imageView.setBackgroundResource(R.drawable.ic_uncheck);
                    selectList.remove(expenseList.get(num));
                } else {
                    viewHolder.imageView.setBackgroundResource(R.drawable.ic_check);
                    selectList.add(expenseList.get(num));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return expenseList.size();
    }

    static class PrivacyResultHolder extends RecyclerView.ViewHolder{
        public TextView tvName;
        public ImageView imageView;

        public PrivacyResultHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

}
