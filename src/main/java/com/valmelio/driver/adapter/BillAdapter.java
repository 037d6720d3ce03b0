/*
 * Binds each money record to a bill row with a selection tick pair, route addresses, time,
 * initiator name, total amount, who took the order and one inflated sub-row per cash detail entry.
 * Selection state lives in each record's select flag, and the adapter never changes that flag
 * itself. Taps on the tick area are reported through OnSelectClickLinstener with the row's adapter
 * position. Taps on the content area go through the base adapter's child click mechanism.
 */
package com.valmelio.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;

public class BillAdapter extends BaseQuickAdapter<MoneyRecordBean, BaseViewHolder> {
    public BillAdapter() {
        super(R.layout.item_bill_money);
    }

    /**
     * Callback for taps on the selection area; it receives the holder's adapter position at the
     * moment of the tap.
     */
    public interface OnSelectClickLinstener {
        void onSelect(int pos);
    }

    /**
     * Null until setOnSelectClickLinstener is called, and taps on the selection area are ignored
     * while it is null.
     */
    public OnSelectClickLinstener onSelectClickLinstener;

    public void setOnSelectClickLinstener(OnSelectClickLinstener onSelectClickLinstener) {
        this.onSelectClickLinstener = onSelectClickLinstener;
    }

    @Override
    protected void convert(final  BaseViewHolder helper, MoneyRecordBean item) {
        helper.addOnClickListener(R.id.rl_content);

        LinearLayout contentLay = helper.getView(R.id.content_lay);
        LinearLayout goLay = helper.getView(R.id.gou_lay);
        ImageView goImage = helper.getView(R.id.gou);
        ImageView ungouImage = helper.getView(R.id.ungou);
        // Exactly one of the two tick images is visible: the checked one when the record is
        // selected, the unchecked one otherwise.
        if (item.isSelect()) {
            goImage.setVisibility(View.VISIBLE);
            ungouImage.setVisibility(View.GONE);
        } else {
            ungouImage.setVisibility(View.VISIBLE);
            goImage.setVisibility(View.GONE);
        }
        contentLay.removeAllViews();
        helper.setText(R.id.txt_from, item.getOrderDeliveryAdd());

        helper.setText(R.id.txt_to, item.getOrderHarvestAdd());

        helper.setText(R.id.time, item.getOrderReciveTime());
        //姓名
        helper.setText(R.id.company, item.getInitiatorName());
        //总金额
        helper.setText(R.id.orderMoney, String.valueOf(item.getOrderTotalMoney()));
        //接单信息
        if (item.getIsTakeDriver() == 1) {
            helper.setText(R.id.mine_status, item.getRealDriverName() + "/" + item.getRealDriverCarNumber() + " 接单");
        } else {
            helper.setText(R.id.mine_status, "我接单");
        }
        //内容
        contentLay.removeAllViews();
        for (int i = 0; i < item.getCrashDetail().size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_lay, null);
            TextView typeMoney = view.findViewById(R.id.type_money);
            TextView typeTime = view.findViewById(R.id.type_time);
            TextView typeMoneyTotal = view.findViewById(R.id.type_money_total);
            TextView typeDraw = view.findViewById(R.id.type_draw);
            typeDraw.setVisibility(View.GONE);
            // A crash status of 1 marks the entry as not yet withdrawn and uses the darker colors.
            // Any other status uses the finished color set. The status label stays GONE, so only
            // the colors show the difference.
            if (item.getCrashDetail().get(i).getCrashStatus() == 1) {
                typeDraw.setText("未提现");
                typeDraw.setTextColor(mContext.getResources().getColor(R.color.with_draw_record));
                typeMoney.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));
                typeTime.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));
                typeMoneyTotal.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));
            } else {
                typeDraw.setText("已提现");
                typeDraw.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                typeMoney.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                typeTime.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                typeMoneyTotal.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
            }
            typeMoney.setText(item.getCrashDetail().get(i).getPayType());
            typeMoneyTotal.setText(item.getCrashDetail().get(i).getIncomeMoney());
            typeTime.setText(item.getCrashDetail().get(i).getArrivalTime());
            View view_line = view.findViewById(R.id.view_line);
            // The last sub-row hides its divider with INVISIBLE, so it keeps its height and the
            // rows stay aligned.
            if (i == item.getCrashDetail().size() - 1) {
                view_line.setVisibility(View.INVISIBLE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
            contentLay.addView(view);
        }
        // The listener is re-attached on every bind and reads getAdapterPosition only when
        // clicked, so it reports the holder's current position rather than one captured at bind
        // time.
        goLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectClickLinstener != null) {
                    onSelectClickLinstener.onSelect(helper.getAdapterPosition());
                }
            }
        });
    }
}
