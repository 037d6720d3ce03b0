/*
 * Binds withdrawal records (MoneyDrawBean) into item_draw_recod rows through BaseQuickAdapter.
 * Each row shows the bank name and code, the creation time, the amount at two decimal places and a
 * status text with its color. A click on the row's content area goes to the optional item listener
 * with the holder's adapter position.
 */
package com.valmelio.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.core.money.bean.MoneyDrawBean;
import com.valmelio.driver.utils.UtilsBusinessKt;

import java.math.BigDecimal;

public class DrawRecordAdapter extends BaseQuickAdapter<MoneyDrawBean, BaseViewHolder> {
    public DrawRecordAdapter() {
        super(R.layout.item_draw_recod);
    }

    public OnSelectClickLinstener onSelectClickLinstener;

    public void setOnSelectClickLinstener(OnSelectClickLinstener onSelectClickLinstener) {
        this.onSelectClickLinstener = onSelectClickLinstener;
    }

    public OnItemClickLinstener onItemClickLinstener;
    public void setOnItemClickLinstener(OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }

    public interface OnItemClickLinstener {
        void onClick(int position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MoneyDrawBean item) {
        LinearLayout contentLay = (LinearLayout) helper.getView(R.id.content_lay);
        // The listener is set again on every bind and reads getAdapterPosition at click time
        // rather than a captured position, so it stays correct after items move; it does nothing
        // while no item listener is registered.
        contentLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLinstener != null)
                    onItemClickLinstener.onClick(helper.getAdapterPosition());
            }
        });

        helper.setText(R.id.bankName, "提现到银行卡 " + item.getBankName() + "(" + item.getBankCode() + ")");
        helper.setText(R.id.time, item.getCreateTime());
        // The amount is passed to toScale with a scale of 2, and toPlainString prints it without
        // exponent notation, so a value scaled from 1E+2 shows as 100.00.
        helper.setText(R.id.money, UtilsBusinessKt.toScale(new BigDecimal(item.getMoney()), 2).toPlainString());

        // State 0 (pending review) and state 2 (bank processing) use draw_ing, and state 3
        // (success) uses draw_success. State 1 and any other value share the failed text and
        // draw_failed, so a new state code shows as a failure.
        if (item.getState() == 0) {
            helper.setText(R.id.status, "待审核");
            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.draw_ing));
        } else if (item.getState() == 1) {
            helper.setText(R.id.status, "失败，查看原因");

            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.draw_failed));
        } else if (item.getState() == 2) {
            helper.setText(R.id.status, "银行处理中");

            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.draw_ing));
        } else if (item.getState() == 3) {
            helper.setText(R.id.status, "提现成功");

            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.draw_success));
        } else {
            helper.setText(R.id.status, "失败，查看原因");

            helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.draw_failed));
        }
    }

    public interface OnSelectClickLinstener {
        void onSelect(int position);
    }
}
