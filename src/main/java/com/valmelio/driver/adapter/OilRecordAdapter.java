/*
 * Binds each fuel-record entity into a row of the item_oil_recod layout through BaseQuickAdapter's
 * convert hook, filling in arrival time, remark, a formatted income and an address line. The
 * status given to the constructor only matters for records without a harvest address, where it
 * decides whether the initiator name is shown. Row taps go to the item-click listener with the
 * holder's adapter position read at tap time.
 */
package com.valmelio.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.OilRecordEntity;
import com.valmelio.driver.utils.UtilsBusinessKt;

import java.math.BigDecimal;

public class OilRecordAdapter extends BaseQuickAdapter<OilRecordEntity, BaseViewHolder> {

    /**
     * Set once by the constructor; 0 keeps the initiator name visible for single-address records,
     * and any other value hides it.
     */
    private int status;

    public OnItemClickLinstener onItemClickLinstener;

    public void setOnItemClickLinstener(OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }

    public OilRecordAdapter(int status) {
        super(R.layout.item_oil_recod);
        this.status = status;
    }


    public OnSelectClickLinstener onSelectClickLinstener;

    public void setOnSelectClickLinstener(OnSelectClickLinstener onSelectClickLinstener) {
        this.onSelectClickLinstener = onSelectClickLinstener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OilRecordEntity item) {
        LinearLayout contentLay = (LinearLayout) helper.getView(R.id.content_lay);

        TextView address = (TextView) helper.getView(R.id.address);
        TextView incomeMoney = (TextView) helper.getView(R.id.incomeMoney);
        TextView initiatorName = (TextView) helper.getView(R.id.initiatorName);
        TextView remark = (TextView) helper.getView(R.id.remark);
        TextView job_end_time = (TextView) helper.getView(R.id.arrivalTime);

        job_end_time.setText(item.getArrivalTime());
        remark.setText(item.getRemark());

        // The income is wrapped in a BigDecimal, passed to toScale with 2 and printed with
        // toPlainString, so no exponent form appears; a value the BigDecimal constructor cannot
        // parse throws here and stops the bind.
        incomeMoney.setText(UtilsBusinessKt.toScale(new BigDecimal(item.getIncomeMoney()), 2).toPlainString());
        // Each branch sets initiatorName's visibility, because a recycled row would otherwise keep
        // the previous record's setting. Example: delivery "A" with harvest "B" shows "A--B" with
        // the name visible.
        if (item.getOrderHarvestAdd() == null || item.getOrderHarvestAdd().equals("")) {
            if (status == 0) {
                address.setText(item.getOrderDeliveryAdd());
                initiatorName.setVisibility(View.VISIBLE);
                initiatorName.setText(item.getInitiatorName());
            } else {
                address.setText(item.getOrderDeliveryAdd());
                initiatorName.setVisibility(View.GONE);
            }

        } else {
            address.setText(item.getOrderDeliveryAdd() + "--" + item.getOrderHarvestAdd());
            initiatorName.setVisibility(View.VISIBLE);
            initiatorName.setText(item.getInitiatorName());

        }
        contentLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than at bind time, so it
                // follows moves made since binding; RecyclerView reports -1 (NO_POSITION) once the
                // row has left the adapter.
                if (onItemClickLinstener != null)
                    onItemClickLinstener.onClick(helper.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickLinstener {
        void onClick(int adapterPosition);
    }

    public interface OnSelectClickLinstener {
        void onSelect(int adapterPosition);
    }

}
