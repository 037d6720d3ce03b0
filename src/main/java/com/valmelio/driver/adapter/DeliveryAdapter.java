/*
 * Lists pickup points in a ListView-style adapter. Each row shows the pickup address, the contact
 * name and phone, and how many orders at that point still wait for pickup. Rows reuse convertView
 * with a ViewHolder stored in the view's tag, so findView runs only when a row is first inflated.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.base.Base_Adapter;
import com.valmelio.driver.data.entity.DeliveryEntity;

import java.util.List;

public class DeliveryAdapter extends Base_Adapter {

    public DeliveryAdapter(Context mContext, List list, boolean isShowX) {
        super(mContext, list, isShowX);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_delivery, null);
            holder.title = findView(convertView, R.id.title);
            holder.recently = findView(convertView, R.id.recently);
            holder.userMsg = findView(convertView, R.id.userMsg);
            holder.deliveryType = findView(convertView, R.id.deliveryType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeliveryEntity entity = (DeliveryEntity) getItem(position);
        if (entity != null) {
            holder.title.setText(entity.getTakeCargoAddress());
            // Only position 0 shows the recent-pickup label. Every other row hides it, which also
            // clears the label on recycled views.
            if (position == 0)
                holder.recently.setVisibility(View.VISIBLE);
            else
                holder.recently.setVisibility(View.GONE);

            holder.userMsg.setText(entity.getTakeCargoContact() + " / " + entity.getTakeCargoContactPhone());
            // Zero pending orders shows the completed text. Otherwise the count is put in front,
            // e.g. 3 gives "3单未提货".
            if (entity.getUnTakeNumber() == 0) {
                holder.deliveryType.setText("已完成提货");
            } else {
                holder.deliveryType.setText(entity.getUnTakeNumber() + "单未提货");
            }
        } else {
            // With a null entity only the label is reset; the other text views keep whatever the
            // recycled view last showed.
            holder.recently.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView title;//标题
        TextView recently;//最近提货
        TextView userMsg;//用户信息
        TextView deliveryType;//提货
    }
}
