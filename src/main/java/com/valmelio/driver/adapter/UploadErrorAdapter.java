/*
 * Backs a ListView of upload-error options, showing each bean's name with its colour and
 * background switched by its selected flag. setData swaps the whole list and redraws; row views
 * are recycled with a holder kept in each view's tag.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.UploadErrorBean;

import java.util.List;

public class UploadErrorAdapter extends BaseAdapter {

    private Context mContext;
    private List<UploadErrorBean> list;

    public UploadErrorAdapter(Context mContext, List<UploadErrorBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setData(List<UploadErrorBean> list) {
        // The reference is kept, not copied, so later edits to that list show after the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the list view does not call getItem on a null
        // list.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row inflates the layout and caches its text view in the tag; recycled rows
            // reuse that holder.
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_error, null);
            holder.content = convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UploadErrorBean bean = (UploadErrorBean) getItem(position);
        if (bean != null) {
            holder.content.setText(bean.getName());
            // Each branch sets both colour and background, so a recycled row never keeps the other
            // state's style.
            if (bean.isSelect()) {
                holder.content.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.content.setBackgroundResource(R.drawable.ground_upload_select_error);
            } else {
                holder.content.setBackgroundResource(R.drawable.ground_upload_error);
                holder.content.setTextColor(mContext.getResources().getColor(R.color.text_black_333));
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView content;
    }

}
