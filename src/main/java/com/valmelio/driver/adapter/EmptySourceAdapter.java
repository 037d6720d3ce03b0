/*
 * Fills item_empty_list rows from LineEntity items that describe an empty-truck route search, and
 * reuses each row through a ViewHolder kept in the view's tag. A row shows the time window, the
 * origin, an optional destination, the vehicle type and length, and a start/stop search button
 * whose text follows the line's status. Clicks on that button and on the row body go to the
 * optional OnItemViewClickLinstener with the row position, so the caller can act on the matching
 * line.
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
import com.valmelio.driver.data.entity.LineEntity;
import com.skio.view.PxLinearLayout;

import java.util.List;

public class EmptySourceAdapter extends Base_Adapter {

    /**
     * Read each time a row is bound, so it must be set before rows are drawn for their clicks to
     * be wired.
     */
    public OnItemViewClickLinstener onItemViewClickLinstener;

    public void setOnItemViewClickLinstener(EmptySourceAdapter.OnItemViewClickLinstener onItemViewClickLinstener) {
        this.onItemViewClickLinstener = onItemViewClickLinstener;
    }

    public EmptySourceAdapter(Context context, List list, boolean randomColor) {
        super(context, list, randomColor);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EmptySourceAdapter.ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new EmptySourceAdapter.ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.
                    item_empty_list, null);
            holder.txt_to_address = (TextView) findView(view, R.id.txt_to_address);
            holder.txt_time = (TextView) findView(view, R.id.txt_time);
            holder.txt_car_type = (TextView) findView(view, R.id.txt_car_type);
            holder.txt_from_address = (TextView) findView(view, R.id.txt_from_address);
            holder.to_view_line = findView(view, R.id.to_view_line);
            holder.to_view_circle = findView(view, R.id.to_view_circle);
            holder.ly_del = (TextView) findView(view, R.id.ly_del);
            holder.find_content = (TextView) findView(view, R.id.find_content);
            holder.content_lay = (PxLinearLayout) findView(view, R.id.content_lay);
            view.setTag(holder);
        } else {
            holder = (EmptySourceAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }

        LineEntity lineEntity = (LineEntity) getItem(position);
        if (lineEntity != null) {
            String carLength = lineEntity.getCarLength();
            String carType = lineEntity.getCarType();


            // Only an empty-car type of 1 shows the destination text with its connecting line and
            // circle; any other value hides all three, which also clears them on recycled rows.
            if (lineEntity.getEmptyCarType() == 1) {
                holder.txt_to_address.setVisibility(View.VISIBLE);
                holder.to_view_line.setVisibility(View.VISIBLE);
                holder.to_view_circle.setVisibility(View.VISIBLE);
            } else {
                holder.txt_to_address.setVisibility(View.GONE);
                holder.to_view_line.setVisibility(View.GONE);
                holder.to_view_circle.setVisibility(View.GONE);
            }

            // Status 1 means the search is running, so the button offers to stop; any other status
            // shows the stopped text with a start button.
            if (lineEntity.getStatus() == 1) {
                holder.ly_del.setText("停止找货");
                holder.find_content.setText("正在找货...");
            } else {
                holder.ly_del.setText("开始找货");
                holder.find_content.setText("已停止找货");
            }

            // Both listeners capture this bind's position and are replaced on every rebind, so a
            // recycled view reports its current row.
            if (onItemViewClickLinstener != null) {
                holder.ly_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemViewClickLinstener.onFindClick(position);
                    }
                });

                holder.content_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemViewClickLinstener.onItemClick(position);
                    }
                });
            }

            holder.txt_time.setText(lineEntity.getStartTime() + " - " + lineEntity.getEndTime());
            holder.txt_from_address.setText(lineEntity.getFromCityStr());
            holder.txt_to_address.setText(lineEntity.getToCityStr());
            // The slash is added only with a non-blank type: type "T" and length "L" give "T/L", a
            // blank type gives "L", a blank length gives "T/", and both blank give "".
            holder.txt_car_type.setText((StringUtils.isBlank(carType) ? "" : (carType + "/"))
                    + (StringUtils.isBlank(carLength) ? "" : carLength));
        }
        return view;
    }

    /**
     * onItemClick is fired for the row body and onFindClick for the start/stop button, each with
     * the bound position.
     */
    public interface OnItemViewClickLinstener {
        void onItemClick(int position);
        void onFindClick(int position);
    }

    class ViewHolder {
        TextView txt_from_address, txt_time, txt_car_type, txt_to_address, find_content, ly_del;
        View to_view_line, to_view_circle;
        PxLinearLayout content_lay;
    }
}
