/*
 * Renders money records: each row shows the route, receive time, initiator, order total and who
 * took the order. It then builds one inflated sub-row per cash-detail entry inside content_lay.
 * Sub-rows show pay type, income and arrival time and are coloured by withdrawal status. Taps on
 * rl_content are registered as child clicks with BaseQuickAdapter rather than handled in this
 * class.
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

public class RecordAdapter extends BaseQuickAdapter<MoneyRecordBean, BaseViewHolder> {

    public OnItemClickLinstener onItemClickLinstener;

    public void setOnItemClickLinstener(OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }

    public RecordAdapter() {
        super(R.layout.item_recod);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MoneyRecordBean item) {
        // Registers rl_content with the base adapter, so its taps arrive through the child-click
        // listener.
        helper.addOnClickListener(R.id.rl_content);

        helper.setText(R.id.txt_from, item.getOrderDeliveryAdd());
        helper.setText(R.id.txt_to, item.getOrderHarvestAdd());
        helper.setText(R.id.time, item.getOrderReciveTime());
        helper.setText(R.id.company, item.getInitiatorName());
        // The company line is hidden when the initiator name is null or empty and shown otherwise;
        // it is set on every bind because rows are recycled.
        helper.getView(R.id.company).setVisibility(item.getInitiatorName() == null || item.getInitiatorName().isEmpty() ? View.GONE : View.VISIBLE);
        // The order total appears in its String.valueOf form, without the toScale formatting that
        // RecordDetailAdapter applies.
        helper.setText(R.id.orderMoney, String.valueOf(item.getOrderTotalMoney()));
        LinearLayout contentLay = (LinearLayout) helper.getView(R.id.content_lay);
        // The container is cleared first because the holder is recycled; without this, the
        // previous record's sub-rows would stay and the new ones would be appended after them.
        contentLay.removeAllViews();
        // The detail block's visibility is switched on whether the record has any cash-detail
        // entries.
        if (item.getCrashDetail().size() == 0) {
            helper.setGone(R.id.orderDetail_lay, false);
        } else {
            helper.setGone(R.id.orderDetail_lay, true);
        }

        // An isTakeDriver value of 1 shows "driver name/car number 接单" (taken by that driver); any
        // other value shows "我接单" (taken by me).
        if (item.getIsTakeDriver() == 1) {
            helper.setText(R.id.mine_status, item.getRealDriverName() + "/" + item.getRealDriverCarNumber() + " 接单");
        } else {
            helper.setText(R.id.mine_status, "我接单");
        }

        for (int i = 0; i < item.getCrashDetail().size(); i++) {
            // Each sub-row is inflated without a parent and then added to content_lay.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_record_lay, null);
            TextView moneyType = itemView.findViewById(R.id.type_money);
            TextView moneyTime = itemView.findViewById(R.id.type_time);
            TextView moneyTotal = itemView.findViewById(R.id.type_money_total);
            TextView moneyStatus = itemView.findViewById(R.id.type_draw);

            // Only crashStatus 1 gets the not-withdrawn text and colours; every other value is
            // shown as withdrawn in the finished colour.
            if (item.getCrashDetail().get(i).getCrashStatus() == 1) {//未提现
                moneyStatus.setText("未提现");
                moneyStatus.setTextColor(mContext.getResources().getColor(R.color.with_draw_record));
                moneyType.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));
                moneyTime.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));
                moneyTotal.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));


            } else {//已提现
                moneyStatus.setText("已提现");
                moneyStatus.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                moneyType.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                moneyTime.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                moneyTotal.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
            }

            moneyType.setText(item.getCrashDetail().get(i).getPayType());
            moneyTotal.setText(item.getCrashDetail().get(i).getIncomeMoney());
            moneyTime.setText(item.getCrashDetail().get(i).getArrivalTime());

            View line = itemView.findViewById(R.id.item_line);

            // Only the last sub-row hides its divider; INVISIBLE keeps the space, so all sub-rows
            // have the same height. Example: three entries show dividers under the first two.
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
