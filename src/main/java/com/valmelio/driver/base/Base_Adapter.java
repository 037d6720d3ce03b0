package com.valmelio.driver.base;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * ListView adapter base: holds the context and the rows; subclasses write getView and look their
 * views up with findView. The flag is kept for subclasses that style rows by it.
 */
public abstract class Base_Adapter extends android.widget.BaseAdapter {
    protected Context mContext;
    protected List list;
    protected boolean isShowX;

    public Base_Adapter(Context context, List list, boolean isShowX) {
        this.mContext = context;
        this.list = list;
        this.isShowX = isShowX;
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

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(View view, int id) {
        return (V) view.findViewById(id);
    }
}
