/*
 * Shows freight expense entries two to a RecyclerView row, so row i binds list entries 2i and
 * 2i+1. getItemCount rounds half the list size up, and onBindViewHolder clears the second slot
 * when an odd-sized list leaves one entry in the last row. getDataAndShow turns each entry into a
 * prefix, amount and unit text, plus a tag that says how the charge is paid.
 */
package com.valmelio.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.ExpenseDetail;

import java.util.List;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseViewHolder> {

    /**
     * Kept by reference, not copied, so changes the caller makes appear on the next bind and need
     * a notify call to redraw.
     */
    private List<ExpenseDetail> expenseList;

    public ExpenseAdapter(List<ExpenseDetail> data) {
        expenseList = data;
    }

    @NonNull
    @Override
    public ExpenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpenseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expanse_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseViewHolder expenseViewHolder, int i) {
        // Each row shows two expense entries
        getDataAndShow(expenseList.get(i * 2), expenseViewHolder.tvExpanse01, expenseViewHolder.tvTag01);
        // True only when entry 2i+1 exists; with 5 entries, row 2 binds entry 4, finds no entry 5,
        // and blanks the second text.
        if (i * 2 + 1 <= expenseList.size() - 1) {
            getDataAndShow(expenseList.get(i * 2 + 1), expenseViewHolder.tvExpanse02, expenseViewHolder.tvTag02);
        } else {
            expenseViewHolder.tvExpanse02.setText("");
        }
        // Hides the second tag only in the last row of an odd-sized list; elsewhere getDataAndShow
        // has just made it visible.
        if (i * 2 == expenseList.size() - 1) {
            expenseViewHolder.tvTag02.setVisibility(View.GONE);
        }
    }

    private void getDataAndShow(ExpenseDetail expenseDetail, TextView expenseView, TextView tagView) {
        String start = "";
        // Types 2, 3, 4, 5, 42 and 63 use fixed prefixes, 61 uses the entry's own freight name,
        // and any other type starts with an empty prefix.
        if (expenseDetail.getFreightType() == 2) {
            start = "预付:";
        } else if (expenseDetail.getFreightType() == 3) {
            start = "到付:";
        } else if (expenseDetail.getFreightType() == 4) {
            start = "回单付:";
        } else if (expenseDetail.getFreightType() == 5) {
            start = "电子油卡:";
        } else if (expenseDetail.getFreightType() == 42) {
            start = "信息费:";
        } else if (expenseDetail.getFreightType() == 61) {
            start = expenseDetail.getFreightName();
        } else if (expenseDetail.getFreightType() == 63) {
            start = "卸车费:";
        }
        // A non-empty amount string is preferred; otherwise the numeric freight money is appended.
        // Units 1, 2 and 3 add per-ton, per-cubic-meter and per-trip suffixes, and other units add
        // none.
        if (!(expenseDetail.getFreightMoneyStr() == null || expenseDetail.getFreightMoneyStr().isEmpty())) {
            start += expenseDetail.getFreightMoneyStr();
        } else {
            start += expenseDetail.getFreightMoney();
        }
        if (expenseDetail.getFreightUnit() == 1) {
            start += "元/吨";
        } else if (expenseDetail.getFreightUnit() == 2)
            start += "元/方";
        else if (expenseDetail.getFreightUnit() == 3) {
            start += "元/趟";
        }
        expenseView.setText(start);
        // The tag is set visible first because a recycled holder may have it hidden; modes 2 and 1
        // choose the two labels, and any other mode hides it again.
        tagView.setVisibility(View.VISIBLE);
        if (expenseDetail.getFreightComputeMode() == 2) {
            tagView.setText("额外支付");
        } else if (expenseDetail.getFreightComputeMode() == 1) {
            tagView.setText("运费里扣除");
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (expenseList == null) {
            return 0;
        }
        // Rounds up: 5 entries give 3 rows and 4 give 2; a null or empty list gives 0.
        return expenseList.size() % 2 == 0 ? expenseList.size() / 2 : expenseList.size() / 2 + 1;
    }

    static class ExpenseViewHolder extends RecyclerView.ViewHolder {

        public TextView tvExpanse01;

        public TextView tvExpanse02;

        public TextView tvTag01;

        public TextView tvTag02;

        public ExpenseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvExpanse01 = itemView.findViewById(R.id.tvExpanse01);
            tvExpanse02 = itemView.findViewById(R.id.tvExpanse02);
            tvTag01 = itemView.findViewById(R.id.tvTag01);
            tvTag02 = itemView.findViewById(R.id.tvTag02);
        }
    }
}
