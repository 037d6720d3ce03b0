/*
 * Shows one row per insurance premium entry of an order. The adapter keeps the list it was built
 * with and inflates a fixed item layout per row. On bind it turns the entry's numeric policy type
 * into a name label, copies its pay-state text, and toggles a marker for entries paid on the
 * shipper's behalf. The nested holder looks up the three text views once, so each bind only sets
 * their content.
 */
package com.valmelio.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.OrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class InsuranceShowAdapter extends RecyclerView.Adapter<InsuranceShowAdapter.InsuranceShowHolder> {

    /**
     * Backing list, taken as passed to the constructor. Its size is the row count and each
     * position indexes it directly, so it must be non-null and must not change size without the
     * adapter being notified.
     */
    private List<OrderDetailEntity.PremiumInfo> expenseList;


    public InsuranceShowAdapter(List<OrderDetailEntity.PremiumInfo> data) {
        this.expenseList = data;
    }

    /**
     * 把【意外保障】放在列表中的末尾
     */
    private List<OrderDetailEntity.PremiumInfo> sortListForPreN(List<OrderDetailEntity.PremiumInfo> originalList) {
        final int POLICY_TYPE_FOR_PRE_N = 40;
        List<OrderDetailEntity.PremiumInfo> returnList = new ArrayList<>();
        List<OrderDetailEntity.PremiumInfo> tempList = new ArrayList<>();
        List<OrderDetailEntity.PremiumInfo> tempListForPreN = new ArrayList<>();
        for (int i = 0; i < originalList.size(); i++) {
            if (originalList.get(i).getPolicyType() == POLICY_TYPE_FOR_PRE_N) {
                tempListForPreN.add(originalList.get(i));
            } else {
                tempList.add(originalList.get(i));
            }
        }
        returnList.addAll(tempList);
        returnList.addAll(tempListForPreN);
        return returnList;
    }

    @Override
    public InsuranceShowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout root's params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_insurance_show_item, parent, false);
        return new InsuranceShowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InsuranceShowHolder holder, int position) {
        OrderDetailEntity.PremiumInfo data = expenseList.get(position);
        // Policy types 10, 20, 30, 40, 50 and 60 each get a fixed name. Any other value clears the
        // label, so a reused row never keeps the previous entry's name.
        if (data.getPolicyType() == 50) {
            holder.tvName.setText("放空保障");
        } else if (data.getPolicyType() == 60) {
            holder.tvName.setText("运费损失保障");
        } else if (data.getPolicyType() == 10) {
            holder.tvName.setText("货无优保障");
        } else if (data.getPolicyType() == 20) {
            holder.tvName.setText("运无忧保障");
        } else if (data.getPolicyType() == 30) {
            holder.tvName.setText("小额货损保障");
        } else if (data.getPolicyType() == 40) {
            holder.tvName.setText("意外损失保障");
        } else {
            holder.tvName.setText("");
        }
        holder.tvStatus.setText(data.getShowPayStateDesc());
        // Both branches set visibility explicitly because holders are reused. The marker shows
        // only when the entry reports payment instead of the shipper.
        if (true == data.isInsteadShipperPay()) {
            holder.tvHasPay.setVisibility(View.VISIBLE);
        } else {
            holder.tvHasPay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return expenseList.size();
    }

    /**
     * Caches the row's name, status and paid-marker views, found once when the holder is created.
     */
    static class InsuranceShowHolder extends RecyclerView.ViewHolder {

        public TextView tvName, tvStatus, tvHasPay;

        public InsuranceShowHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvHasPay = itemView.findViewById(R.id.tvHasPay);
        }

    }

}
