package com.valmelio.driver.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ListView adapters: holds the context and the rows (list), counts and returns them;
 * setData swaps the rows and refreshes. isShowX is a flag for the subclass.
 */
public abstract class Base_Adapter extends BaseAdapter {
    protected Context mContext;
    protected List list;
    protected boolean isShowX;

    public Base_Adapter(Context mContext, List list, boolean isShowX) {
        this.mContext = mContext;
        this.list = list == null ? new ArrayList() : list;
        this.isShowX = isShowX;
    }

    public void setData(List list) {
        this.list = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }
}
