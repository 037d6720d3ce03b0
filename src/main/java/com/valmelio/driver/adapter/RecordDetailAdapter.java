/*
 * Renders money records in the detail layout: each row shows the route, receive time, initiator, a
 * formatted order total and who took the order. It then adds one inflated sub-row per cash-detail
 * entry inside content_lay. Unlike RecordAdapter, it shows no withdrawal status, and both the
 * order total and each income go through toScale with 2. Taps on rl_content reach
 * BaseQuickAdapter's child-click listener.
 */
package com.valmelio.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;
import com.valmelio.driver.utils.UtilsBusinessKt;

import java.math.BigDecimal;

public class RecordDetailAdapter extends BaseQuickAdapter<MoneyRecordBean, BaseViewHolder> {

    public OnItemClickLinstener onItemClickLinstener;

    public void setOnItemClickLinstener(OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }

    public RecordDetailAdapter() {
        super(R.layout.item_recod_detail);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MoneyRecordBean item) {
        helper.addOnClickListener(R.id.rl_content);

        LinearLayout contentLay = (LinearLayout) helper.getView(R.id.content_lay);
        // Clears the sub-rows left by the recycled holder's previous record before new ones are
        // added.
        contentLay.removeAllViews();
        helper.setText(R.id.txt_from, item.getOrderDeliveryAdd());
        helper.setText(R.id.txt_to, item.getOrderHarvestAdd());
        helper.setText(R.id.time, item.getOrderReciveTime());
        helper.setText(R.id.company, item.getInitiatorName());
        // The total goes through BigDecimal.valueOf, then toScale with 2 and toPlainString, so no
        // exponent form appears.
        helper.setText(R.id.orderMoney, UtilsBusinessKt.toScale(BigDecimal.valueOf(item.getOrderTotalMoney()), 2).toPlainString());
        if (item.getIsTakeDriver() == 1) {
            helper.setText(R.id.mine_status, item.getRealDriverName() + "/" + item.getRealDriverCarNumber() + " 接单");
        } else {
            helper.setText(R.id.mine_status, "我接单");
        }


        contentLay.removeAllViews();
        // The detail block's visibility depends on whether any cash-detail entries exist.
        if (item.getCrashDetail().size() == 0) {
            helper.setGone(R.id.orderDetail_lay, false);
        } else {
            helper.setGone(R.id.orderDetail_lay, true);
        }

        for (int i = 0; i < item.getCrashDetail().size(); i++) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_record_lay_detail, null);
            TextView moneyType = itemView.findViewById(R.id.type_money);
            TextView moneyTime = itemView.findViewById(R.id.type_time);
            TextView moneyTotal = itemView.findViewById(R.id.type_money_total);


            moneyType.setText(item.getCrashDetail().get(i).getPayType());
            // Each income is parsed by the BigDecimal constructor; text it cannot parse throws and
            // stops the bind.
            moneyTotal.setText(UtilsBusinessKt.toScale(new BigDecimal(item.getCrashDetail().get(i).getIncomeMoney()), 2).toPlainString());
            moneyTime.setText(item.getCrashDetail().get(i).getArrivalTime());

            View line = itemView.findViewById(R.id.item_line);

            // Only the last sub-row hides its divider, and INVISIBLE keeps its space; two entries
            // give one visible divider.
            if (i == item.getCrashDetail().size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            contentLay.addView(itemView);
        }


    }

    public interface OnItemClickLinstener {
        void onClick(int adapterPosition);
    }

}
