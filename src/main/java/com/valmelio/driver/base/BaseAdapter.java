/*
 * Base RecyclerView adapter that keeps its items in mDatas and leaves the layout, holder creation
 * and binding to subclasses. onCreateViewHolder inflates getLayoutId() against the parent without
 * attaching it and passes the view through createBaseViewHolder to getHolder. onBindViewHolder
 * looks up the item by position and passes holder, item and position to convert. setNewList
 * replaces the data and redraws every row, while the addData overloads append items and notify
 * only the inserted range.
 */
package com.valmelio.driver.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器adater
 */
public abstract class BaseAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    public Context mContext;
    public List<T> mDatas = new ArrayList<>();

    public abstract K getHolder(View convertView, ViewGroup parent, int viewType);
    public abstract int getLayoutId();

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is set only when a holder is created, so it stays null before the first
        // onCreateViewHolder.
        this.mContext = parent.getContext();
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false), parent, viewType);
    }

    @Override
    public void onBindViewHolder(K vh, int position) {
        convert(vh, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected K createBaseViewHolder(View view, ViewGroup parent, int viewType) {
        return getHolder(view, parent, viewType);
    }

    protected abstract void convert(K helper, T item, int position);

    /**
     * 设置数据
     * @param list
     */
    public void setNewList(List<T> list) {
        // A null argument becomes an empty list. Otherwise the caller's list object itself is
        // stored, so later changes the caller makes to it appear after the next notify.
        this.mDatas = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * 添加单一数据
     */
    public void addData(T data) {
        mDatas.add(data);
        // With 3 items before the call, the new item sits at index 3, which is size() - 1 after
        // the add.
        notifyItemInserted(mDatas.size() - 1);
    }

    /**
     * 添加多个数据
     * @param newData
     */
    public void addData(List<T> newData) {
        mDatas.addAll(newData);
        // Example: 5 existing items plus 3 new ones give size 8, so the insert starts at 8 - 3 = 5
        // and covers 3 rows.
        notifyItemRangeInserted(mDatas.size() - newData.size(), newData.size());
    }

    /**
     * 获取数据集合
     * @return
     */
    public List<T> getList() {
        return mDatas;
    }

    /**
     * 获取集合中某一个数据
     * @param position
     * @return
     */
    public T getItem(int position) {
        // position must be in [0, size), or the list lookup throws.
        return mDatas.get(position);
    }

}
