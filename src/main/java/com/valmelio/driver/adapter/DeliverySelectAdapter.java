/*
 * Lists pickup orders for selection. Each row shows a filled or outlined circle from the entity's
 * select flag and a cargo summary built from the order's cargo entries, or from the order's own
 * fields when it has none. It also shows the pickup order number. Views are recycled through a
 * tagged ViewHolder, the divider under the last row is hidden, and the adapter only reads the
 * select flag.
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
import com.valmelio.driver.data.entity.DeliverySelectEntity;

import java.util.List;

public class DeliverySelectAdapter extends Base_Adapter {


    public DeliverySelectAdapter(Context mContext, List list, boolean isShowX) {
        super(mContext, list, isShowX);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_select, null);
            holder.view_line = findView(convertView, R.id.view_line);
            holder.select_circle = findView(convertView, R.id.select_circle);
            holder.title = findView(convertView, R.id.title);
            holder.orderNumber = findView(convertView, R.id.orderNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeliverySelectEntity entity = (DeliverySelectEntity) getItem(position);
        if (entity != null) {
            if (entity.isSelect()) {
                holder.select_circle.setBackgroundResource(R.drawable.soild_ground);
            } else {
                holder.select_circle.setBackgroundResource(R.drawable.stroke_ground);
            }
            //拼接内容
            String content = "";
            // A null or empty cargo list falls back to the order-level fields. Each cargo entry
            // appends its name, then its weight in kg, volume in 方 and count in 件, and each part
            // is skipped when empty. Example: name "Steel", weight "20", empty volume and number
            // "5" give "Steel/20kg/5件" plus a newline. The line break follows only the count, so
            // an entry without a count runs straight into the next one.
            if (entity.getCargoInfoList() != null && entity.getCargoInfoList().size() > 0) {
                for (int i = 0; i < entity.getCargoInfoList().size(); i++) {
                    if (!StringUtils.isEmpty(entity.getCargoInfoList().get(i).getCargoName())) {
                        content += entity.getCargoInfoList().get(i).getCargoName();
                    }
                    if (!StringUtils.isEmpty(entity.getCargoInfoList().get(i).getWeight())) {
                        content += "/" + entity.getCargoInfoList().get(i).getWeight() + "kg";
                    }
                    if (!StringUtils.isEmpty(entity.getCargoInfoList().get(i).getVolume())) {
                        content += "/" + entity.getCargoInfoList().get(i).getVolume() + "方";
                    }
                    if (!StringUtils.isEmpty(entity.getCargoInfoList().get(i).getNumber())) {
                        content += "/" + entity.getCargoInfoList().get(i).getNumber() + "件\n";
                    }
                }
            } else {
                if (!StringUtils.isEmpty(entity.getCargoName())) {
                    content += entity.getCargoName();
                }
                // The order-level weight is labelled 吨 instead of kg, and no newline is added.
                // Example: "Coal" with weight "30" and nothing else gives "Coal/30吨".
                if (!StringUtils.isEmpty(entity.getWeight())) {
                    content += "/" + entity.getWeight() + "吨";
                }
                if (!StringUtils.isEmpty(entity.getVolume())) {
                    content += "/" + entity.getVolume() + "方";
                }
                if (!StringUtils.isEmpty(entity.getNumber())) {
                    content += "/" + entity.getNumber() + "件";
                }
            }
            holder.title.setText(content);
            holder.orderNumber.setText("订单号：" + entity.getTakeCargoNumber());
        }
        // The position is compared against the full list size, so only the final row loses its
        // divider. This runs even when the entity is null.
        if (position == list.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    class ViewHolder {
        View view_line;
        View select_circle;
        TextView title;
        TextView orderNumber;
    }
}
