/*
 * Lists the pickup orders of a delivery with the same cargo summary and order number as the
 * selection list, but without a selection circle. A single adapter-wide isCanFinish flag decides
 * whether every row shows the more icon. setData swaps the list and the flag together before
 * refreshing, so the flag matches the list being shown. Views are recycled through a tagged
 * ViewHolder.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.base.Base_Adapter;
import com.valmelio.driver.data.entity.DeliverySelectEntity;

import java.util.List;

public class DeliveryThingAdapter extends Base_Adapter {
    /**
     * Applies to all rows at once rather than to each entity. It is set by the constructor and
     * replaced on each setData call.
     */
    private boolean isCanFinish = false;

    public DeliveryThingAdapter(Context mContext, List list, boolean isShowX, boolean isCanFinish) {
        super(mContext, list, isShowX);
        this.isCanFinish = isCanFinish;
    }

    /**
     * Assigns the inherited list field directly, then calls notifyDataSetChanged so the rows
     * rebuild from the new list and flag.
     */
    public void setData(List list, boolean isCanFinish) {
        this.list = list;
        this.isCanFinish = isCanFinish;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_thing, null);
            holder.view_line = findView(convertView, R.id.view_line);
            holder.title = findView(convertView, R.id.title);
            holder.orderNumber = findView(convertView, R.id.orderNumber);
            holder.de_more = findView(convertView, R.id.de_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeliverySelectEntity entity = (DeliverySelectEntity) getItem(position);
        if (entity != null) {

            //拼接内容
            String content = "";
            // For each cargo entry: the name, then "/weight kg", "/volume 方" and "/count 件" with a
            // line break, each skipped when empty. For example "Rice", "10", "2" and an empty
            // count give "Rice/10kg/2方" with no break. Without cargo entries the order's own
            // fields are used, with the weight in 吨.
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
            // Set in both branches on every bind with a non-null entity, so recycled rows follow
            // the current flag.
            if (isCanFinish) {
                holder.de_more.setVisibility(View.VISIBLE);
            } else {
                holder.de_more.setVisibility(View.GONE);
            }
            holder.title.setText(content);
            holder.orderNumber.setText("订单号：" + entity.getTakeCargoNumber());
        }
        // Only the last position hides its divider, and this runs even when the entity is null.
        if (position == list.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    class ViewHolder {
        View view_line;
        ImageView de_more;
        TextView title;
        TextView orderNumber;
    }
}
