/*
 * Builds list rows for unloading stops from DischargeEntity items and reuses each row through a
 * ViewHolder stored in the view's tag. A row shows the stop's city and address, the contact name
 * and phone, a recently view on the first position only, and either a completed label or the
 * number of orders still to unload.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.base.Base_Adapter;
import com.valmelio.driver.data.entity.DischargeEntity;

import java.util.List;

public class DisChargeAdapter extends Base_Adapter {

    public DisChargeAdapter(Context context, List list, boolean randomColor) {
        super(context, list, randomColor);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DisChargeAdapter.ViewHolder holder;
        View view;
        // A row is inflated only when no recycled view is passed in; storing the holder in the tag
        // lets the recycled branch skip every findView lookup.
        if (convertView == null) {
            holder = new DisChargeAdapter.ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.
                    item_delivery, null);
            holder.title = (TextView) findView(view, R.id.title);
            holder.recently = (TextView) findView(view, R.id.recently);
            holder.userMsg = (TextView) findView(view, R.id.userMsg);
            holder.deliveryType = (TextView) findView(view, R.id.deliveryType);
            view.setTag(holder);
        } else {
            holder = (DisChargeAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }
        DischargeEntity dischargeEntity = (DischargeEntity) getItem(position);
        if (dischargeEntity != null) {
            // City and address are joined with no separator and each is skipped when empty, so "A"
            // and "B" give "AB", and two empty values give an empty title.
            String address = "";
            if (!StringUtils.isEmpty(dischargeEntity.getDeliverCargoCity())) {
                address += dischargeEntity.getDeliverCargoCity();
            }
            if (!StringUtils.isEmpty(dischargeEntity.getDeliverCargoAddress())) {
                address += dischargeEntity.getDeliverCargoAddress();
            }
            holder.title.setText(address);
            // The else branch is needed because a recycled view may still show the marker from
            // position 0.
            if (position == 0) {
                holder.recently.setVisibility(View.VISIBLE);
            } else {
                holder.recently.setVisibility(View.GONE);
            }
            holder.userMsg.setText(dischargeEntity.getDeliverCargoContact() + " / " + dischargeEntity.getDeliverCargoContactPhone());

            // A zero count shows the fixed completed text; a count of 3 shows "3" followed by the
            // not-unloaded suffix.
            if (dischargeEntity.getUnDeliverNumber() == 0) {
                holder.deliveryType.setText("已完成卸货");
            } else {
                holder.deliveryType.setText(dischargeEntity.getUnDeliverNumber() + "单未卸货");
            }
        } else {
            // With a null item only the marker is reset, so the text views keep a recycled row's
            // old values.
            holder.recently.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        TextView title;

        TextView recently;

        TextView userMsg;

        TextView deliveryType;
    }
}
